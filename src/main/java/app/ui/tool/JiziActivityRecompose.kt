package app.ui.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.YitiziActivity

/**
 * The compiled call form (explicit Composer and $changed flags) of JiziActivity's composables,
 * for the recompose callbacks (ActivityContentLambda3, FontLayoutLambda): a composable lambda is
 * at run time a function of (Composer, Int), which is how the Compose runtime itself invokes one.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

fun JiziActivity.activityContent(composer: Composer, changed: Int) = runComposable(composer, changed) { activityContent() }
fun JiziActivity.filterBottomSheet(composer: Composer, changed: Int) = runComposable(composer, changed) { FilterBottomSheet() }
fun JiziActivity.filterFontBottomSheet(composer: Composer, changed: Int) = runComposable(composer, changed) { FilterFontBottomSheet() }
fun JiziActivity.jiziPanel(composer: Composer, changed: Int) = runComposable(composer, changed) { JiziPanel() }
fun JiziActivity.selectAuthorBottomSheet(composer: Composer, changed: Int) = runComposable(composer, changed) { SelectAuthorBottomSheet() }

/** candidateItem(size in dp, index, $changed, composer, state): CandidateItem. */
fun JiziActivity.candidateItem(weight: Float, index: Int, changed: Int, composer: Composer, content: CharSelectionState) =
    runComposable(composer, changed) { CandidateItem(weight.dp, index, content) }

fun YitiziActivity.activityContent(composer: Composer, changed: Int) = runComposable(composer, changed) { activityContent() }
