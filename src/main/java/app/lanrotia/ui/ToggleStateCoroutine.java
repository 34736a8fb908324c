package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.lang.UnitValue;

/**
 * Suspend block that flips a Boolean MutableState once per invocation.
 */
public final class ToggleStateCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final MutableState state;

    public ToggleStateCoroutine(MutableState state, s3.d_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new ToggleStateCoroutine(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleStateCoroutine coroutine = (ToggleStateCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        float size = LayoutConstants.size;
        MutableState mutableState = this.state;
        // The state must hold a non-null Boolean, since null would throw on unboxing. Writing the
        // flipped value notifies Compose readers of the state.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return UnitValue.INSTANCE;
    }
}
