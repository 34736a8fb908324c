package app.ui.tool;

import com.galterel.shufa.ui.tool.JiziViewModel;

import app.continuation.SuspendContinuation;
import app.coroutine.ResumableContinuation;
import app.function.ComposeFunction1;

/**
 * Saved state for resuming the view model's search. The fields keep locals across a suspension.
 */
public final class ViewModelContinuation extends ResumableContinuation {
    public ComposeFunction1 block;
    public Object result;
    public int resumeMode;
    public final JiziViewModel this$0;
    public JiziViewModel viewModel;

    public ViewModelContinuation(JiziViewModel jiziViewModel, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = jiziViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.resumeMode |= Integer.MIN_VALUE;
        // The arguments are null or false because the real values come from this continuation's
        // saved state.
        return this.this$0.search$ui_release(null, false, null, this);
    }
}
