/*
 * Maps a section index to its page; any index other than 0 or 1 gives CalligrapherPage.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.home.HomeViewModel

@Composable
fun HomeSectionLambda(index: Int, viewModel: HomeViewModel) {
    when(index) {
        0->DictDrawer(viewModel, ColorSource(viewModel, 4))
        1->TodayJizi(viewModel)
        else->CalligrapherPage(viewModel)
    }
}
