/*
 * Installs a new SingleActivityAdapter on the activity's view pager and moves to the page stored
 * in the view model. invoke creates a fresh instance through create and runs invokeSuspend once,
 * which does not suspend.
 */
package app.lanrotia.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.ui.lanrotia.SingleActivity;
import com.galterel.shufa.ui.lanrotia.SingleActivityAdapter;

import java.util.List;

public final class SingleAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;

    public SingleAdapterCoroutine(SingleActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleAdapterCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SingleAdapterCoroutine coroutine = (SingleAdapterCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the pager is changed.
        kotlin.ResultKt.throwOnFailure(result);

        List loadedList = SingleActivity.Companion.getLoadedList();
        SingleActivity activity = this.activity;
        // Each run builds a new adapter that replaces any earlier one, so adapter state is rebuilt
        // rather than kept.
        SingleActivityAdapter pagerAdapter = new SingleActivityAdapter(activity);
        activity.getBinding().viewPager.setAdapter(pagerAdapter);
        // The page is set after setAdapter, since with no adapter the pager has no page to move
        // to. Passing false jumps straight to the page without a scroll animation.
        int pageIdx = activity.getViewModel().currentPage.getIntValue();
        activity.getBinding().viewPager.setCurrentItem(pageIdx, false);
        return Unit.INSTANCE;
    }
}
