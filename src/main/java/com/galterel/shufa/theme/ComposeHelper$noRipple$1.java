package com.galterel.shufa.theme;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import m5.e_2;
import o3.r_2;
import o4.h_2;
import s3.d_2;

// Interaction source that drops every interaction, so no ripple is shown
public final class ComposeHelper$noRipple$1 implements MutableInteractionSource {
    /**
     * Exposes the same fixed value on every call and never reflects what was emitted.
     */
    public final e_2 interactions = e_2.m;

    @Override
    public final Object emit(Interaction interaction, d_2 continuation) {
        // Returns at once without suspending, and drops the interaction.
        return r_2.a;
    }

    @Override
    public final h_2 getInteractions() {
        return this.interactions;
    }

    @Override
    public final boolean tryEmit(Interaction interaction) {
        // Reports every interaction as accepted even though nothing is kept.
        return true;
    }
}
