/*
 * Lays out the tool list as a divider above a lazy column. The column's items come from a
 * LazyContentBuilder built from the view model, the divider spacing and the context. Only the top
 * inset of contentPadding is applied, and it goes on the outer column.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.LazyContentBuilder
import app.resource.NormalHorizontalDivider
import com.galterel.shufa.ui.article.MainArticleViewModel

@Composable
fun ToolListContent(
    viewModel: MainArticleViewModel,
    context: Context,
    dividerSpacing: Float,
    contentPadding: PaddingValues
) {
    Column(
        modifier = Modifier.padding(
            start = 0.dp,
            top = contentPadding.calculateTopPadding(),
            end = 0.dp,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NormalHorizontalDivider()
        // The divider sits outside the lazy list, so it stays fixed while the list scrolls beneath
        // it.
        LazyColumn(
            content = LazyContentBuilder(3, viewModel, dividerSpacing, context)
        )
    }
}
