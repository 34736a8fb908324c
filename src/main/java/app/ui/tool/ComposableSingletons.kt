package app.ui.tool

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.locale.LocaleText

/**
 * Composable lambda bodies handed to ComposableLambdaKt.composableLambdaInstance by the Java holders
 * (ToolbarComposables, DictComposables). A `@Composable () -> Unit` compiles to a (Composer, Int) -> Unit function,
 * which is what those holders expect; the fields are typed Any so Java can read them.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletons {
    /** Title of the article section. */
    @JvmField
    val mainArticleLambda: Any = @Composable { Text(LocaleText.pick("文章", "文章")) }

    /** Title of the tools tab. */
    @JvmField
    val toolTitleLambda: Any = @Composable { Text(LocaleText.pick("工具", "工具")) }

    /** Top bar of the tools tab (ToolPage): the centred tools title on the surface colour. */
    @JvmField
    val toolCardLambda: Any = @Composable {
        CenterAlignedTopAppBar(
            title = { ToolbarComposables.secondLambda.invoke(androidx.compose.runtime.currentComposer, 0) },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
        )
    }

    /** Button captions of the converter (DictComposables): to simplified, to traditional, 简繁转换. */
    @JvmField
    val toSimplifiedButton: Any = @Composable { scope: RowScope -> ConvertToSimplifiedLabel.invoke(scope) }

    @JvmField
    val toTraditionalButton: Any = ConvertLabelLambda

    @JvmField
    val jianfeiConvertButton: Any = @Composable { _: RowScope -> Text(LocaleText.pick("简繁转换", "簡繁轉換")) }

    /** Navigation-bar colour of the simplified-character table page. */
    val jiziBackgroundLambda: @Composable () -> androidx.compose.ui.graphics.Color = { MaterialTheme.colorScheme.surface }

    /** Status-bar colour of the variant table page. */
    val yitiziTopBar: @Composable () -> androidx.compose.ui.graphics.Color? = { MaterialTheme.colorScheme.surface }

    /** Title and save action of the puzzle page's top bar. */
    @JvmField
    val puzzleHeaderLambda: Any = @Composable { Text(app.resource.UiHelper.localize("puzzle")) }

    @JvmField
    val puzzleActionLambda: Any = @Composable { Text(LocaleText.pick("保存", "保存")) }

    /** Empty space the height of a top app bar (material3 TopAppBar: 64 dp), put under the toolbar. */
    @JvmField
    val toolbarSpacerLambda: Any = @Composable {
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(64.dp))
    }
}
