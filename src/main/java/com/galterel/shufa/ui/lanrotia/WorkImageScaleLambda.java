/*
 * Coroutine body that shows a bitmap in a WorkActivity page. When the LanrotiaSettings imageScale
 * flag is on, it zooms the image to fill the container, less 20dp, along the container's longer
 * side, capped at the view's maximum scale, and recentres it. The container size is read when the
 * body runs, and the body never suspends.
 */
package com.galterel.shufa.ui.lanrotia;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.compose.runtime.MutableState;

import app.calligraphy.tools.LanrotiaSettings;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.resource.UiHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class WorkImageScaleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;
    public final Bitmap bitmap;
    public final WorkActivity.ImageViewHolder holder;

    public WorkImageScaleLambda(WorkActivity workActivity, WorkActivity.ImageViewHolder imageViewHolder, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
        this.holder = imageViewHolder;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WorkImageScaleLambda(this.activity, this.holder, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkImageScaleLambda workImageScaleLambda = (WorkImageScaleLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitType = Unit.INSTANCE;
        workImageScaleLambda.invokeSuspend(unitType);
        return unitType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = WorkActivity.zero;
        // The usable area is the container less 20dp in each dimension, with both values in
        // pixels.
        int dpToPxInt = this.activity.getBinding().container.getWidth() - UiHelper.dpToPxInt(20);
        int dpToPxInt2 = this.activity.getBinding().container.getHeight() - UiHelper.dpToPxInt(20);
        WorkActivity.ImageViewHolder imageViewHolder = this.holder;
        SubsamplingScaleImageView subsamplingScaleImageView = imageViewHolder.binding.image;
        Bitmap bitmap = this.bitmap;
        subsamplingScaleImageView.setImage(ImageSource.bitmap(bitmap));
        MutableState imageScale = LanrotiaSettings.imageScale;
        // Reads the Compose state's value at this moment; a later change to the setting does not
        // rescale an image already shown.
        if (((Boolean) LanrotiaSettings.imageScale.getValue()).booleanValue()) {
            // A wider area uses width: 1000×800 with a 500-pixel-wide bitmap gives 1000 / 500 =
            // 2.0. A taller area, or equal sides, uses height: 800×1000 with a 400-pixel-high
            // bitmap gives 2.5. Either result is cut to getMaxScale() if larger.
            float min = Math.min(dpToPxInt > dpToPxInt2 ? (((float) dpToPxInt) * 1.0f) / ((float) bitmap.getWidth()) : (((float) dpToPxInt2) * 1.0f) / ((float) bitmap.getHeight()), imageViewHolder.binding.image.getMaxScale());
            // With a 1000×800 area and a 500-wide bitmap at 2.0, the centre is (500, 400). With an
            // 800×1000 area and a 600×400 bitmap at 2.5, it is (600 − 400, 500) = (200, 500).
            PointF pointF = dpToPxInt > dpToPxInt2 ? new PointF((((float) bitmap.getWidth()) * min) / 2.0f, ((float) dpToPxInt2) / 2.0f) : new PointF(((float) bitmap.getWidth()) - (((float) dpToPxInt) / 2.0f), (((float) bitmap.getHeight()) * min) / 2.0f);
            imageViewHolder.binding.image.setScaleAndCenter(min, pointF);
        }
        return Unit.INSTANCE;
    }
}
