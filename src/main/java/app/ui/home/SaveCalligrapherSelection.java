package app.ui.home;

import androidx.compose.runtime.MutableState;

import base.UnitValue;
import app.calligraphy.AppSettings;
import app.calligraphy.Calligrapher;
import collections.Iterables;
import com.galterel.shufa.ui.home.HomeViewModel;
import continuations.Continuation;
import app.util.CoroutineScope;
import functions.ComposeFunction2;
import app.coroutine.SuspendLambdaWithArity;
import util.Serialization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that copies the current calligrapher selection into HomeViewModel and saves the
 * selection's ids under "selectedCalligrapher".
 */
public final class SaveCalligrapherSelection extends SuspendLambdaWithArity implements ComposeFunction2 {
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
        return ((SaveCalligrapherSelection) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List selectedCalligraphers = (List) this.$calligraphersState.getValue();
        // The static field is set before saving, so the in-memory selection changes even if the
        // write below fails.
        HomeViewModel.selectedCalligraphers = selectedCalligraphers;
        // The list is presized to the selection, and ids keep the selection's iteration order.
        ArrayList list = new ArrayList(Iterables.sizeOrDefault(selectedCalligraphers));
        Iterator iterator = selectedCalligraphers.iterator();
        while (iterator.hasNext()) {
            list.add(((Calligrapher) iterator.next()).id);
        }
        // Only ids are saved, not whole Calligrapher objects, and the value is written even when
        // the selection is empty.
        AppSettings.putString("selectedCalligrapher", Serialization.encodeList(list));
        return UnitValue.INSTANCE;
    }
}
