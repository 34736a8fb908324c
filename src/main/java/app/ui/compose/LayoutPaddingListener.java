/*
 * Before each draw, fills in the top inset once the bars have a measured height. For kind 0, a
 * PdfActivity whose topPadding is still 0 takes the top bar's height as topPadding, pads its view
 * pager by it and requests a layout. If the bar still measures 0, topPadding stays 0 and the check
 * repeats on the next pre-draw. For any other kind, a WorkActivity whose topBarHeight is 0 calls
 * updateBarPadding.
 */
package app.ui.compose;

import android.view.ViewTreeObserver;

import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.article.PdfActivity;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import com.galterel.shufa.view.BaseActivity;

public final class LayoutPaddingListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final BaseActivity activity;

    public LayoutPaddingListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final boolean onPreDraw() {
        int kind = this.kind;
        final BaseActivity activity = this.activity;
        int n = 0;
        switch (kind) {
            case 0: {
                final PdfActivity pdfActivity = (PdfActivity) activity;
                final LanrotiaWork currentWork = PdfActivity.currentWork;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                n = pdfActivity.topPadding;
                if (n == 0) {
                    pdfActivity.topPadding = pdfActivity.getBinding().topBar.getHeight();
                    pdfActivity.getBinding().viewPager.setPadding(0, pdfActivity.topPadding, 0, 0);
                    pdfActivity.getBinding().viewPager.requestLayout();
                }
                n = 1;
                break;
            }
            default: {
                final WorkActivity workActivity = (WorkActivity) activity;
                final int ignored = WorkActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workActivity, "this$0");
                if (workActivity.topBarHeight == 0) {
                    workActivity.updateBarPadding();
                    n = 1;
                } else {
                    n = 1;
                }
                break;
            }
        }
        // Every branch sets n to 1, so this returns true and the pending draw goes ahead.
        return n != 0;
    }
}
