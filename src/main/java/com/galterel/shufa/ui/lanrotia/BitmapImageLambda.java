/*
 * Coroutine body that places a bitmap into a SingleActivity page. It sets the image untiled at
 * orientation 0, then pads and measures along the axis the image fills relative to the container.
 * It then posts an ImagePostRunnable with the fraction by which the target size differs from the
 * container. create copies the captured values into a fresh instance for each start, invoke runs
 * it at once with Unit, and the body never suspends.
 */
package com.galterel.shufa.ui.lanrotia;

import android.graphics.Bitmap;
import android.view.View;

import lanrotia.ImagePostRunnable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.resource.UiHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.galterel.shufa.databinding.SingleItemBinding;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapImageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;
    public final Bitmap bitmap;
    public final SingleActivity.SingleViewHolder holder;
    public final int targetHeight;
    public final int targetWidth;
    public final float ratio;

    public BitmapImageLambda(SingleActivity activity, SingleActivity.SingleViewHolder holder, Bitmap bitmap, float ratio, int targetWidth, int targetHeight, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.holder = holder;
        this.bitmap = bitmap;
        this.ratio = ratio;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapImageLambda(this.activity, this.holder, this.bitmap, this.ratio, this.targetWidth, this.targetHeight, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapImageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List loadedList = SingleActivity.Companion.getLoadedList();
        // The container size is read when the body runs. If the container is not yet laid out,
        // height is 0, so width / height becomes infinite, or NaN when both are 0, and the else
        // branch is taken.
        int width = this.activity.getBinding().container.getWidth();
        int height = this.activity.getBinding().container.getHeight();
        this.holder.binding.singleImage.setOrientation(com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.ORIENTATION_0);
        SingleItemBinding binding = this.holder.binding;
        // tilingDisabled makes the view draw the bitmap as one image rather than in tiles.
        binding.singleImage.setImage(ImageSource.bitmap(this.bitmap).tilingDisabled());
        int target;
        int difference;
        // Picks the axis by comparing aspect ratios. For example, ratio 2.0 against a 1080×1920
        // container (0.5625) pads left and right by 30dp and compares targetWidth with 1080.
        // Otherwise the top and bottom are padded and targetHeight is compared with the height.
        if (this.ratio > (width * 1.0f) / height) {
            View view = binding.singleImage;
            Intrinsics.checkNotNullExpressionValue(view, "singleImage");
            int dpToPxInt = UiHelper.dpToPxInt(30);
            view.setPadding(dpToPxInt, 0, dpToPxInt, 0);
            target = this.targetWidth;
            difference = target - width;
        } else {
            View view2 = binding.singleImage;
            Intrinsics.checkNotNullExpressionValue(view2, "singleImage");
            int dpToPxInt2 = UiHelper.dpToPxInt(30);
            view2.setPadding(0, dpToPxInt2, 0, dpToPxInt2);
            target = this.targetHeight;
            difference = target - height;
        }
        // Relative size gap. For example, targetWidth 1620 against width 1080 gives 540 / 1620 ≈
        // 0.333. A target of 0 gives infinity, or NaN when the gap is also 0.
        float f = (float) Math.abs(difference) / target;
        // Returns View.post's Boolean, which says whether the runnable was queued, as the
        // coroutine's result.
        return binding.singleImage.post(new ImagePostRunnable(this.holder, f, width, height));
    }
}
