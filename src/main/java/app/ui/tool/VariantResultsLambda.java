/*
 * Coroutine body that publishes a variant lookup to VariantViewModel. It stores the variants map
 * in variantCache and the result map in variantMap; if the result map is empty, it shows a
 * not-found message naming the query. The wording and format match SearchResultsLambda, with
 * LocaleText.select choosing between two script variants. It completes in a single pass with no
 * suspension.
 */
package app.ui.tool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.LocaleText;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import com.galterel.shufa.ui.tool.VariantViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import widget.ConfirmDialogState;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class VariantResultsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Cached along with the results; only resultMap decides whether the message appears, so this
     * may be non-empty when nothing was found.
     */
    public final HashMap variants;
    /**
     * LinkedHashMap keeps insertion order, so readers of variantMap see entries in the order they
     * were added.
     */
    public final LinkedHashMap resultMap;
    public final String query;
    public final VariantViewModel viewModel;

    public VariantResultsLambda(VariantViewModel viewModel, HashMap variants, LinkedHashMap resultMap, String query, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.variants = variants;
        this.resultMap = resultMap;
        this.query = query;
    }

    public final Continuation create(Object value, Continuation completion) {
        // Each copy captures all four values unchanged.
        return new VariantResultsLambda(viewModel, variants, resultMap, query, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((VariantResultsLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VariantViewModel viewModel = this.viewModel;
        // Both maps are written before the empty check, so an empty lookup still replaces the
        // previous state.
        viewModel.variantCache.setValue(this.variants);
        viewModel.variantMap.setValue(this.resultMap);
        // An empty resultMap with query X shows the bracketed 「X」 message; a non-empty map shows
        // nothing.
        if (this.resultMap.isEmpty()) {
            StringBuilder builder = new StringBuilder("\u300c");
            ConfirmDialogState.show(viewModel.messageHost, LocaleText.select(builder.append(this.query).append("\u300d未找到结果！").toString(), "\u300c" + this.query + "\u300d未找到結果！"), null, null, null, null, null, false, null, null, 510);
        }
        return Unit.INSTANCE;
    }
}
