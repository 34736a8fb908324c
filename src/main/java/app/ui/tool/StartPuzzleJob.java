/*
 * Opens PuzzleActivity from the captured JiziActivity inside a scope-launched suspend block,
 * handing over the view model's current results list. create copies the activity into a fresh
 * instance and invoke runs it at once, so the launch happens synchronously within the coroutine.
 */
package app.ui.tool;

import android.content.Intent;

import com.galterel.shufa.ui.tool.JiziActivity;
import com.galterel.shufa.ui.tool.PuzzleActivity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class StartPuzzleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JiziActivity $activity;

    public StartPuzzleJob(JiziActivity jiziActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = jiziActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartPuzzleJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartPuzzleJob startPuzzleJob = (StartPuzzleJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        startPuzzleJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        JiziActivity jiziActivity = this.$activity;
        Intent intent = new Intent(jiziActivity, (Class<?>) PuzzleActivity.class);
        // The list travels through the static pendingImages field instead of an Intent extra. It
        // is assigned before startActivity, and it is the list object read from results.
        PuzzleActivity.pendingImages = (List) jiziActivity.getViewModel().results.getValue();
        jiziActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
