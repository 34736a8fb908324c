/*
 * Draws the header of one search-result group: the map entry's key and its item count, framed by
 * spacers and a divider on the surface colour.
 */
package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.home.CalligrapherHeader
import app.resource.LightHorizontalDivider

// 搜索结果列表头部
@Composable
fun SearchResultHeader(lanrotiaFileNamesMap: Map.Entry<String, Collection<*>>) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        verticalSpacer(8.dp)
        // Only the size of the entry's collection is used here, not its elements.
        CalligrapherHeader(lanrotiaFileNamesMap.key, lanrotiaFileNamesMap.value.size)
        verticalSpacer(5.dp)
        LightHorizontalDivider(0.dp)
        verticalSpacer(5.dp)

    }
}
