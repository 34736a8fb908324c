package app.lanrotia.ui;

import app.coroutine.SuspendLambdaWithArity;
import widget.ConfirmDialogState;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import app.locale.LocaleText;
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;

/**
 * Two-argument suspend block that shows one message dialog on the analyze activity. It never
 * suspends, so the whole body runs inside invoke.
 */
public final class SingleAnalyzeErrorCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final SingleAnalyzeActivity activity;

    public SingleAnalyzeErrorCoroutine(SingleAnalyzeActivity activity, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new SingleAnalyzeErrorCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same activity and the given
        // continuation. The first argument is only cast, never used.
        SingleAnalyzeErrorCoroutine coroutine = (SingleAnalyzeErrorCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        SingleAnalyzeActivity activity = this.activity;
        // LocaleText picks the message from two locale variants. Every other dialog option keeps
        // the value passed here.
        ConfirmDialogState.show(
                activity.createPermissionDialog(),
                LocaleText.select("\u6253\u5f00\u56fe\u7247\u5931\u8d25\uff01", "\u6253\u958b\u5716\u7247\u5931\u6557\uff01"),
                null, null, null, null, null, false, null,
                null, 510);
        return UnitValue.INSTANCE;
    }
}
