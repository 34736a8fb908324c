/*
 * Computes whether the image on the current page belongs to a list of collected works, and writes
 * that Boolean to resultState. invoke makes a new instance via create and runs invokeSuspend once.
 * The body reads the works State, the activity's source filter and the image id, then calls
 * CollectionUtils.isCollected without suspending.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.calligraphy.WorkFilter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

import java.util.List;

public final class FavoriteCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read with getValue and cast to List, so its value must be a List or null for the cast to
     * pass.
     */
    public final State works;
    public final WorkActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState resultState;

    public FavoriteCheckCoroutine(State works, WorkActivity activity, MutableIntState pageIndex, MutableState resultState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.works = works;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.resultState = resultState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FavoriteCheckCoroutine(works, activity, pageIndex, resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteCheckCoroutine coroutine = (FavoriteCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any state is read.
        kotlin.ResultKt.throwOnFailure(result);

        // The State is read once, so the check uses the list as it is at this moment. Later
        // changes to the list need another run.
        List list = (List) this.works.getValue();
        WorkActivity activity = this.activity;
        WorkFilter source = activity.getSource();
        int index = WorkActivity.zero;
        // The id is the image at the current pageIndex (ToggleStateCoroutine2 stores the page),
        // so the result follows whichever page is current when this runs.
        int id = activity.getViewModel().getImage(this.pageIndex.getIntValue()).image.getId();
        // The boxed result of isCollected goes into resultState unchanged.
        Boolean isFavorite = app.util.CollectionUtils.isCollected(list, source, id);
        this.resultState.setValue(isFavorite);
        return Unit.INSTANCE;
    }
}
