/*
 * Picks the home page for a tab index: 0 to 3 map to fixed pages, and any other index, negative
 * ones included, shows TodayJizi.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.home.HomeViewModel

@Composable
internal fun HomePageContent(index: Int, viewModel: HomeViewModel) {
    when (index) {
        0 -> CalligrapherPage(viewModel)
        1 -> DictNavigationBar(viewModel)
        2 -> DictSearchBox(viewModel)
        3 -> HomePage(viewModel)
        else -> TodayJizi(viewModel)
    }
}
