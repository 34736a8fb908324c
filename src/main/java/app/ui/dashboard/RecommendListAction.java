package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.RecommendActivity;
import com.galterel.shufa.ui.dashboard.RecommendViewModel;

import java.util.List;

/**
 * Publishes a recommendation list into both the static cache and the view model.
 */
public final class RecommendListAction extends u3.h_2 implements b4.e_2 {

    public final List list;
    public final RecommendActivity activity;

    public RecommendListAction(List list, RecommendActivity recommendActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.list = list;
        this.activity = recommendActivity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new RecommendListAction(this.list, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l4.z_2 coroutineScope = (l4.z_2) obj;
        return ((RecommendListAction) create(coroutineScope, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // If list is the cachedItems object itself, clear empties it first and addAll then adds
        // nothing. Duplicates are kept.
        RecommendViewModel.cachedItems.clear();
        RecommendViewModel.cachedItems.addAll(this.list);
        ((RecommendViewModel) this.activity.viewModel.getValue()).items.setValue(this.list);
        return o3.r_2.a;
    }
}
