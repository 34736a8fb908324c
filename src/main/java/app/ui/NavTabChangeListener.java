package app.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.galterel.shufa.MainActivity;

import java.util.List;

/**
 * Runs on every destination change and passes all captured values to MainContent.updateNavState.
 */
public final class NavTabChangeListener implements NavController.OnDestinationChangedListener {
    public final List statusBarColors;
    public final NavHostController navController;
    /**
     * A fixed index taken at construction. selectedIndexState below holds the live one.
     */
    public final int selectedIndex;
    public final MutableIntState selectedIndexState;
    public final List tabBarItems;
    public final MainActivity activity;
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
        w0.b.w(list, "$tabBarItems");
        NavHostController navHostController = this.navController;
        w0.b.w(navHostController, "$navController");
        MainActivity mainActivity = activity;
        w0.b.w(mainActivity, "this$0");
        List list2 = statusBarColors;
        w0.b.w(list2, "$statusBarColors");
        MutableIntState mutableIntState = selectedIndexState;
        w0.b.w(mutableIntState, "$selectedIndex$delegate");
        // The controller, destination and bundle passed in are otherwise unused. State always
        // comes from the captured fields.
        w0.b.w(navController, "<anonymous parameter 0>");
        w0.b.w(navDestination, "<anonymous parameter 1>");
        MainContent.updateNavState(list, navHostController, mainActivity, list2, i6, mutableIntState);
    }
}
