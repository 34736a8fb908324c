package app.lanrotia.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.calligraphy.WorkFilter;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

import java.util.List;

/**
 * Computes a Boolean for the work on the current page and stores it in resultState.
 */
public final class FavoriteCheckCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final State works;
    public final WorkActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState resultState;

    public FavoriteCheckCoroutine(State works, WorkActivity activity, MutableIntState pageIndex, MutableState resultState, s3.d_2 continuation) {
        super(2, continuation);
        this.works = works;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.resultState = resultState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new FavoriteCheckCoroutine(works, activity, pageIndex, resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteCheckCoroutine coroutine = (FavoriteCheckCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        List list = (List) this.works.getValue();
        WorkActivity activity = this.activity;
        WorkFilter source = activity.source;
        int index = WorkActivity.zero;
        // The id is read from the view model item at the current pageIndex, so the result follows
        // whichever page is current when this runs.
        String id = activity.getViewModel().getItem(this.pageIndex.getIntValue()).work.getId();
        // The stored value depends on the works list, the activity's source filter and that id.
        Boolean isFavorite = w0.b.x(list, source, id);
        this.resultState.setValue(isFavorite);
        return UnitValue.INSTANCE;
    }
}
