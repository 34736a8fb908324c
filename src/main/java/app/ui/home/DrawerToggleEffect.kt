package app.ui.home

import androidx.compose.material3.DrawerState
import com.galterel.shufa.ui.home.HomeViewModel

// Opens the drawer while showDialog is set, closes it otherwise
suspend fun DrawerToggleEffect(viewModel: HomeViewModel, drawerState: DrawerState) {
    val show = viewModel.showDialog
    // Both calls suspend until the drawer animation finishes or is cancelled.
    if (show.value) drawerState.open() else drawerState.close()
}
