package app.ui;

import com.galterel.shufa.MainActivity;

import app.locale.LocaleText;
import app.resource.UiHelper;

/**
 * Suspend block that shows a centred toast saying VIP has expired. The text is given in both
 * simplified and traditional Chinese.
 */
public final class VipExpiredToast extends u3.h_2 implements b4.e_2 {
    public final MainActivity activity;
    public VipExpiredToast(MainActivity mainActivity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }
    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new VipExpiredToast(activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VipExpiredToast) create(obj, (s3.d_2) continuation)).invokeSuspend(o3.r_2.a);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        UiHelper.showCenterToast$default(activity, 1, LocaleText.text("VIP已过期", "VIP已過期"));
        return o3.r_2.a;
    }
}
