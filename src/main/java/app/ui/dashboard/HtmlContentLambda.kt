/*
 * Builds HtmlActivity's page screen. The composer-taking invoke places the activity's dialog host
 * and a Scaffold whose top bar shows the title and back action, then passes the Scaffold's padding
 * to the PaddingValues overload. That overload stacks a divider over a scrolling area of
 * selectable HTML text.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resource.LightHorizontalDivider
import com.galterel.shufa.ui.dashboard.HtmlActivity

internal class HtmlContentLambda(
    private val activity: HtmlActivity,
    private val kind: Int = 0,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * As the page content (kind 1, what HtmlActivity hands its theme): the dialog host, the top bar
     * with the page title (and the withdraw-consent link when the page has its flag) over the body.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = app.ui.home.runWithComposer(composer) {
        app.view.compose.AppDialog(activity.store)
        // A null activity title shows as an empty string. Back taps go through the activity's
        // OnBackPressedDispatcher, so any registered back callbacks run first.
        androidx.compose.material3.Scaffold(
            topBar = {
                app.view.compose.ArticleScaffold(
                    title = activity.title ?: "",
                    bottomContent = { WithdrawPrivacyContent(activity)() },
                    onBackClick = { activity.onBackPressedDispatcher.onBackPressed() }
                )
            }
        ) { invoke(it) }
    }

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the Scaffold's top padding is applied, which keeps the body below the top bar.
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LightHorizontalDivider()
            // 使用滚动容器包裹 SelectionContainer
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {
                // Wrapping the text here lets the user select and copy the rendered HTML text.
                SelectionContainer {
                    HtmlTextContent(activity)
                }
            }
        }
    }
}
