package app.ui;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.data.GalterelUser;

import app.calligraphy.AppSettings;
import app.calligraphy.LoginState;
import app.calligraphy.SettingKey;
import widget.ConfirmDialogState;
import app.locale.LocaleText;

/**
 * Suspend block run after the account passed its limit on devices logged in at once. It wipes the
 * login state and then tells the user to sign in again.
 */
public final class DeviceLimitLogoutTask extends u3.h_2 implements b4.e_2 {
    public final MainActivity activity;
    public DeviceLimitLogoutTask(MainActivity mainActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }
    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new DeviceLimitLogoutTask(activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeviceLimitLogoutTask) create(obj, (s3.d_2) continuation)).invokeSuspend(o3.r_2.a);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        GalterelUser user = LoginState.user;
        // Clear the stored login, VIP flag and account id
        AppSettings.putBoolean(SettingKey.Login.getKey(), false);
        AppSettings.putBoolean(SettingKey.IsVip.getKey(), false);
        // Reset the in-memory flag too, so it agrees with the stored one.
        LoginState.isVip = false;
        AppSettings.putString(SettingKey.ID.getKey(), "");
        // Notify only after every key is written, so observers see the fully cleared login.
        LoginState.notifyChanged();
        int i6 = MainActivity.stable;
        ConfirmDialogState.show$default(activity.getMainViewModel().confirmDialog, LocaleText.text("已超过同一帐号最多允许设备同时登录上限，当前已退出登录，请重新登录", "已超過同一帳號最多允許設備同時登錄上限，當前已退出登錄，請重新登錄"), null, null, null, null, null, false, null, null, 510);
        return o3.r_2.a;
    }
}
