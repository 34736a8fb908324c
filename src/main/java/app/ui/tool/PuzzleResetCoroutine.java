/*
 * A coroutine body that marks the puzzle as not running and then starts a background
 * PuzzleBitmapLoader on the IO dispatcher, without waiting for it. create stores its
 * CoroutineScope argument in scope because invokeSuspend launches the loader in that scope, so an
 * instance must come from create or invoke before its body runs. Every captured state is passed on
 * to the loader as the same object.
 */
package app.ui.tool;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

import com.galterel.shufa.ui.tool.PuzzleViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PuzzleResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final MutableState colorState;
    public final Context context;
    public final MutableState modeState;
    public final MutableState runningState;
    /**
     * This is the only non-final field: create sets it, and the constructor leaves it null.
     */
    public Object scope;
    public final MutableState sizeState;
    public final MutableState textState;
    public final PuzzleViewModel viewModel;

    public PuzzleResetCoroutine(MutableState runningState, PuzzleViewModel puzzleViewModel, Context context, MutableState flagState, MutableState sizeState, MutableState textState, MutableState colorState, MutableState modeState, Continuation completion) {
        super(2, completion);
        this.runningState = runningState;
        this.viewModel = puzzleViewModel;
        this.context = context;
        this.flagState = flagState;
        this.sizeState = sizeState;
        this.textState = textState;
        this.colorState = colorState;
        this.modeState = modeState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState runningState = this.runningState;
        PuzzleViewModel puzzleViewModel = this.viewModel;
        Context context = this.context;
        MutableState flagState = this.flagState;
        MutableState sizeState = this.sizeState;
        MutableState textState = this.textState;
        MutableState colorState = this.colorState;
        // The constructor's argument order differs from the field declarations and from the
        // loader's argument order; keep all three aligned when adding or moving a state.
        PuzzleResetCoroutine puzzleResetCoroutine = new PuzzleResetCoroutine(runningState, puzzleViewModel, context, flagState, sizeState, textState, colorState, this.modeState, continuation);
        puzzleResetCoroutine.scope = value;
        return puzzleResetCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PuzzleResetCoroutine puzzleResetCoroutine = (PuzzleResetCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        puzzleResetCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // runningState is set to false before the launch, so it already reads false when the
        // loader starts; the loader is handed this same state object.
        this.runningState.setValue(Boolean.FALSE);
        // launch returns at once, and this body returns Unit without waiting. The loader job is
        // started in the stored scope, so it is tied to that scope's lifetime, and the integer 300
        // is passed to the loader as given.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new PuzzleBitmapLoader(this.viewModel, this.context, 300, this.flagState, this.sizeState, this.textState, this.colorState, this.modeState, this.runningState).load(c));
        return Unit.INSTANCE;
    }
}
