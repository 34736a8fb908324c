package app.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.home.HomePage
import com.galterel.shufa.ui.home.HomeViewModel

/** The home (dictionary) page of [viewModel] within the given start and end paddings (dp). */
@Composable
fun HomeScreen(viewModel: HomeViewModel, paddingStart: Float, paddingEnd: Float) {
    Box(Modifier.padding(start = paddingStart.dp, end = paddingEnd.dp)) {
        HomePage(viewModel)
    }
}
