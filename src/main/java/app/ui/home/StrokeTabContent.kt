/*
 * Renders one stroke-tab entry as a centered column with a 5dp vertical margin. The first element
 * of the entry's array is a 16sp label, and the entry's Char key follows in parentheses at 12sp.
 * Selection only switches both texts between Medium and Normal weight.
 */
package app.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.AppSettings
import widget.ChineseTables
import com.galterel.shufa.model.ChineseVersion

internal class StrokeTabContent(
    private val entry: Map.Entry<Char, Array<Any>>,
    private val selected: Boolean,
) : @Composable (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changedFallback: Int) {
        val fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
        Column(
            modifier = Modifier.padding(vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val value = entry.value
            // The array must be non-empty with a String first: an empty array throws
            // NoSuchElementException, and another type throws ClassCastException.
            var text = value.first() as String
            // Show traditional characters when that version is selected
            if (AppSettings.getChineseVersion() == ChineseVersion.Traditional) {
                // Each table entry replaces every occurrence of its key in the running text, in
                // the table's iteration order, so later entries also see the output of earlier
                // ones.
                for (it in ChineseTables.simplifiedToTraditional.entries) {
                    text = text.replace(it.key, it.value)
                }
            }
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = fontWeight,
            )
            // The key is not converted, so key 'A' always shows as "(A)", whatever the Chinese
            // version.
            Text(
                text = "(" + entry.key + ")",
                modifier = Modifier.wrapContentHeight(),
                fontSize = 12.sp,
                fontWeight = fontWeight,
            )
        }
    }
}
