/*
 * Shows one group of calligraphers in a lazy list item by placing AuthorFilterContent for that
 * group inside a padded AutoLayout.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.view.compose.AutoLayout
import com.galterel.shufa.model.BaseViewModel

@Composable
fun LazyItemScope.FilterAuthorItemContent(authors:Map.Entry<String, List<app.calligraphy.Calligrapher>>, selAuthor: List<app.calligraphy.Calligrapher>, viewModel: BaseViewModel){
    // AutoLayout receives a 15 dp side inset, a 12 dp minimum width and 8 dp maximum child
    // spacing, and decides the placement itself.
    AutoLayout(Modifier.padding(horizontal = 15.dp), minWidth = 12.dp, maxChildSpacing = 8.dp) {
        AuthorFilterContent(authors, selAuthor, viewModel)
    }
}
