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

    /** Runs the rate-app prompt check (3 days after install, then every 20 days). */
    public final void refresh(android.content.Context context) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.ui.dashboard.RatePromptCheck(context, this, null));
    }

    /** Shows the remote config's update dialog when it names a newer build, else the app-market prompt. */
    public final void checkUpdate(android.content.Context context) {
        com.galterel.shufa.model.AzureConfig config = app.calligraphy.AppSettings.config;
        if (config != null && config.hasUpdate()) config.showUpdateDialog(context, store);
        else new app.ui.dashboard.DashboardClickHandler(this, 1).invoke(context);
    }
}
