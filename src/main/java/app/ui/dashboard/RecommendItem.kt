/*
 * Draws one tappable recommendation row with an icon loaded from a URL or path, a name tinted by
 * position, and an optional description; tapping anywhere on the row opens the item's external
 * link.
 */
package app.ui.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.resource.rememberAsyncImagePainter
import app.theme.AppColors
import app.theme.AppTextStyles
import com.galterel.shufa.util.AppRecommendItem

@Composable
fun RecommendItem(item: AppRecommendItem, colorIndex: Int) {
    // Read during composition because the click lambda runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // Clickable comes before padding, so the tap area includes the 15dp and 10dp padding around
    // the content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openExternalLink(context, item) }
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        // Decorative icon; a null contentDescription makes accessibility services skip it, and the
        // name text carries the meaning.
        Image(
            painter = rememberAsyncImagePainter(item.icon),
            contentDescription = null,
            modifier = Modifier.size(45.dp)
        )
        horizontalSpacer(width = 15.dp)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The caller's colorIndex picks the tint, so rows with different indexes get different
            // name colors.
            Text(
                item.name,
                color = AppColors.byIndex(colorIndex),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
            // With a null desc only the name is shown, and the column shrinks to that single line.
            item.desc?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    style = AppTextStyles.caption,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
    }
}
