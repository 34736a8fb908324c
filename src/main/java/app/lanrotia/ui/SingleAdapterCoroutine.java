package app.lanrotia.ui;

import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import com.galterel.shufa.ui.lanrotia.SingleActivity;
import com.galterel.shufa.ui.lanrotia.SingleActivity$initControls$1;

import java.util.List;

/**
 * Installs a new adapter on the activity's view pager and jumps back to the page held in the view
 * model.
 */
public final class SingleAdapterCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final SingleActivity activity;

    public SingleAdapterCoroutine(SingleActivity activity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new SingleAdapterCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SingleAdapterCoroutine coroutine = (SingleAdapterCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        List loadedList = SingleActivity.loadedList;
        SingleActivity activity = this.activity;
        // A new adapter is created on every run, replacing any earlier adapter and its pages.
        SingleActivity$initControls$1 pagerAdapter = new SingleActivity$initControls$1(activity);
        activity.getBinding().viewPager.setAdapter(pagerAdapter);
        int pageIdx = activity.getViewModel().currentPage.getIntValue();
        // Called after the adapter is set, so the position applies to the new adapter. false jumps
        // straight to the page without a scroll animation.
        activity.getBinding().viewPager.setCurrentItem(pageIdx, false);
        return UnitValue.INSTANCE;
    }
}
