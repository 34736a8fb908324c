package app.lanrotia.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

/**
 * Runs BottomBarContent.handleItemClick with the list, activity, page index and selected state
 * captured at construction.
 */
public final class SingleSelectCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final List list;
    public final SingleActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState selectedState;

    public SingleSelectCoroutine(List list, SingleActivity activity, MutableIntState pageIndex, MutableState selectedState, s3.d_2 continuation) {
        super(2, continuation);
        this.list = list;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.selectedState = selectedState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        // Each invocation gets a fresh instance holding the same four references, so later runs
        // see any changes made to those states.
        return new SingleSelectCoroutine(list, activity, pageIndex, selectedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SingleSelectCoroutine coroutine = (SingleSelectCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        // Runs straight through: invokeSuspend always returns Unit and never suspends.
        BottomBarContent.handleItemClick(this.list, this.activity, this.pageIndex, this.selectedState);
        return UnitValue.INSTANCE;
    }
}
