/*
 * Builds the recommend screen by having the function call itself. An outer call with a non-zero id
 * lays out a Scaffold. That Scaffold's top bar is this same function called with id 0.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.drawable.DispatchLambda
import app.resource.UiHelper
import app.view.compose.ArticleScaffold
import com.galterel.shufa.ui.dashboard.RecommendActivity

// 0 draws the top bar only; any other value draws the whole scaffold.
@Composable
fun RecommendActivityContent(activity: RecommendActivity, listContentId: Int) {
    when (listContentId) {
        // The bar title is the localized "app_recommend" string on the surface-container colour.
        // Back clicks go to a DispatchLambda bound to this activity.
        0 -> ArticleScaffold(
            title = UiHelper.localize("app_recommend"),
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            onBackClick = DispatchLambda(activity, 7)
        )
        else -> Scaffold(
            topBar = { RecommendActivityContent(activity, 0) }
        ) { paddingValues ->
            RecommendActivityBody(activity, paddingValues)
        }
    }
}
