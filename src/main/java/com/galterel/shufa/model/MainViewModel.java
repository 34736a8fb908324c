/*
 * This view model holds a tab counter that starts at 0 and one confirm-dialog state. The four
 * alias fields point at these same two objects, so a write through any name is seen through all of
 * them.
 */
package com.galterel.shufa.model;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import widget.ConfirmDialogState;

@StabilityInferred(parameters = 0)
public final class MainViewModel extends AppViewModel {
    public final MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(0);
    public final ConfirmDialogState appDialogData = new ConfirmDialogState();
    /** Names the shell code reads the same two states under. */
    public final MutableIntState selectedTab = counter;
    public final MutableIntState tabIndex = counter;
    public final ConfirmDialogState confirmDialog = appDialogData;
    public final ConfirmDialogState dialogState = appDialogData;
}
