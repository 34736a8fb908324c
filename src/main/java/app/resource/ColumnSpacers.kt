package app.resource

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Kotlin form of UiHelper.fillColumnSpacer (compiled-Compose Java, which Kotlin composables cannot
 * call): a spacer that takes the column's remaining height (weight 1, fill).
 */
@Composable
fun ColumnScope.fillColumnSpacer() {
    Spacer(Modifier.weight(1f, true))
}
