/*
 * Coroutine body that navigates to the currently selected tab. It reads the index from the shared
 * MutableIntState, looks up that TabItem in the list and calls MainActivity.navigateToTab with the
 * activity, controller, item and index. It runs to completion without suspending.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavHostController;

import com.galterel.shufa.MainActivity;

import java.util.List;

public final class TabItemSelectTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final List tabItems;
    public final MutableIntState selectedIndex;
    public final MainActivity activity;
    public TabItemSelectTask(MainActivity mainActivity, NavHostController navHostController, List list, MutableIntState mutableIntState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.navController = navHostController;
        this.tabItems = list;
        this.selectedIndex = mutableIntState;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // New instances share the same list and state object, so each one sees the latest selected
        // index.
        return new TabItemSelectTask(activity, navController, tabItems, selectedIndex, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TabItemSelectTask) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The index must lie in 0..size-1. For example, a state of 2 with three tabs picks the
        // third tab, while 3 throws IndexOutOfBoundsException.
        TabItem tabItem = (TabItem) tabItems.get(selectedIndex.getIntValue());
        MutableIntState mutableIntState = selectedIndex;
        // The index is read a second time here, so the two reads agree only if the state does not
        // change in between.
        MainActivity.navigateToTab(activity, navController, tabItem, mutableIntState.getIntValue());
        return kotlin.Unit.INSTANCE;
    }
}
