/*
 * Navigation listener that forwards every destination change to MainContent.updateNavState. It
 * passes the tab items, nav controller, activity, status bar colors, a fixed index and the
 * selected-index state, all captured at construction. The callback's own controller, destination
 * and arguments are only null-checked and are never passed on, so the update depends only on the
 * captured values.
 */
package app.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.galterel.shufa.MainActivity;

import java.util.List;

public final class NavTabChangeListener implements NavController.OnDestinationChangedListener {
    public final List statusBarColors;
    public final NavHostController navController;
    public final int selectedIndex;
    public final MutableIntState selectedIndexState;
    public final List tabBarItems;
    public final MainActivity activity;
    /**
     * The constructor order differs from the field order: the second list becomes statusBarColors
     * and the int becomes selectedIndex.
     */
    public NavTabChangeListener(List list, NavHostController navHostController, MainActivity mainActivity, List list2, int i6, MutableIntState mutableIntState) {
        this.tabBarItems = list;
        this.navController = navHostController;
        this.activity = mainActivity;
        this.statusBarColors = list2;
        this.selectedIndex = i6;
        this.selectedIndexState = mutableIntState;
    }
    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int i6 = selectedIndex;
        List list = tabBarItems;
        // Each captured value is null-checked first, so a null one throws before updateNavState is
        // reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$tabBarItems");
        NavHostController navHostController = this.navController;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navHostController, "$navController");
        MainActivity mainActivity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        List list2 = statusBarColors;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "$statusBarColors");
        MutableIntState mutableIntState = selectedIndexState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableIntState, "$selectedIndex$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navDestination, "<anonymous parameter 1>");
        // selectedIndex is fixed at construction, while the MutableIntState carries the live
        // selection.
        MainContent.updateNavState(list, navHostController, mainActivity, list2, i6, mutableIntState);
    }
}
