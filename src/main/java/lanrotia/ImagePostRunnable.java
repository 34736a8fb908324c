package lanrotia;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

/**
 * The sizing step BitmapImageLambda posts after it set a page's bitmap and padding: the image is
 * fitted whole into the width x height container (centre-inside), then scaled back to that fit.
 * gap is the relative difference between the image and the container along the measured axis.
 */
public final class ImagePostRunnable implements Runnable {
    public final SingleActivity.SingleViewHolder holder;
    public final float gap;
    public final int width;
    public final int height;

    public ImagePostRunnable(SingleActivity.SingleViewHolder holder, float gap, int width, int height) {
        this.holder = holder;
        this.gap = gap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        SubsamplingScaleImageView view = this.holder.binding.singleImage;
        view.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        view.resetScaleAndCenter();
    }
}
