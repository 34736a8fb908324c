/*
 * Renders the dashboard's settings section for one DashboardItem inside a lazy list: invoking a
 * DashboardSettingsItem calls settingsPage, which draws a localized "settings" header and then
 * that item's row inside a rounded column.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.resource.UiHelper

// Settings section of the dashboard list for the given dashboard item.
class DashboardSettingsItem(private val page: DashboardItem) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsPage(scope, page)
    }
}

@Composable  
private fun settingsPage(scope: LazyItemScope, skin: DashboardItem) {  
    headerView(UiHelper.localize("settings"))  
    // Padding comes before clip, so the 15dp corner rounding applies to the column inside the 15dp
    // horizontal inset rather than at the screen edges.
    Column(  
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)  
            .clip(RoundedCornerShape(15.dp)),  
        verticalArrangement = Arrangement.Top,  
        horizontalAlignment = Alignment.Start  
    ) {  
        dashboardRowItem(skin)  
    }  
}
