/*
 * Shows an error message through the dialog state returned by the activity's
 * createPermissionDialog. The message is chosen between two strings with LocaleText.select. invoke
 * creates a fresh instance and runs invokeSuspend once, and the body does not suspend.
 */
package app.lanrotia.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.ConfirmDialogState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.locale.LocaleText;
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;

public final class SingleAnalyzeErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAnalyzeActivity activity;

    public SingleAnalyzeErrorCoroutine(SingleAnalyzeActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleAnalyzeErrorCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SingleAnalyzeErrorCoroutine coroutine = (SingleAnalyzeErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any dialog is shown.
        kotlin.ResultKt.throwOnFailure(result);

        SingleAnalyzeActivity activity = this.activity;
        // Only the dialog state and the message are given real values. The remaining arguments are
        // null or false, with the fixed 510 at the end.
        ConfirmDialogState.show(
                activity.createPermissionDialog(),
                LocaleText.select("\u6253\u5f00\u56fe\u7247\u5931\u8d25\uff01", "\u6253\u958b\u5716\u7247\u5931\u6557\uff01"),
                null, null, null, null, null, false, null,
                null, 510);
        return Unit.INSTANCE;
    }
}
