/*
 * One-shot coroutine body that applies a set of favorite scripts to a HomeViewModel. It clears the
 * processing flag, publishes the matching scripts to the fonts LiveData, and drops the selected
 * font if it is no longer a favorite. create copies the captured model and set into a fresh
 * instance, and invoke runs it at once; invokeSuspend has no suspension point, so one call
 * finishes the work. MutableLiveData.setValue must be called on the main thread, so this body has
 * to run on a main-thread dispatcher.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.MutableLiveData;

import app.calligraphy.CalligraphyScript;
import com.galterel.shufa.ui.home.HomeViewModel;

import java.util.ArrayList;
import java.util.Set;

public final class HomeFavoriteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeViewModel model;
    public final Set favoriteIds;

    public HomeFavoriteCoroutine(HomeViewModel homeViewModel, Set set, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = homeViewModel;
        this.favoriteIds = set;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeFavoriteCoroutine(this.model, this.favoriteIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeFavoriteCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeViewModel model = this.model;
        model.isProcessing().setValue(Boolean.FALSE);
        HomeViewModel.Companion companion = HomeViewModel.Companion;
        MutableLiveData mutableLiveData = (MutableLiveData) model.fontsLiveDataLazy.getValue();
        CalligraphyScript.Companion.getClass();
        Iterable iterable = CalligraphyScript.all();
        Set set = this.favoriteIds;
        ArrayList arrayList = new ArrayList();
        // The output order follows CalligraphyScript.all(), not the set, and an empty set
        // publishes an empty list.
        for (Object element : iterable) {
            CalligraphyScript calligraphyScript = (CalligraphyScript) element;
            if (set.contains(calligraphyScript)) {
                arrayList.add(element);
            }
        }
        mutableLiveData.setValue(arrayList);
        MutableState selectedFont = model.selectedFont;
        CalligraphyScript calligraphyScript = (CalligraphyScript) selectedFont.getValue();
        // A null selection is left as it is; only a selection outside the set is cleared.
        if (calligraphyScript == null) {
            return kotlin.Unit.INSTANCE;
        } else if (!set.contains(calligraphyScript)) {
            selectedFont.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
