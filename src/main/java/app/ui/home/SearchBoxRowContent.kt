/*
 * Lays out the search action strip. A thin divider shows only once there is a query and a search
 * has run. A rounded, primary-colored button follows, holding a search icon and a localized label.
 * Tapping the button passes the current query text to onOpenSettings.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.resource.UiHelper
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.ColorFilters
import com.galterel.shufa.R
import com.galterel.shufa.ui.home.HomeViewModel

@Composable
fun SearchBoxRowContent(viewModel: HomeViewModel, onOpenSettings: (String) -> Unit, query: MutableState<String>) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        if (query.value.isNotEmpty() && viewModel.hasSearched.value) {
            VerticalDivider(modifier = Modifier.padding(horizontal = 3.dp).height(15.dp), thickness = 0.5.dp, color = Color.LightGray)
        }
        // Modifier order matters here. The outer padding sits outside the clipped background. The
        // clickable area covers the whole colored shape. The inner 8.dp padding adds space inside
        // the color around the icon and label. The query is read when the tap happens, so the
        // latest text is passed.
        Row(modifier = Modifier.padding(horizontal = 5.dp, vertical = 4.dp).clip(MaterialTheme.shapes.medium).background(MaterialTheme.colorScheme.primary).fillMaxHeight().clickable { onOpenSettings(query.value) }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The icon is tinted white to stand out on the primary background. Its end padding
            // sits inside its 13.5.dp size, which shrinks the visible glyph.
            Image(painter = loadPainter(R.drawable.ic_search), contentDescription = null, modifier = Modifier.size(13.5.dp).padding(end = 4.dp), colorFilter = ColorFilters.tintOf(Color.White))
            Text(text = UiHelper.localize("search"), color = AppColors.onPrimaryText(), fontSize = 13.sp)
        }
    }
}
