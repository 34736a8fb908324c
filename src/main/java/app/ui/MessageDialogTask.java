package app.ui;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.model.AzureConfig;

/**
 * Suspend block that asks the config to show its message dialog. The dialog goes through the
 * confirm dialog state held by the main view model.
 */
public final class MessageDialogTask extends u3.h_2 implements b4.e_2 {
    public final AzureConfig config;
    public final MainActivity activity;
    public MessageDialogTask(AzureConfig azureConfig, MainActivity mainActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.config = azureConfig;
        this.activity = mainActivity;
    }
    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new MessageDialogTask(config, activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageDialogTask) create(obj, (s3.d_2) continuation)).invokeSuspend(o3.r_2.a);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        AzureConfig azureConfig = config;
        int i6 = MainActivity.stable;
        azureConfig.showMessageDialog(activity, activity.getMainViewModel().confirmDialog);
        return o3.r_2.a;
    }
}
