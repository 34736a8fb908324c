/*
 * Builds the singles page's thumbnail row. Invoke reads the activity model's singles, adds one
 * item per single and frames the item at index with a thicker primary-coloured border. A tap
 * writes that item's position into the model's currentIndex and then sets the given flag to false.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.util.getThumbnailUrl
import coil.compose.AsyncImage
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * The thumbnail strip of the singles page: one thumbnail per single of the page, the one at
 * [index] framed; a tap shows that single and closes the strip ([state] false).
 */
@Suppress("UNUSED_PARAMETER")
class LazyRowItemsLambda(
    private val activity: SingleActivity,
    private val index: Int,
    private val context: Context,
    private val state: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The items and their clicks both index into this one list, so position i in the row is
        // the value written to currentIndex.
        val singles = activity.viewModel.singles.toList()
        scope.items(singles.size) { i ->
            val single = singles[i]
            // Unselected thumbnails keep a thin outline border, so only the border's width and
            // colour mark the current one.
            AsyncImage(
                getThumbnailUrl(single),
                null,
                Modifier
                    .padding(horizontal = 3.dp)
                    .size(46.dp)
                    .border(
                        if (i == index) 2.dp else 0.5.dp,
                        if (i == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        RoundedCornerShape(2.dp)
                    )
                    .clickable {
                        // Selection is by position in the list read above: tapping the third
                        // thumbnail sets currentIndex to 2.
                        activity.viewModel.currentIndex.intValue = i
                        state.value = false
                    },
                contentScale = ContentScale.Fit,
            )
        }
    }
}
