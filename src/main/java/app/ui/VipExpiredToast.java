/*
 * Coroutine body that shows a centered toast saying VIP has expired, with the text in simplified
 * and traditional Chinese. It does not suspend and returns Unit.
 */
package app.ui;

import com.galterel.shufa.MainActivity;

import app.locale.LocaleText;
import app.resource.UiHelper;

public final class VipExpiredToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public VipExpiredToast(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch rebuilds the task around the same activity.
        return new VipExpiredToast(activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VipExpiredToast) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Nothing here checks login or VIP state; the toast appears whenever the task runs.
        UiHelper.showCenterToast(activity, 1, LocaleText.pick("VIP已过期", "VIP已過期"));
        return kotlin.Unit.INSTANCE;
    }
}
