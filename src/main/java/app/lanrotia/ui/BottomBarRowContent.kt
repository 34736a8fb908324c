/*
 * Draws a full-width bar that hosts a horizontally scrolling list, for use inside
 * animated-visibility content. On each composition it reads the current Android context and passes
 * it to LazyRowItemsLambda, along with the stored activity, index and state, and that lambda
 * builds the list items.
 */
package app.lanrotia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.galterel.shufa.ui.lanrotia.SingleActivity

class BottomBarRowContent(
    private val activity: SingleActivity,
    private val index: Int,
    private val state: MutableState<Boolean>
) {

    /**
     * Because this is an AnimatedVisibilityScope extension, it can only be called where such a
     * scope is the receiver.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val context = LocalContext.current
        // Padding comes before height, so the 50 dp applies to the inner content. The bar
        // therefore measures 50 + 8 + 8 = 66 dp tall, with the content inset 10 dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.backgroundColor())
                .padding(vertical = 8.dp)
                .padding(horizontal = 10.dp)
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            LazyRow(
                content = LazyRowItemsLambda(
                    activity,
                    index,
                    context,
                    state
                )
            )
        }
    }
}
