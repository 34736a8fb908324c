/*
 * Publishes a finished Kangxi dictionary search into KangxiViewModel from a scope-launched suspend
 * block. It stores the result map and moves the page index back to the first page. When the map is
 * empty, it also shows a not-found message through the view model's messageHost. create copies the
 * view model, map and query into a fresh instance, and invoke runs it at once.
 */
package app.ui.tool;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.tool.KangxiViewModel;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.ConfirmDialogState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.locale.LocaleText;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SearchResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $query;
    public final Map $results;
    public final KangxiViewModel $viewModel;

    public SearchResultJob(KangxiViewModel kangxiViewModel, Map map, String str, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = kangxiViewModel;
        this.$results = map;
        this.$query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KangxiViewModel kangxiViewModel = this.$viewModel;
        Map map = this.$results;
        return new SearchResultJob(kangxiViewModel, map, this.$query, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchResultJob searchResultJob = (SearchResultJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        searchResultJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KangxiViewModel kangxiViewModel = this.$viewModel;
        MutableState mutableState = kangxiViewModel.results;
        Map map = this.$results;
        // The map replaces the previous results even when it is empty, so an empty search clears
        // what was shown before.
        mutableState.setValue(map);
        // Page 0 is set on every search, so a new result set never opens on a page index left over
        // from an earlier one.
        kangxiViewModel.pageIndex.setIntValue(0);
        if (map.isEmpty()) {
            ConfirmDialogState confirmDialogState = kangxiViewModel.messageHost;
            // The message wraps the query in corner brackets. LocaleText.pick gets the simplified
            // sentence first and the traditional one second; for query 永 these read 「永」未找到结果！ and
            // 「永」未找到結果！.
            StringBuilder sb = new StringBuilder("「");
            String str = this.$query;
            sb.append(str);
            sb.append("」未找到结果！");
            ConfirmDialogState.show(confirmDialogState, LocaleText.pick(sb.toString(), "「" + str + "」未找到結果！"), null, null, null, null, null, false, null, null, 510);
        }
        return Unit.INSTANCE;
    }
}
