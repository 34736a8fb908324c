/*
 * A coroutine body that publishes a recommendation list in two places, the static
 * RecommendViewModel.cachedItems and the items value of the activity's view model. create copies
 * the list and activity into a fresh instance, and invoke runs it at once.
 */
package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.RecommendActivity;
import com.galterel.shufa.ui.dashboard.RecommendViewModel;

import java.util.List;

public final class RecommendListAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final List list;
    public final RecommendActivity activity;

    public RecommendListAction(List list, RecommendActivity recommendActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.activity = recommendActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RecommendListAction(this.list, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((RecommendListAction) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Clearing first makes the cache hold exactly this list's elements in order instead of
        // appending to earlier ones; an empty list leaves it empty.
        RecommendViewModel.cachedItems.clear();
        RecommendViewModel.cachedItems.addAll(this.list);
        // The view model receives the same list object that was passed in, while cachedItems keeps
        // the elements in its own collection.
        this.activity.getViewModel().items.setValue(this.list);
        return kotlin.Unit.INSTANCE;
    }
}
