/*
 * Renders one outlined toggle button for each calligrapher in a grouped entry. Each click is sent
 * to the view model's toggleAuthor, and the selection list the caller passes back in decides which
 * buttons are filled.
 */
package app.ui.tool

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher
import com.galterel.shufa.model.BaseViewModel

/**
 * 作者筛选按钮列表。
 *
 * 为条目中的每位作者展示一个描边按钮，已选中的作者以主色填充。
 *
 * @param entry 作者分组条目
 * @param selectedAuthors 已选中的作者列表
 * @param viewModel 处理按钮点击的 ViewModel
 */
@Composable
fun AuthorFilterContent(
    entry: Map.Entry<String, List<Calligrapher>>,
    selectedAuthors: List<Calligrapher>,
    viewModel: BaseViewModel
) {
    // Only the entry's value list is read and its key is ignored, so an empty author list draws no
    // buttons.
    for (author in entry.value) {
        // Selection is a linear equality lookup in selectedAuthors for each author, and its result
        // drives both the container fill and the label.
        val isSelected = selectedAuthors.contains(author)
        // The border is 0.8dp for highlighted authors and 0.3dp for the rest, always in the
        // primary colour.
        OutlinedButton(
            onClick = {
                viewModel.toggleAuthor(author)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 20.dp),
            shape = MaterialTheme.shapes.large,
            colors = ButtonDefaults.outlinedButtonColors().copy(
                contentColor = MaterialTheme.colorScheme.primary,
                containerColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
            ),
            border = BorderStroke(
                if (author.isHighlighted) 0.8.dp else 0.3.dp,
                MaterialTheme.colorScheme.primary
            ),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp)
        ) {
            // The author and the same isSelected flag are forwarded to FilterAuthorButton to build
            // the label.
            FilterAuthorButton(isSelected, author)
        }
    }
}
