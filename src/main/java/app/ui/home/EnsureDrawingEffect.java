/*
 * A coroutine body that clears the draw view model's items whenever the full-screen image state,
 * read through SearchResultView.readOpenState, reports not open. create copies the two captured
 * references into a fresh instance for each launch, and invoke builds that instance and runs it at
 * once.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import com.galterel.shufa.model.BaseDrawViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnsureDrawingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseDrawViewModel $drawViewModel;
    public final MutableState $showFullScreenImage$delegate;

    public EnsureDrawingEffect(BaseDrawViewModel baseDrawViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$drawViewModel = baseDrawViewModel;
        this.$showFullScreenImage$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnsureDrawingEffect(this.$drawViewModel, this.$showFullScreenImage$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EnsureDrawingEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // There is no suspension point, so the whole check and clear finish in one step and Unit
        // is returned; an open state leaves the items untouched.
        if (!SearchResultView.readOpenState(this.$showFullScreenImage$delegate)) {
            this.$drawViewModel.clearItems();
        }
        return Unit.INSTANCE;
    }
}
