package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;

import widget.ConfirmDialogState;

import com.galterel.shufa.model.AppViewModel;

@StabilityInferred(parameters = 0)
public final class DashboardViewModel extends AppViewModel {
    /**
     * The dialog state lives in the view model, so it survives configuration changes.
     */
    public final ConfirmDialogState store = new ConfirmDialogState();
}
