/*
 * Saves the current calligrapher selection when launched. It hands the selected list to the view
 * model's companion, maps each entry to its id, encodes the ids and stores them in AppSettings
 * under the key "selectedCalligrapher". create gives each launch a fresh instance over the same
 * state holder.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.calligraphy.AppSettings;
import app.calligraphy.Calligrapher;
import kotlin.collections.CollectionsKt;
import com.galterel.shufa.ui.home.HomeViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Serialization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveCalligrapherSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $calligraphersState;

    public SaveCalligrapherSelection(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$calligraphersState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveCalligrapherSelection(this.$calligraphersState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveCalligrapherSelection) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List selectedCalligraphers = (List) this.$calligraphersState.getValue();
        // The companion receives the same list reference read from the state, not a copy.
        HomeViewModel.Companion.setSavedCalligraphers(selectedCalligraphers);
        // collectionSizeOrDefault returns the list's own size, because a List is a Collection, so
        // the capacity matches the number of ids.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedCalligraphers, 10));
        Iterator iterator = selectedCalligraphers.iterator();
        while (iterator.hasNext()) {
            // Every element must be a Calligrapher; order is kept, so a selection of three
            // calligraphers yields three ids in the same order.
            list.add(((Calligrapher) iterator.next()).id);
        }
        AppSettings.putString("selectedCalligrapher", Serialization.encodeList(list));
        return Unit.INSTANCE;
    }
}
