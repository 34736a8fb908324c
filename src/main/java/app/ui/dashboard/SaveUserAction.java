package app.ui.dashboard;

import com.galterel.shufa.data.GalterelUser;

import app.calligraphy.LoginState;

/**
 * Saves the captured user through LoginState.
 */
public final class SaveUserAction extends u3.h_2 implements b4.e_2 {

    public final GalterelUser user;

    public SaveUserAction(GalterelUser galterelUser, s3.d_2 continuation) {
        super(2, continuation);
        this.user = galterelUser;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new SaveUserAction(this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUserAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        GalterelUser currentUser = LoginState.currentUser;
        // Every create copy reuses the same user object given at construction.
        LoginState.saveUser(this.user);
        return o3.r_2.a;
    }
}
