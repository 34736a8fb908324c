/*
 * Exit step for the custom toast of UiHelper.showToast, posted to run 200 ms before the toast's
 * end. It shrinks the toast view to nothing around the given pivot while fading it out. When the
 * shrink ends, it dismisses the popup.
 */
package app.resource;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import com.galterel.shufa.databinding.ToastViewBinding;

// 退出动画
public final class ToastExitAnimation implements Runnable {
    public final float pivotX;
    public final float pivotY;
    public final ToastViewBinding binding;
    public final PopupWindow popupWindow;

    public ToastExitAnimation(float pivotX,float pivotY,ToastViewBinding binding,PopupWindow popupWindow) {
        super();
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.binding = binding;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void run() {
        float pivotX=this.pivotX;
        float pivotY = this.pivotY;
        ToastViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        PopupWindow popupWindow = this.popupWindow;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // Scales both axes from 1 to 0 about the pivot. The pivot is in pixels relative to the
        // view; showToast passes its centre.
        Animation scale = new ScaleAnimation(1f, 0f, 1f, 0f, pivotX, pivotY);
        Animation alpha = new AlphaAnimation(1f, 0f);
        scale.setDuration(200);
        alpha.setDuration(200);
        scale.setInterpolator(new AccelerateInterpolator());
        // AnimationSet(false) lets each child keep its own interpolator, so the fade is given the
        // same accelerating one to stay in step.
        alpha.setInterpolator(scale.getInterpolator());
        // Only the scale carries the listener. Both animations last 200 ms, so the dismissal comes
        // just as the fade ends.
        scale.setAnimationListener(new DismissOnAnimationEnd(popupWindow));
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(scale);
        animSet.addAnimation(alpha);
        binding.getRoot().startAnimation(animSet);
    }
}
