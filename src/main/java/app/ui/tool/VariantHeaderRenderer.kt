/*
 * Draws the clickable header row of a collapsible group in a lazy list. The row shows the Chinese
 * name of a letter, the item count and an expand indicator. A tap anywhere on the full-width row
 * flips the shared expanded state, and the indicator is given the inverse of that state.
 */
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.chineseNameOf
import app.ui.tool.ExpandableIcon as ExpandIndicator
import app.lanrotia.ui.horizontalSpacer
import app.resource.annotatedStringFromHtml
import app.theme.AppColors

class VariantHeaderRenderer(
    private val letter: Char,
    private val items: List<*>,
    private val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val itemCount = items.size
        // the number of variants is shown in small type after the name
        val countText = if (itemCount > 0) "<small>($itemCount)</small>" else ""
        val displayName = chineseNameOf(letter.toString())
        val htmlText = displayName + countText
        val headerName = annotatedStringFromHtml(14.sp, htmlText)

        // Keyed on the state object, so the same toggle lambda is reused across recompositions
        // until a different MutableState is passed in.
        val variantClickAction = remember(expanded) { { expanded.value = !expanded.value } }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer).clickable(onClick = variantClickAction).fillMaxWidth().height(35.dp)
        ) {
            Spacer(Modifier.width(12.dp))
            // The weight takes all remaining width, which pushes the indicator and the trailing
            // spacer to the right edge.
            Text(text = headerName, modifier = Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppColors.textColor())
            ExpandIndicator(!expanded.value)
            horizontalSpacer(10.dp)
        }
    }
}
