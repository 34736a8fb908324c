/*
 * Builds the simplified/traditional converter screen: a top bar with the converter's title and
 * back handling, over the body from JfConverterContentLambda, plus the view model's message and
 * loading dialogs.
 */
package common

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.compose.BackPressHandler
import app.ui.tool.JfConverterContentLambda
import app.view.compose.AppDialog
import app.view.compose.ArticleScaffold
import app.view.compose.LoadingDialog
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.ui.tool.JfConvertViewModel

/** The converter screen: a back/title bar over the input box, the two convert buttons and the result; its message and progress dialogs. */
@Composable
fun JfConverterScreen(viewModel: JfConvertViewModel) {
    // Null when there is no dispatcher owner; BackPressHandler receives it unchanged.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The body gets the Scaffold's inner padding so it starts below the top bar.
    val content = JfConverterContentLambda(viewModel)
    AppDialog(viewModel.messageHost)
    LoadingDialog(viewModel.toaster)
    Scaffold(
        topBar = {
            ArticleScaffold(
                title = JianhuaziType.JianfanConverter.chinese,
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                onBackClick = BackPressHandler(dispatcher, 14),
            )
        },
    ) { padding -> content(padding) }
}
