/*
 * Every method is a no-op that still reports success, and the exposed flow is empty, so collectors
 * complete at once without seeing any interaction state.
 */
package com.galterel.shufa.theme;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

// Interaction source that drops every interaction, so no ripple is shown
public final class NoRippleInteractionSource implements MutableInteractionSource {
    public final Flow interactions = FlowKt.emptyFlow();

    @Override
    public final Object emit(Interaction interaction, Continuation continuation) {
        // Returns immediately without suspending or storing the interaction.
        return Unit.INSTANCE;
    }

    @Override
    public final Flow getInteractions() {
        return this.interactions;
    }

    @Override
    public final boolean tryEmit(Interaction interaction) {
        // Reports the emission as accepted even though nothing is forwarded.
        return true;
    }
}
