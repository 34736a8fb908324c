/*
 * Draws one Material tab for each entry in types, in list order, all sharing one interaction
 * source. A tab counts as selected when its script equals selectedFont's current value. A click
 * only hands the script to the view model, so the highlight moves only when selectedFont is
 * changed elsewhere.
 */
package app.lanrotia.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import app.calligraphy.CalligraphyScript

class LanrotiaTabRow (
    private val types: List<CalligraphyScript?>,
    private val interactionSource: MutableInteractionSource,
    private val selectedFont: MutableState<CalligraphyScript?>,
    private val viewModel: LanrotiaMainViewModel
) {

    @Composable
    operator fun invoke() {
        types.forEach { script ->

            val selected = selectedFont.value == script
            // The 40 dp minimum width, single line and ellipsis keep long names from stretching or
            // wrapping a tab.
            Tab(
                selected = selected,
                onClick = {
                    viewModel.buildSelectedCalliTabInfo(script)
                },
                interactionSource = interactionSource,
                modifier = Modifier
                    .widthIn(min = 40.dp)
            ) {
                // A null entry stands for the unfiltered tab and shows the "全部" label, since it
                // has no longChinese name.
                Text(
                    text = script?.longChinese ?: app.locale.LocaleText.pick("全部", "全部"),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 14.sp,
                )
            }

        }
    }
}
