/*
 * Coroutine body that asks the held config object to show its message dialog for the activity. It
 * passes the confirm-dialog state from the activity's main view model, never suspends and returns
 * Unit.
 */
package app.ui;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.model.AzureConfig;

public final class MessageDialogTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AzureConfig config;
    public final MainActivity activity;
    public MessageDialogTask(AzureConfig azureConfig, MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.config = azureConfig;
        this.activity = mainActivity;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a new instance carrying the same config and activity.
        return new MessageDialogTask(config, activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageDialogTask) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AzureConfig azureConfig = config;
        int i6 = MainActivity.stable;
        // The view model and its dialog state are looked up when the task runs, not when it is
        // built.
        azureConfig.showMessageDialog(activity, activity.getMainViewModel().confirmDialog);
        return kotlin.Unit.INSTANCE;
    }
}
