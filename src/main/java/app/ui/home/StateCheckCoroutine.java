/*
 * One-shot coroutine body that calls LanrotiaSettings.resetCentroidSetting when the captured
 * visibility state reads false and LoginState.isVip() returns false; in any other case it does
 * nothing. create copies the state into a fresh instance, and invoke runs it at once.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;

import app.calligraphy.LoginState;
import app.calligraphy.tools.LanrotiaSettings;

public final class StateCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;

    public StateCheckCoroutine(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StateCheckCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // isVip is only consulted when the state reads false, because && stops at the first false
        // operand; a VIP user keeps the setting either way.
        if (!SearchResultView.readVisibleState(this.state) && !LoginState.isVip()) {
            LanrotiaSettings.resetCentroidSetting();
        }
        return kotlin.Unit.INSTANCE;
    }
}
