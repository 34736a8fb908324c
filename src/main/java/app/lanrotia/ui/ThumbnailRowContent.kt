/*
 * Builds the items of a lazy row from a list of singles: one 48 dp thumbnail per single, with a
 * thicker border when its index equals currentIndex. The border reads currentIndex.intValue during
 * composition, so writing that state on a tap redraws the outlines. The same tap also moves the
 * activity's view pager, which keeps the strip and the pager on the same page.
 */
package app.lanrotia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.image.AsyncImageView
import app.util.thumbnailUrl
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * The thumbnail strip of the single page: one thumbnail per single, the shown one outlined red;
 * a tap shows that single. [count] is the bar's refresh key.
 */
class ThumbnailRowContent(
    private val count: Int,
    private val works: List<LanrotiaSingle>,
    private val activity: SingleActivity,
    private val currentIndex: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items carry no key, so they are identified by position; an empty list adds no items.
        scope.itemsIndexed(works) { index, single ->
            val selected = index == currentIndex.intValue
            AsyncImageView(
                single.thumbnailUrl(),
                Modifier.padding(horizontal = 4.dp).size(48.dp)
                    .border(if (selected) 1.5.dp else 0.5.dp, if (selected) Color.Red else Color.White, SingleActivity.pageShape)
                    .clip(SingleActivity.pageShape)
                    .clickable {
                        currentIndex.intValue = index
                        // Passing false jumps the pager straight to the page without a
                        // smooth-scroll animation.
                        activity.binding.viewPager.setCurrentItem(index, false)
                    },
                null,
            )
        }
    }
}
