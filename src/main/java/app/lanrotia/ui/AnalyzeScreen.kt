@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lanrotia.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

/**
 * The top bar of the single-character analysis: the title, then undo / redo and the overflow
 * menu (NavigationBarContent), enabled by the view model's undo and redo states.
 */
@Composable
fun AnalyzeScreen(viewModel: AnalyzeViewModel) {
    val showMenu = remember { mutableStateOf(false) }
    TopAppBar(
        title = { Text(LocaleText.pick("单字分析", "單字分析"), fontSize = 17.sp, color = MaterialTheme.colorScheme.onSurface) },
        actions = { NavigationBarContent(viewModel.canUndo, viewModel, viewModel.canRedo, showMenu)() },
    )
}

/** Compiled form (explicit composer and changed mask), as SingleAnalyzeLambda calls it. */
@Suppress("UNUSED_PARAMETER")
@JvmName("AnalyzeScreenWithComposer")
fun AnalyzeScreen(viewModel: AnalyzeViewModel, composer: Composer, changed: Int) = composeWith(composer) { AnalyzeScreen(viewModel) }

/** The second analysis layout (AnalyzeContent kinds other than 0): the controls alone. */
@Composable
fun AnalyzeScreenSecondary(viewModel: AnalyzeViewModel) = AnalyzeControls(viewModel)

/** The analysis page's view model, under the name SingleAnalyzeLambda reads it by. */
val SingleAnalyzeActivity.vm: AnalyzeViewModel get() = viewModel

/** The analysis page's whole content in compiled form (SingleAnalyzeLambda kinds other than 0 and 1). */
@Suppress("UNUSED_PARAMETER")
fun SingleAnalyzeActivity.ActivityContent(composer: Composer, changed: Int) =
    composeWith(composer) { app.theme.GalterelTheme(content = { SingleAnalyzeLambda(this, 1)(androidx.compose.runtime.currentComposer, 0) }) }
