package app.ui.tool

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.JiziPageViewModel

/**
 * Composable wrapper for filter content views.
 * Mode 0: FilterAuthorView
 * Other modes: FilterFontView
 */
internal class JiziFilterContent(
    private val mode: Int,
    private val model: JiziPageViewModel,
) {
    @Composable
    operator fun invoke() {
        // Only exactly 0 selects the author filter; any other value, including negatives, shows
        // the font filter.
        when (mode) {
            0 -> FilterAuthorView(model)
            else -> FilterFontView(model)
        }
    }
}
