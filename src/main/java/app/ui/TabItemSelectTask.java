package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavHostController;

import com.galterel.shufa.MainActivity;

import java.util.List;

/**
 * Suspend block that navigates to the tab selected in selectedIndex.
 */
public final class TabItemSelectTask extends u3.h_2 implements b4.e_2 {
    public final NavHostController navController;
    public final List tabItems;
    public final MutableIntState selectedIndex;
    public final MainActivity activity;
    public TabItemSelectTask(MainActivity mainActivity, NavHostController navHostController, List list, MutableIntState mutableIntState, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.navController = navHostController;
        this.tabItems = list;
        this.selectedIndex = mutableIntState;
    }
    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new TabItemSelectTask(activity, navController, tabItems, selectedIndex, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TabItemSelectTask) create(obj, (s3.d_2) continuation)).invokeSuspend(o3.r_2.a);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // The index is read when the block runs, not when it was built, so later selection changes
        // are seen. It must lie within tabItems, or get throws IndexOutOfBoundsException.
        TabItem tabItem = (TabItem) tabItems.get(selectedIndex.getIntValue());
        MutableIntState mutableIntState = selectedIndex;
        MainActivity.navigateToTab(activity, navController, tabItem, mutableIntState.getIntValue());
        return o3.r_2.a;
    }
}
