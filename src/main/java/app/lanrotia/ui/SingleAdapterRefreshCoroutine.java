/*
 * Tells the pager's current adapter that its whole data set changed, so every page rebinds. It
 * runs once per launch through create and invoke, and does nothing when no adapter is set.
 */
package app.lanrotia.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

public final class SingleAdapterRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;

	public SingleAdapterRefreshCoroutine(SingleActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleAdapterRefreshCoroutine(activity, continuation);
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
        SingleAdapterRefreshCoroutine coroutine = (SingleAdapterRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

	@Override
	public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the adapter is touched.
        kotlin.ResultKt.throwOnFailure(result);

        List loadedList = SingleActivity.Companion.getLoadedList();
        SingleActivity activity = this.activity;
        // getAdapter is null until an adapter has been set, for example by SingleAdapterCoroutine,
        // hence the check.
        RecyclerView.Adapter adapter = activity.getBinding().viewPager.getAdapter();
        if (adapter != null) {
            // notifyDataSetChanged rebinds all items without tracking which positions changed.
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
