package app.lanrotia.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

/**
 * Rebinds every page of the activity's view pager from its current adapter.
 */
public final class SingleAdapterRefreshCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final SingleActivity activity;

	public SingleAdapterRefreshCoroutine(SingleActivity activity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

	@Override
	public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new SingleAdapterRefreshCoroutine(activity, continuation);
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
        SingleAdapterRefreshCoroutine coroutine = (SingleAdapterRefreshCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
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
        RecyclerView.Adapter adapter = activity.getBinding().viewPager.getAdapter();
        // Before any adapter is installed, getAdapter returns null and nothing is refreshed.
        if (adapter != null) {
            // notifyDataSetChanged rebinds all pages, not only the changed ones, and skips item
            // change animations.
            adapter.notifyDataSetChanged();
        }
        return UnitValue.INSTANCE;
    }
}
