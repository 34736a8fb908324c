package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.UserActivity;

import widget.ConfirmDialogState;
import app.resource.UiHelper;

/**
 * One-shot coroutine body with no suspension point. create copies the activity into a fresh
 * instance for each launch.
 */
public final class AccountDeletedAction extends u3.h_2 implements b4.e_2 {

    public final UserActivity activity;

    public AccountDeletedAction(UserActivity userActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new AccountDeletedAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountDeletedAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        UserActivity userActivity = this.activity;
        int i = UserActivity.$stable;
        // Shows a confirm dialog with the localized "account_deleted" text and a
        // UserActivityCallback built from this activity. This requires the activity's view model
        // to still be usable.
        ConfirmDialogState.show(userActivity.getViewModel().dialogState, UiHelper.localize("account_deleted"), null, null, null, null, new UserActivityCallback(userActivity, 3), false, null, null, 478);
        return o3.r_2.a;
    }
}
