package app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.MutableLiveData;

import app.calligraphy.CalligraphyScript;
import app.calligraphy.CalligraphyScripts;
import com.galterel.shufa.ui.home.HomeViewModel;
import o1.AppContextHolder;

import java.util.ArrayList;
import java.util.Set;

/**
 * Publishes the favorite scripts to the fonts live data, and clears the selected font if it is no
 * longer a favorite.
 */
public final class HomeFavoriteCoroutine extends u3.h_2 implements b4.e_2 {
    public final HomeViewModel model;
    public final Set favoriteIds;

    public HomeFavoriteCoroutine(HomeViewModel homeViewModel, Set set, s3.d_2 continuation) {
        super(2, continuation);
        this.model = homeViewModel;
        this.favoriteIds = set;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new HomeFavoriteCoroutine(this.model, this.favoriteIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeFavoriteCoroutine) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        HomeViewModel model = this.model;
        // The processing flag is cleared before the font list is updated.
        model.isProcessing.setValue(Boolean.FALSE);
        AppContextHolder companion = HomeViewModel.Companion;
        MutableLiveData mutableLiveData = (MutableLiveData) model.fontsLiveDataLazy.getValue();
        CalligraphyScript.Companion.getClass();
        // Filtering CalligraphyScripts.all() keeps that list's order rather than the set's. Set
        // entries that are not in it are ignored.
        Iterable iterable = CalligraphyScripts.all();
        Set set = this.favoriteIds;
        ArrayList arrayList = new ArrayList();
        for (Object element : iterable) {
            CalligraphyScript calligraphyScript = (CalligraphyScript) element;
            if (set.contains(calligraphyScript)) {
                arrayList.add(element);
            }
        }
        mutableLiveData.setValue(arrayList);
        MutableState selectedFont = model.selectedFont;
        CalligraphyScript calligraphyScript = (CalligraphyScript) selectedFont.getValue();
        // A null selection stays null. A selection outside the set is cleared, so it cannot point
        // at a font missing from the published list.
        if (calligraphyScript == null) {
            return o3.r_2.a;
        } else if (!set.contains(calligraphyScript)) {
            selectedFont.setValue(null);
        }
        return o3.r_2.a;
    }
}
