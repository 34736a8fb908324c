package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The "generate" button content (keyboard icon and the jizi title, JiziTitleButtonContent), for the Java lambda holders. */
object KeyboardButtonContent {
    @JvmField
    val instance: Any = @Composable { row: RowScope -> with(JiziTitleButtonContent) { row.invoke() } }
}
