/*
 * Coroutine body that logs the user out after the account passes its device limit. It resets the
 * stored login, VIP and ID settings and clears the in-memory VIP flag. It then refreshes the login
 * state and shows a confirm dialog with the notice. Nothing here suspends, so one invokeSuspend
 * call does all the work.
 */
package app.ui;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.data.GalterelUser;

import app.calligraphy.AppSettings;
import app.calligraphy.LoginState;
import app.calligraphy.SettingKey;
import widget.ConfirmDialogState;
import app.locale.LocaleText;

public final class DeviceLimitLogoutTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public DeviceLimitLogoutTask(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance holding the same activity; the receiver argument is
        // dropped.
        return new DeviceLimitLogoutTask(activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeviceLimitLogoutTask) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        GalterelUser user = LoginState.currentUser;
        // Clear the stored login, VIP flag and account id
        AppSettings.putBoolean(SettingKey.Login.getKey(), false);
        AppSettings.putBoolean(SettingKey.IsVip.getKey(), false);
        LoginState.isVipUser = false;
        AppSettings.putString(SettingKey.ID.getKey(), "");
        // refreshState runs only after both flags and the ID are reset.
        LoginState.refreshState();
        int i6 = MainActivity.stable;
        // The notice is given in simplified and traditional Chinese. It says the account exceeded
        // the number of devices allowed to log in at once, has been logged out, and must log in
        // again.
        ConfirmDialogState.show(activity.getMainViewModel().confirmDialog, LocaleText.pick("已超过同一帐号最多允许设备同时登录上限，当前已退出登录，请重新登录", "已超過同一帳號最多允許設備同時登錄上限，當前已退出登錄，請重新登錄"), null, null, null, null, null, false, null, null, 510);
        return kotlin.Unit.INSTANCE;
    }
}
