/*
 * Applies a freshly loaded bitmap to an AnalyzeViewModel. invoke builds a new instance through
 * create and runs invokeSuspend once, and the body finishes without suspending. The displayed
 * bitmap is always replaced and then pushed onto the undo stack. When resetFlag is set, the
 * original bitmap is replaced, the undo history is cleared and the FontCategory outputs are
 * overwritten before that push. FontStyle2 outputs are copied from valueMap on every run.
 */
package app.lanrotia.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import app.calligraphy.tools.FontCategory;
import app.calligraphy.tools.FontStyle2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel;

import java.util.HashMap;

public final class AnalyzeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final boolean resetFlag;
    public final AnalyzeViewModel viewModel;
    /**
     * Keyed by FontCategory and FontStyle2 entries. Every entry that is read must be present and
     * non-null, or checkNotNull throws NullPointerException.
     */
    public final HashMap valueMap;

    public AnalyzeLoadCoroutine(AnalyzeViewModel viewModel, Bitmap bitmap, boolean resetFlag, HashMap valueMap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.resetFlag = resetFlag;
        this.valueMap = valueMap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AnalyzeLoadCoroutine(viewModel, bitmap, resetFlag, valueMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnalyzeLoadCoroutine coroutine = (AnalyzeLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, before any view-model state changes.
        kotlin.ResultKt.throwOnFailure(result);

        AnalyzeViewModel viewModel = this.viewModel;
        viewModel.getDisplayedBitmap().setValue(this.bitmap);
        if (this.resetFlag) {
            viewModel.getOriginalBitmap().setValue(this.bitmap);
            // Clearing here means the push below leaves the new bitmap as the only undo entry
            // after a reset load.
            viewModel.getUndoStack().clear();

            for (FontCategory cat : (Iterable<FontCategory>) FontCategory.getEntries()) {
                Object state = viewModel.getFilterOutputs().get(cat);
                // Each FontCategory must already have a state in filterOutputs, or checkNotNull
                // throws NullPointerException.
                kotlin.jvm.internal.Intrinsics.checkNotNull(state);
                MutableState mutableState = (MutableState) state;
                Object val = this.valueMap.get(cat);
                kotlin.jvm.internal.Intrinsics.checkNotNull(val);
                mutableState.setValue(val);
            }
        }
        // The push happens after the reset branch, and updateUndoRedoState is called after the
        // push so it sees the stack with the new bitmap.
        viewModel.getUndoStack().add(this.bitmap);
        viewModel.updateUndoRedoState();

        // Runs whatever resetFlag is, so style outputs follow valueMap on every load while
        // category outputs change only on a reset.
        for (FontStyle2 style : (Iterable<FontStyle2>) FontStyle2.getEntries()) {
            Object state = viewModel.getFilterOutputs().get(style);
            kotlin.jvm.internal.Intrinsics.checkNotNull(state);
            MutableState mutableState = (MutableState) state;
            Object val = this.valueMap.get(style);
            kotlin.jvm.internal.Intrinsics.checkNotNull(val);
            mutableState.setValue(val);
        }
        return Unit.INSTANCE;
    }
}
