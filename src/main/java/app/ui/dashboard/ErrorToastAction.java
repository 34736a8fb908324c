package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.UserActivity;

import app.resource.UiHelper;

/**
 * Shows the localized "error_try_later" text. It holds the activity, and create makes a fresh copy
 * for each launch.
 */
public final class ErrorToastAction extends u3.h_2 implements b4.e_2 {

    public final UserActivity activity;

    public ErrorToastAction(UserActivity userActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new ErrorToastAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorToastAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        int i = UserActivity.$stable;
        // There is no suspension point, so the message is shown before invoke returns.
        this.activity.showMessage(UiHelper.localize("error_try_later"));
        return o3.r_2.a;
    }
}
