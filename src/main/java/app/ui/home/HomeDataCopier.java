/*
 * Publishes a copy of a key-to-list map to the view model's result LiveData and then turns the
 * loading flag off. create gives each launch its own instance holding the same view model and
 * source map, and invoke starts it at once with no suspension.
 */
package app.ui.home;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import com.galterel.shufa.ui.home.HomeViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeDataCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashMap $sourceMap;
    public final HomeViewModel $viewModel;

    public HomeDataCopier(HomeViewModel homeViewModel, LinkedHashMap map, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
        this.$sourceMap = map;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeDataCopier(this.$viewModel, this.$sourceMap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HomeDataCopier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HomeViewModel homeViewModel = this.$viewModel;
        MutableLiveData resultLiveData = homeViewModel.getResultLiveData();
        // A new map is filled rather than publishing $sourceMap directly, so later puts or removes
        // on the source do not change the published map; LinkedHashMap keeps the source's
        // iteration order, though the lists themselves are shared, not copied.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map map = this.$sourceMap;
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            // Every value must be a List, or this cast throws ClassCastException and nothing is
            // published.
            List list = (List) entry.getValue();
            linkedHashMap.put(key, list);
        }
        // MutableLiveData.setValue must run on the main thread.
        resultLiveData.setValue(linkedHashMap);
        // Cleared only after the result is set, so observers see the new data before loading turns
        // off.
        homeViewModel.showLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
