package app.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin entry to the flow layout AutoLayoutHelper.autoLayout (compiled-Compose Java, which Kotlin
 * cannot call with named arguments or a composable lambda). [xGap] is the gap between items in a
 * row, [yGap] between rows; supplier and onInput keep their defaults (NullSupplier, IgnoreInput).
 * Kotlin callers import this object under the name AutoLayoutHelper.
 */
object AutoLayout {
    /**
     * The callers name the gaps in three ways; each pair overrides [xGap]/[yGap] when given:
     * horizontalSpace/horizontalSpacing/mainAxisSpacing between items in a row, verticalSpace/
     * verticalSpacing/crossAxisSpacing between rows.
     */
    @Composable
    fun autoLayout(
        modifier: Modifier = Modifier,
        xGap: Dp = 3.dp,
        yGap: Dp = 5.dp,
        verticalSpace: Dp? = null,
        horizontalSpace: Dp? = null,
        verticalSpacing: Dp? = null,
        horizontalSpacing: Dp? = null,
        mainAxisSpacing: Dp? = null,
        crossAxisSpacing: Dp? = null,
        content: @Composable () -> Unit,
    ) {
        val rowGap = horizontalSpace ?: horizontalSpacing ?: mainAxisSpacing ?: xGap
        val lineGap = verticalSpace ?: verticalSpacing ?: crossAxisSpacing ?: yGap
        val body: Any = content
        @Suppress("UNCHECKED_CAST")
        AutoLayoutHelper.autoLayout(
            modifier, rowGap.value, lineGap.value, null, null,
            body as Function2<Composer, Int, Unit>, currentComposer, 0, 8 or 16,
        )
    }
}
