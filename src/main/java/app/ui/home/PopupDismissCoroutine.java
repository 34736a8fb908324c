package app.ui.home;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import app.calligraphy.CalligraphyTextUtils;
import app.calligraphy.GridMode;
import app.resource.UiHelper;
import com.galterel.shufa.data.LanrotiaSingle;

import java.util.List;

/**
 * Dismisses the current popup, except when the VIP notice is shown instead.
 */
public final class PopupDismissCoroutine extends u3.h_2 implements b4.e_2 {
    public final PagerState pagerState;
    public final MutableState state;
    public final Context context;
    public final List list;
    public final MutableState visibilityState;

    public PopupDismissCoroutine(MutableState mutableState, List list, PagerState pagerState, Context context, MutableState mutableState2, s3.d_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.list = list;
        this.pagerState = pagerState;
        this.context = context;
        this.visibilityState = mutableState2;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new PopupDismissCoroutine(this.state, this.list, this.pagerState, this.context, this.visibilityState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupDismissCoroutine) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // When the visibility state is true and the mode is not Original, a free single on the
        // current page shows the VIP notice and leaves the popup open.
        if (SearchResultView.readVisibleState(this.visibilityState) && this.state.getValue() != GridMode.Original) {
            // The current page must be a valid index into list; with an empty list this line
            // throws.
            LanrotiaSingle lanrotiaSingle = (LanrotiaSingle) this.list.get(this.pagerState.getCurrentPage());
            if (CalligraphyTextUtils.isFree(lanrotiaSingle)) {
                UiHelper.showBottomToast(this.context, CalligraphyTextUtils.vipNotice(CalligraphyTextUtils.getWorkOfSingle(lanrotiaSingle)));
                return o3.r_2.a;
            }
        }
        // The popup reference may hold nothing; only a non-null popup is dismissed.
        PopupWindow popupWindow = (PopupWindow) UiHelper.currentPopup.get();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return o3.r_2.a;
    }
}
