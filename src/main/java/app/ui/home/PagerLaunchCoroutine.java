package app.ui.home;

import androidx.compose.foundation.pager.PagerState;

import com.galterel.shufa.data.LanrotiaSingle;

import java.util.List;

/**
 * Passes a ScrollToSingle, built from the list, single and pager state captured here, to the
 * captured scope.
 */
public final class PagerLaunchCoroutine extends u3.h_2 implements b4.e_2 {
    public final PagerState pagerState;
    public final LanrotiaSingle single;
    public final l4.z_2 scope;
    public final List lanrotiaList;

    public PagerLaunchCoroutine(l4.z_2 coroutineScope, List list, LanrotiaSingle lanrotiaSingle, PagerState pagerState, s3.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.lanrotiaList = list;
        this.single = lanrotiaSingle;
        this.pagerState = pagerState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new PagerLaunchCoroutine(this.scope, this.lanrotiaList, this.single, this.pagerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PagerLaunchCoroutine) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // This body returns right after the call, so it does not wait on any later result from
        // ScrollToSingle.
        g1.e_2.P(this.scope, null, null, new ScrollToSingle(this.lanrotiaList, this.single, this.pagerState, null), 3);
        return o3.r_2.a;
    }
}
