/*
 * Copies the view model's current filter state value into a Compose MutableState when launched.
 * create makes a fresh instance per launch carrying the same view model and state, and invoke runs
 * it straight away.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import com.galterel.shufa.ui.home.HomeViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadFavoriteStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $favoriteState;
    public final HomeViewModel $viewModel;

    public LoadFavoriteStateEffect(HomeViewModel homeViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
        this.$favoriteState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadFavoriteStateEffect(this.$viewModel, this.$favoriteState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadFavoriteStateEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Takes a single snapshot: later changes to the filter state are not followed unless the
        // effect is launched again.
        this.$favoriteState.setValue(this.$viewModel.getFilterState().currentValue());
        return Unit.INSTANCE;
    }
}
