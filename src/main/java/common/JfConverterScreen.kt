package common

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.compose.BackPressHandler
import app.ui.tool.JfConverterContentLambda
import app.view.compose.ArticleScaffold
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.ui.tool.JfConvertViewModel

/** The converter screen: a back/title bar over the input box, the two convert buttons and the result. */
@Composable
fun JfConverterScreen(viewModel: JfConvertViewModel) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val content = JfConverterContentLambda(viewModel)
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
