package com.galterel.shufa.model;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import widget.ConfirmDialogState;

@StabilityInferred(parameters = 0)
public final class MainViewModel extends AppViewModel {
    /**
     * Snapshot state starting at 0; composables that read it recompose when it is written.
     */
    public final MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(0);
    public final ConfirmDialogState appDialogData = new ConfirmDialogState();
}
