/*
 * Animation listener that dismisses its popup window once the animation ends and ignores start and
 * repeat. ToastExitAnimation attaches it to the scale-out, so the popup closes as the shrink
 * finishes.
 */
package app.resource;

import android.view.animation.Animation;
import android.widget.PopupWindow;

// 弹出窗体消失
public final class DismissOnAnimationEnd implements Animation.AnimationListener {
    public DismissOnAnimationEnd(final PopupWindow popupWindow) {
        super();
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        popupWindow.dismiss();
    }

    public final PopupWindow popupWindow;
}
