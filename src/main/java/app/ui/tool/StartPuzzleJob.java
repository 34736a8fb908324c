package app.ui.tool;

import android.content.Intent;

import com.galterel.shufa.ui.tool.JiziActivity;
import com.galterel.shufa.ui.tool.PuzzleActivity;

import java.util.List;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.intrinsics.SuspendMarker;
import app.unit.UnitValue;
import app.util.LaunchScope;
import app.util2.Checks;

/**
 * A two-argument suspend block that opens the puzzle screen with the current results.
 */
public final class StartPuzzleJob extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final JiziActivity $activity;

    public StartPuzzleJob(JiziActivity jiziActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.$activity = jiziActivity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new StartPuzzleJob(this.$activity, continuation);
    }

    @Override // app.function.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        StartPuzzleJob startPuzzleJob = (StartPuzzleJob) create((LaunchScope) obj, (SuspendContinuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        startPuzzleJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        JiziActivity jiziActivity = this.$activity;
        Intent intent = new Intent(jiziActivity, (Class<?>) PuzzleActivity.class);
        List pendingImages = PuzzleActivity.pendingImages;
        float itemSize = JiziActivity.itemSize;
        // The results go through a static field, not the intent. It is assigned before
        // startActivity so the list is in place when the screen launches.
        PuzzleActivity.pendingImages = (List) jiziActivity.getViewModel().results.getValue();
        // The last assignment wins if this runs twice before the puzzle screen reads the field.
        jiziActivity.startActivity(intent);
        return UnitValue.INSTANCE;
    }
}
