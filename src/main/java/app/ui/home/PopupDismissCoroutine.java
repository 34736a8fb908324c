/*
 * One-shot coroutine body that either dismisses the current popup or shows a notice instead. When
 * the visibility state reads true and the grid mode is not Original, the single on the pager's
 * current page is checked with CalligraphyTextUtils.isFree. A true result shows a bottom toast
 * built from vipNotice for that single's work and leaves the popup open. Every other path
 * dismisses the popup that UiHelper.currentPopup holds, if there is one.
 */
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

public final class PopupDismissCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final MutableState state;
    public final Context context;
    public final List list;
    public final MutableState visibilityState;

    public PopupDismissCoroutine(MutableState mutableState, List list, PagerState pagerState, Context context, MutableState mutableState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.list = list;
        this.pagerState = pagerState;
        this.context = context;
        this.visibilityState = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PopupDismissCoroutine(this.state, this.list, this.pagerState, this.context, this.visibilityState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupDismissCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The grid mode is only read when the visibility state is true.
        if (SearchResultView.readVisibleState(this.visibilityState) && this.state.getValue() != GridMode.Original) {
            // currentPage is used as a list index, so the list needs an entry for every pager
            // page; an index out of range throws here.
            LanrotiaSingle lanrotiaSingle = (LanrotiaSingle) this.list.get(this.pagerState.getCurrentPage());
            if (CalligraphyTextUtils.isFree(lanrotiaSingle)) {
                UiHelper.showBottomToast(this.context, CalligraphyTextUtils.vipNotice(CalligraphyTextUtils.getWorkOfSingle(lanrotiaSingle)));
                return kotlin.Unit.INSTANCE;
            }
        }
        // get() can return null when no popup is held, and then nothing happens.
        PopupWindow popupWindow = (PopupWindow) UiHelper.currentPopup.get();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
