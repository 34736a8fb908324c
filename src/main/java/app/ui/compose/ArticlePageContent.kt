/*
 * Lays out the top of an article screen as a top-start column holding a header bar over a divider.
 * The header shows the view model's article text, sends back clicks to the given dispatcher and
 * hosts a drawer menu button built from the passed drawer state and scope.
 */
package app.ui.compose

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resource.NormalHorizontalDivider
import app.ui.compose.ArticleHeaderBar as FavoriteContent
import com.galterel.shufa.ui.article.ArticleViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun ArticlePageContent(
    viewModel: ArticleViewModel,
    onBackPressedDispatcher: OnBackPressedDispatcher,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FavoriteContent is the import alias of ArticleHeaderBar, and its text color is taken
        // from the theme's background color.
        FavoriteContent(
            text = viewModel.articleText,
            textColor = MaterialTheme.colorScheme.background,
            onBackPressed = { onBackPressedDispatcher.onBackPressed() },
            showBackButton = true,
            actions = { DrawerMenuButton(drawerState, scope) }
        )
        NormalHorizontalDivider()
    }
}
