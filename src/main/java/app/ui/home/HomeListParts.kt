package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* The pieces of HomeListContent's plain (non-sticky) group list. */

/** A group's header row: its title; a tap folds or unfolds the group. */
@Composable
internal fun ContextAction(expanded: MutableState<Boolean>, itemKey: String) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { expanded.value = !expanded.value }.padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(itemKey, Modifier.weight(1f), fontSize = 14.sp)
        Icon(if (expanded.value) Icons.Rounded.KeyboardArrowUp else Icons.Rounded.KeyboardArrowDown, null)
    }
}

/** The rule closing a group. */
@Composable
internal fun MenuIcons() = ArticleMenuIcons()

/** A grid cell body of the given ItemContentLambda kind, as the grid's cell composable. */
internal fun <T> ItemContentLambda(index: Int, singles: Any, state: Any): @Composable (Dp, Int, T) -> Unit =
    { width, column, item -> app.lanrotia.ui.ItemContentLambda(index, singles, state)(width, column, item) }

/** The search-kind menu's entry: switches to the other kind (汉字 ⇄ 部件) and closes the menu. */
@Suppress("UNUSED_PARAMETER")
internal fun GroupHeader(dictState: MutableState<widget.DictSearchKind>, expanded: MutableState<Boolean>, stringResourceId: Int): () -> Unit =
    { dictState.value = dictState.value.getOtherwise(); expanded.value = false }
