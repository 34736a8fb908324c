/*
 * Draws a 36dp full-width header row for one group in a lazy list, on the surface-container
 * background, with a label derived from the group number. Two reserved numbers, 255 and 254, map
 * to fixed labels, and any other number is turned into a numeral followed by a suffix.
 */
package app.ui.home

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.locale.LocaleText.localized
import app.resource.toChineseNumeral

@Composable
fun LazyItemScope.CategoryStickyHeader(group: Int) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .height(36.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        // Group 12, for example, takes the else branch and shows 12.toChineseNumeral() followed by
        // the localized suffix.
        Text(
            // localized picks the simplified or the traditional form
            text = when (group) {
                // 255 uses the same text in both script forms, so it skips localized.
                255 -> "其他"
                254 -> localized("难检字", "難檢字")
                else -> group.toChineseNumeral() + localized("画", "畫")
            },
            color = AppColors.headerTextColor()
        )
    }
}
