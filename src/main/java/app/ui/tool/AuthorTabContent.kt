/*
 * Draws one tab label whose text is the entry's key, rendered through the HTML helper. `index` is
 * compared with the shared `selectedState` to choose the styling. The matching tab gets a white
 * rounded border and medium weight; the others get normal weight and no border.
 */
package app.ui.tool

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.annotatedStringFromHtml
import app.theme.AppTextStyles

internal class AuthorTabContent(
    private val index: Int,
    private val selectedState: MutableIntState,
    private val entry: Map.Entry<*, *>,
) : @Composable (ColumnScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    /**
     * Because it reads `selectedState.intValue` during composition, the tab recomposes whenever
     * the shared selection index changes.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // This padding is applied before the border, so it becomes space outside the outline
        // rather than inside it.
        val baseModifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 5.dp, vertical = 6.dp)

        // The selected tab gets a rounded white outline
        val tabModifier = if (index == selectedState.intValue)
            baseModifier.border(1.dp, Color.White, RoundedCornerShape(5.dp))
        else
            baseModifier

        // The padding added here comes after the border and so sits inside the outline.
        Box(
            modifier = tabModifier
                .padding(horizontal = 5.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The key is turned into text with `toString()`, so the entry's key may be of any
            // type.
            Text(
                text = annotatedStringFromHtml(15.sp, entry.key.toString()),
                modifier = Modifier,
                fontSize = 15.sp,
                fontWeight = if (index == selectedState.intValue) FontWeight.Medium else FontWeight.Normal,
                style = AppTextStyles.tabLabel
            )
        }
    }
}
