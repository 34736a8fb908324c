/*
 * Moves an activity's bars on each animator frame to show or hide them. Kind 0 works on a
 * PdfActivity's top bar and view pager. Any other kind works on a WorkActivity's navigation bar,
 * bottom bar and content layout. Each frame scales the stored bar heights by the animated fraction
 * to set the bar translation and the content padding. The frame at fraction 1.0 stores the new
 * state in the activity and sets the window's fullscreen flag and navigation bar visibility to
 * match.
 */
package app.ui.compose;

import android.animation.ValueAnimator;
import android.view.Window;

import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.article.PdfActivity;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import com.galterel.shufa.view.BaseActivity;

import app.lanrotia.ui.FullscreenState;
import app.resource.UiHelper;

public final class FullscreenAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BaseActivity activity;
    public final FullscreenState newStatus;

    public FullscreenAnimationListener(BaseActivity activity, FullscreenState newStatus, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.newStatus = newStatus;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        FullscreenState newStatus = this.newStatus;
        final BaseActivity activity = this.activity;
        switch (kind) {
            case 0: {
                final PdfActivity pdfActivity = (PdfActivity) activity;
                final LanrotiaWork currentWork = PdfActivity.currentWork;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newStatus, "$newStatus");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
                // Example: a topPadding of 120 at fraction 0.25 gives an offset of 30.
                final float offset = pdfActivity.topPadding * valueAnimator.getAnimatedFraction();
                switch (newStatus) {
                    case FullscreenHideBar:
                    case Fullscreen: {
                        // Hiding slides the bar up from 0 to -topPadding, for example to -30 at
                        // fraction 0.25.
                        pdfActivity.getBinding().topBar.setTranslationY(-offset);
                        break;
                    }
                    case FullscreenShowBar:
                    case ExitFullscreen: {
                        // Showing runs the other way, from -topPadding at fraction 0 to 0 at
                        // fraction 1. At 0.25 with a height of 120 this is 30 - 120 = -90.
                        pdfActivity.getBinding().topBar.setTranslationY(offset - pdfActivity.topPadding);
                        break;
                    }
                }
                final boolean keepPadding = newStatus == FullscreenState.Fullscreen || newStatus == FullscreenState.ExitFullscreen;
                // Only Fullscreen and ExitFullscreen pad the pager, by the part of the bar still
                // on screen: a translation of -90 with 120 leaves 30. The HideBar and ShowBar
                // states use padding 0, so the bar lies over the pager.
                final int topInset = keepPadding ? (pdfActivity.topPadding - (int) Math.abs(pdfActivity.getBinding().topBar.getTranslationY())) : 0;
                pdfActivity.getBinding().viewPager.setPadding(0, topInset, 0, 0);
                // State and window changes happen only on the frame whose fraction is exactly 1.0.
                // A run that stops earlier leaves screenMode and the window unchanged.
                if (valueAnimator.getAnimatedFraction() == 1.0f) {
                    pdfActivity.screenMode = newStatus;
                    final boolean hideBars = !newStatus.getShowBars();
                    final Window window;
                    if (hideBars) {
                        window = pdfActivity.getWindow();
                        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is set when the
                        // new state hides the bars and cleared when it shows them.
                        window.setFlags(1024, 1024);
                    }
                    else {
                        pdfActivity.getWindow().clearFlags(1024);
                    }
                    UiHelper.setNavigationBarsVisible(pdfActivity, !hideBars);
                    return;
                }
                break;
            }
            default: {
                final WorkActivity workActivity = (WorkActivity) activity;
                final int ignored = WorkActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newStatus, "$newStatus");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
                // Same scheme with two bars: the navigation bar moves up by topBarHeight and the
                // bottom bar moves down by bottomBarHeight. For example, 0.5 of 160 moves the
                // bottom bar 80 down.
                final float topOffset = workActivity.topBarHeight * valueAnimator.getAnimatedFraction();
                final float bottomOffset = workActivity.bottomBarHeight * valueAnimator.getAnimatedFraction();
                switch (newStatus) {
                    case FullscreenHideBar:
                    case Fullscreen: {
                        workActivity.getBinding().navigationBar.setTranslationY(-topOffset);
                        workActivity.getBinding().bottomBar.setTranslationY(bottomOffset);
                        break;
                    }
                    case FullscreenShowBar:
                    case ExitFullscreen: {
                        workActivity.getBinding().navigationBar.setTranslationY(topOffset - workActivity.topBarHeight);
                        // Showing brings the bottom bar back from bottomBarHeight to 0, while the
                        // navigation bar comes down from -topBarHeight to 0.
                        workActivity.getBinding().bottomBar.setTranslationY(workActivity.bottomBarHeight - bottomOffset);
                        break;
                    }
                }
                final boolean keepPadding = newStatus == FullscreenState.Fullscreen || newStatus == FullscreenState.ExitFullscreen;
                final int topInset = keepPadding ? (workActivity.topBarHeight - (int) Math.abs(workActivity.getBinding().navigationBar.getTranslationY())) : 0;
                final int bottomRemaining = workActivity.bottomBarHeight - (int) Math.abs(workActivity.getBinding().bottomBar.getTranslationY());
                // Bottom padding follows the top rule: the visible part of the bottom bar in
                // Fullscreen and ExitFullscreen, and 0 otherwise.
                final int bottomInset = keepPadding ? bottomRemaining : 0;
                workActivity.getBinding().contentLayout.setPadding(0, topInset, 0, bottomInset);
                if (valueAnimator.getAnimatedFraction() == 1.0f) {
                    // Unlike the PdfActivity branch, the new state is stored in fullscreenState.
                    workActivity.fullscreenState = newStatus;
                    final boolean hideBars = !newStatus.getShowBars();
                    final Window window;
                    if (hideBars) {
                        window = workActivity.getWindow();
                        window.setFlags(1024, 1024);
                    }
                    else {
                        workActivity.getWindow().clearFlags(1024);
                    }
                    UiHelper.setNavigationBarsVisible(workActivity, !hideBars);
                }
            }
        }
    }
}
