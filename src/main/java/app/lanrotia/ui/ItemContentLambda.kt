/*
 * Draws one grid cell from an item and two untyped slots whose types depend on kind. Kind 0 builds
 * a bordered, clickable column for a single: its index, its thumbnail and its display character,
 * with both texts tinted by the kind of the single's work. Every other kind casts the item to a
 * calligrapher and hands it to renderItem, which fills an author card. The slots are cast on each
 * call, so a caller must pass the types its kind expects, or the cast throws.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyTextUtils
import app.lanrotia.common.rememberImagePainter as rememberThumbnailPainter
import app.theme.AppTextStyles
import app.theme.imageBorder
import app.ui.actions.UiActionHandler
import app.ui.components.AuthorCard
import app.ui.components.AuthorCardStyle
import app.ui.components.ItemBorderShape
import app.ui.compose2.ActionLambda
import app.lanrotia.ui.AuthorActionLambda as SearchResultClick
import app.util.getThumbnailUrl
import app.util2.nameColor
import app.util2.toWorkKind
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

// kind 0: a single in the all-singles grid; kind 1: an author in the search results; other kinds: an author on the calligrapher page.
internal class ItemContentLambda(
    private val kind: Int,
    private val local0: Any,
    private val local1: Any
) {
    /**
     * Shaped like a grid cell callback: cell width, column index and item.
     */
    @Composable
    operator fun invoke(width: Dp, colIndex: Int, arg: Any?) {
        when (kind) {
            0 -> {
                val bi: LanrotiaSingle = arg as LanrotiaSingle
                // Kind 0 expects the all-singles view model and its work list in the slots. The
                // handler and its click lambda are rebuilt on every recomposition.
                val handler: UiActionHandler = UiActionHandler(
                    local0 as AllSingleViewModel,
                    local1 as List<LanrotiaWork>,
                    bi,
                    1
                )
                val l: () -> Unit = ItemClickLambda(handler, bi, 0)
                // clickable comes before border and padding, so the whole cell takes the tap while
                // the 2 dp padding insets only the content.
                val modifier: Modifier = Modifier
                    .width(width)
                    .wrapContentHeight()
                    .clickable(onClick = l)
                    .border(0.5.dp, MaterialTheme.colorScheme.imageBorder, ItemBorderShape)
                    .padding(2.dp)
                Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
                    val value20: String = bi.index.toString()
                    // The index label is tinted from the work's kind, with onSurfaceVariant passed
                    // as the base color.
                    val m: Color = nameColor(
                        toWorkKind(CalligraphyTextUtils.getWorkOfSingle(bi)),
                        MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        value20,
                        color = m,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.itemLabel
                    )
                    val thumbnailUrl = rememberThumbnailPainter(getThumbnailUrl(bi))
                    verticalSpacer(1.dp)
                    // The minimum height follows the cell width, so a 90 dp cell reserves at least
                    // 70 dp for the picture. clipToBounds keeps a larger picture inside the cell.
                    Image(
                        thumbnailUrl,
                        null,
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clipToBounds()
                            .heightIn(min = width - 20.dp)
                            .padding(horizontal = 2.dp)
                    )
                    verticalSpacer(1.dp)
                    val workName: String = CalligraphyTextUtils.displayChar(bi)
                    // The name uses onSurface as its base color and is drawn at 80 percent alpha.
                    val m2: Color = nameColor(
                        toWorkKind(CalligraphyTextUtils.getWorkOfSingle(bi)),
                        MaterialTheme.colorScheme.onSurface
                    ).copy(alpha = 0.8f)
                    Text(
                        workName,
                        color = m2,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.itemLabel
                    )
                }
            }

            else -> renderItem(width, arg as Calligrapher)
        }
    }

    @Composable
    private fun renderItem(width: Dp, author: Calligrapher) {
        // Only reached for non-zero kinds, so the else branch covers every kind other than 1.
        when (kind) {
            1 -> {
                val viewModel = local0 as LanrotiaMainViewModel
                // Search results never show a card as selected. The click goes to
                // SearchResultClick with the Context from local1 and the author.
                AuthorCard(
                    viewModel.authorCardStyle.value,
                    width,
                    author,
                    false,
                    SearchResultClick(local1 as Context, author, 3)
                )
            }

            else -> {
                val selectedFont2 = local0 as MutableState<List<Calligrapher>>
                // The card is marked selected when the shared list contains this author, using the
                // list's equality check.
                val isSelected: Boolean = selectedFont2.value.contains(author)
                val style = (local1 as MutableState<AuthorCardStyle>).value
                // Remembered per author, so recompositions reuse one callback for the same
                // calligrapher and build a new one when the cell shows another.
                val onRemove: (Calligrapher) -> Any? = remember(author) {
                    ActionLambda(10, author, selectedFont2)
                }
                AuthorCard(style, width, author, isSelected, onRemove)
            }
        }
    }
}
