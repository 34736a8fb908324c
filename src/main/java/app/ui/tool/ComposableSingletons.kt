package app.ui.tool

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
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
}
