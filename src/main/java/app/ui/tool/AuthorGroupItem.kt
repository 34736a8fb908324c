/*
 * Renders one author group's heading in a lazy list: the map entry's key becomes the name and its
 * list size the count, indented 8 dp, with 10 dp above and 5 dp below.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer
import app.calligraphy.Calligrapher as JiziManaging

@Composable
internal fun LazyItemScope.AuthorGroupItem(entry: Map.Entry<String, List<JiziManaging>>) {
    val key = entry.key
    val list = entry.value
    Column(
        modifier = Modifier.padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        verticalSpacer(10.dp)
        // An empty list still gets a header, with count 0.
        CalligrapherHeader(name = key, count = list.size)
        verticalSpacer(5.dp)
    }
}
