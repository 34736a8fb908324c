package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galterel.shufa.ui.home.HomeViewModel

/** The dictionary tab with its own view model, as ComposableDispatcher picks it by index. */
@Composable
fun HomeScreen() {
    val viewModel = remember { HomeViewModel() }
    HomePage(viewModel)
}

/** The "selected" badge of the filter drawer. */
@Composable
fun HomeContent() = SelectedBadge()
