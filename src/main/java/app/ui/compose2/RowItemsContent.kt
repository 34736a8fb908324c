package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.galterel.shufa.ui.tool.PuzzleItem

/**
 * One cell of a history entry's thumbnail strip (ListLayoutLambda kind 1): a puzzle item shows its
 * thumbnail, any other item its text.
 */
class RowItemsContent(private val items: List<Any?>) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        if (item is PuzzleItem) {
            AsyncImage(
                model = item.thumbnailUrl.ifEmpty { item.url },
                contentDescription = item.char.toString(),
                modifier = Modifier.padding(horizontal = 2.dp).size(40.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            Text(text = item?.toString().orEmpty(), fontSize = 20.sp, modifier = Modifier.padding(horizontal = 4.dp))
        }
    }
}
