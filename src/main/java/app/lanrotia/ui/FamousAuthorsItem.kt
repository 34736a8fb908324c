/*
 * Builds the lazy-list item body for one author group. It is a start-aligned row that shows the
 * entry key with its author count. The first item (index 0) gets no top padding so the list starts
 * flush, and later items get 10dp above.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.home.CalligrapherHeader

/**
 * Header row of one author group in the famous-authors list.
 */
fun famousAuthorsItem(
    index: Int,
    entry: Map.Entry<String, List<String>>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(
            start = 8.dp, top = if (index == 0) 0.dp else 10.dp, bottom = 5.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The count is the size of the entry's author list; for example, four names show 4.
        CalligrapherHeader(entry.key, entry.value.count())
    }
}
