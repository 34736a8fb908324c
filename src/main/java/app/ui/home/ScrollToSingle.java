/*
 * Coroutine body that finds `single` in `list` and jumps the pager to that page. Each launch goes
 * through `create`, which makes a fresh instance holding the same list, single and pager state.
 * `invoke` then starts it through `invokeSuspend`, a two-step state machine driven by `label`:
 * step 0 looks up the index and calls `scrollToPage`, and step 1 only resumes.
 */
package app.ui.home;

import androidx.compose.foundation.pager.PagerState;
import com.galterel.shufa.data.LanrotiaSingle;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by PagerLaunchCoroutine: jumps the pager (no animation, page start) to the page of
 * `single` in `list`; does nothing when the single is not in the list.
 */
public final class ScrollToSingle extends SuspendLambda implements Function2<Object, Object, Object> {
    private final List list;
    private final LanrotiaSingle single;
    private final PagerState pagerState;
    private int label;

    public ScrollToSingle(List list, LanrotiaSingle single, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.single = single;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollToSingle(this.list, this.single, this.pagerState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToSingle) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // `indexOf` matches by `equals`, and a null list counts as not found. For example, a
            // single at position 3 leads to `scrollToPage(3, 0f)`, while -1 returns `Unit` without
            // scrolling.
            int index = this.list == null ? -1 : this.list.indexOf(this.single);
            if (index < 0) {
                return Unit.INSTANCE;
            }
            // `label` is set before the call so that, after suspension, the resume goes to the
            // else branch instead of scrolling again.
            this.label = 1;
            if (this.pagerState.scrollToPage(index, 0.0f, this) == suspended) {
                return suspended;
            }
        } else {
            // The resume only rethrows a failure reported by `scrollToPage`.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
