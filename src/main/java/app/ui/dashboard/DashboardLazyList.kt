/*
 * Fills the dashboard's lazy list in a fixed order: the group header, the date converter, the
 * settings row, a shared "more" item from DashboardSingletons, and then a grid of the menu items.
 * Each grid cell is drawn by a new DashboardItemContent bound to the same context.
 */
package app.ui.dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dashboard.DashboardSingletons as SingletonLambda
import app.view.compose.autoColumnGrid

class DashboardLazyList(val items: ArrayList<DashboardItem>,val gridWidth:Float, val menuGridColor:Color, val footerColor:Color, val context:Context, val progressBarItem: DashboardItem, val betaActivatedItem:DashboardItem, val settingsItem:DashboardItem) : (LazyListScope) -> Unit {
override fun invoke(scope: LazyListScope){
    scope.item { GroupHeader(context,footerColor) }
    scope.item { DateConverter(progressBarItem,betaActivatedItem) }
    scope.item { DashboardSettingsItem(settingsItem)(this) }
    scope.item(content = SingletonLambda.dashboardMoreItem)
    // The grid's total width is gridWidth minus 20, so 360 gives 340dp, and each cell is at least
    // 80dp wide. padding comes before clip so the 15dp side margins stay outside the rounded
    // menuGridColor background.
    scope.autoColumnGrid(
        items,
        rowSpacing =10.dp, totalWidth = (gridWidth-20f).dp,

        minItemWidth = 80.dp,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp,vertical=0.dp).clip(RoundedCornerShape(15.dp)).background(menuGridColor),
        content = { width, index, item -> DashboardItemContent(context)(width, index, item) },
    )

}
}
