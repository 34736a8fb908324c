/*
 * Renders one list header row: a calligrapher header over a light divider, with fixed vertical
 * gaps around them.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.LightHorizontalDivider
import app.ui.home.CalligrapherHeader

/**
 * 显示作者与碑帖数目的列表项目
 * @param header 显示的作者
 * @param authors 这个作者下有多少碑帖
 */
@Composable
fun AuthorHeaderItem(header: String, authors: List<*>) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        verticalSpacer(8.dp)
        // Only the list's size is passed on, so element types are never read; an empty list shows
        // a count of 0.
        CalligrapherHeader(key = header, size = authors.size)
        verticalSpacer(5.dp)
        //画下画线
        LightHorizontalDivider(0.dp)
        verticalSpacer(5.dp)
    }
}
