/*
 * Holds the resumed value and resume mode between suspensions of JiziViewModel.search, as its
 * continuation frame.
 */
package app.ui.tool;

import com.galterel.shufa.ui.tool.JiziViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ViewModelContinuation extends ContinuationImpl {
    public Function1 block;
    public Object result;
    public int resumeMode;
    public final JiziViewModel this$0;
    public JiziViewModel viewModel;

    public ViewModelContinuation(JiziViewModel jiziViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = jiziViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.resumeMode |= Integer.MIN_VALUE;
        // Re-enters search with null, false, null and this frame, which was just updated with the
        // result and the flag.
        return this.this$0.search(null, false, null, this);
    }
}
