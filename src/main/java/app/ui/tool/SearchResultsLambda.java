/*
 * Coroutine body that publishes a finished search to GuhanyuViewModel. It stores the results map,
 * resets resultCount to 0 and, when the map is empty, shows a not-found message through the view
 * model's message host. LocaleText.select picks between two script variants of that sentence, each
 * wrapping the query in corner brackets.
 */
package app.ui.tool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import com.galterel.shufa.ui.tool.GuhanyuViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import widget.ConfirmDialogState;
import app.locale.LocaleText;

import java.util.Map;

public final class SearchResultsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map results;
    public final String query;
    public final GuhanyuViewModel viewModel;

    public SearchResultsLambda(GuhanyuViewModel viewModel, Map results, String query, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.results = results;
        this.query = query;
    }

    /**
     * Each copy captures the same view model, map and query.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new SearchResultsLambda(viewModel, results, query, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SearchResultsLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        GuhanyuViewModel viewModel = this.viewModel;
        // The map is stored before the empty check, so an empty search still replaces the previous
        // results.
        viewModel.results.setValue(this.results);
        viewModel.resultCount.setIntValue(0);
        if (this.results.isEmpty()) {
            // The builder and the concatenation produce the same bracketed query. For example,
            // query abc gives 「abc」 followed by the not-found text.
            StringBuilder builder = new StringBuilder("\u300c");
            // Only the host and the message vary here; the other message-showing lambdas in this
            // package pass the same fixed argument list.
            ConfirmDialogState.show(viewModel.messageHost, LocaleText.select(builder.append(this.query).append("\u300d未找到结果！").toString(), "\u300c" + this.query + "\u300d未找到結果！"), null, null, null, null, null, false, null, null, 510);
        }
        return Unit.INSTANCE;
    }
}
