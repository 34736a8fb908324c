package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.UserActivity;

import app.resource.UiHelper;

/**
 * Runs after a rename with no suspension point. create copies the activity for each launch.
 */
public final class UsernameUpdatedAction extends u3.h_2 implements b4.e_2 {

    public final UserActivity activity;

    public UsernameUpdatedAction(UserActivity userActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new UsernameUpdatedAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsernameUpdatedAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // The message is shown before editing is switched off, both in the same run. editingName
        // set to false leaves edit mode.
        this.activity.showMessage(UiHelper.localize("username_updated"));
        int i = UserActivity.$stable;
        this.activity.getViewModel().editingName.setValue(Boolean.FALSE);
        return o3.r_2.a;
    }
}
