/*
 * A coroutine body that puts an image into a page of the PDF activity's pager and sets its zoom.
 * It sizes the image from the pager's dimensions at the moment it runs, then centers the view to
 * match. The image view is capped at 4x zoom before the image is set, and the source is set before
 * scale and center are applied.
 */
package com.galterel.shufa.ui.article;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.galterel.shufa.data.LanrotiaWork;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PdfImageFitCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PdfActivity activity;
    public final ImageSource source;
    public final PdfActivity.ImageViewHolder holder;

    public PdfImageFitCoroutine(PdfActivity activity, PdfActivity.ImageViewHolder imageViewHolder, Bitmap bitmap, ImageSource imageSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.holder = imageViewHolder;
        this.bitmap = bitmap;
        this.source = imageSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PdfImageFitCoroutine(this.activity, this.holder, this.bitmap, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PdfImageFitCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LanrotiaWork currentWork = PdfActivity.currentWork;
        // Sizes are read when the body runs. Before the pager is laid out both are 0, so the
        // height branch is taken and the scale comes out as 0.
        int width = this.activity.getBinding().viewPager.getWidth();
        int height = this.activity.getBinding().viewPager.getHeight();
        PdfActivity.ImageViewHolder imageViewHolder = this.holder;
        imageViewHolder.binding.imageView.setMaxScale(4.0f);
        // Scale the bitmap so that it fills the longer side of the view
        float viewSide;
        int bitmapSide;
        // Equal width and height count as portrait and use the height branch.
        if (width > height) {
            viewSide = ((float) width) * 1.0f;
            bitmapSide = this.bitmap.getWidth();
        } else {
            viewSide = ((float) height) * 1.0f;
            bitmapSide = this.bitmap.getHeight();
        }
        float scale = viewSide / bitmapSide;
        // Portrait example: a pager of 1080x1920 and a bitmap of 800x1200 give scale 1920/1200 =
        // 1.6 and center (400, 960). The x coordinate uses the unscaled bitmap width, while the y
        // coordinate uses the scaled height.
        PointF center = width > height ? new PointF((((float) this.bitmap.getWidth()) * scale) / 2.0f, ((float) height) / 2.0f) : new PointF(((float) this.bitmap.getWidth()) / 2.0f, (((float) this.bitmap.getHeight()) * scale) / 2.0f);
        imageViewHolder.binding.imageView.setImage(this.source);
        imageViewHolder.binding.imageView.setScaleAndCenter(scale, center);
        return Unit.INSTANCE;
    }
}
