/*
 * Draws a vertical strip of short index labels beside a preview area. A touch down or move on the
 * strip turns its y position into an entry index, using the height that the labels report after
 * layout. It calls onSelect when that index changes, and fades in the matching full label from
 * items. On release or cancel, a coroutine hides the preview after durationMillis. The next touch
 * cancels that coroutine, so a quick re-touch keeps the preview visible.
 */
package app.view.compose

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTextStyles
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The preview text comes from items at the selected index. If items is shorter than shortItems,
 * getOrElse shows an empty string.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SidebarIndexer(
    shortItems: List<String>,
    items: List<String> = shortItems,
    onSelect: (Int) -> Unit,
    fontSize: TextUnit = 11.sp,
    spacing: Dp = 2.dp,
    durationMillis: Long = 300L // 相关显示闪烁时间
) {
    // True while a touch is active and until the hide delay ends. Together with a valid index, it
    // controls the preview.
    var animate = remember { mutableStateOf<Boolean>(false)}
    // height of one index entry
    var gScrollY = remember { mutableStateOf<Int>(0)}
    val coroutineScope = rememberCoroutineScope()
    // Selected index, which is -1 until the first touch maps to an entry. It keeps its value after
    // release.
    var mInitiated= remember { mutableStateOf<Int>(-1)}
    // Entry count, used to clamp the computed index into range.
    val mInitiatedSize = shortItems.size

    // pending job that hides the index preview
    var hideJob = remember { mutableStateOf<Job?>(null) }
    Row(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxHeight().weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
            // The preview needs both an active touch and an index that has already been picked.
            AnimatedVisibility(visible = animate.value && mInitiated.value > -1,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                Text(
                    items.getOrElse(mInitiated.value) { "" },
                )
            }
        }
        // The weighted Row takes the spare width, so this strip sits at the right edge, centred
        // vertically.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .align(Alignment.CenterVertically),// 垂直居中
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .pointerInteropFilter { event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                                // Cancels a pending hide, so a touch within durationMillis of the
                                // last release keeps the preview visible.
                                hideJob.value?.cancel()
                                animate.value = true
                                val itemHeight = gScrollY.value
                                // Before the first layout the height is 0, so touches select
                                // nothing and no division by zero happens. An empty list is
                                // skipped too.
                                if (itemHeight > 0 && mInitiatedSize > 0) {
                                    // Example: with itemHeight 40 and y 130, 3.25 truncates to 3.
                                    // A y above or below the strip clamps to 0 or the last index.
                                    val index = (event.y / itemHeight).toInt().coerceIn(0, mInitiatedSize - 1)
                                    // Fires onSelect only on a change, so sliding within one entry
                                    // does not repeat the callback.
                                    if (index != mInitiated.value) {
                                        mInitiated.value = index
                                        onSelect(index)
                                    }
                                }
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // Keeps the job so that the next down or move can cancel the hide.
                                hideJob.value = coroutineScope.launch {
                                    delay(durationMillis)
                                    animate.value = false
                                }
                            }
                        }
                        // Consuming every event keeps the move and up events flowing to this
                        // column.
                        true
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each label writes its height into gScrollY, and the last one reported wins.
                // Because onGloballyPositioned comes before padding, the measured height includes
                // the vertical spacing on both sides.
                shortItems.forEach { i ->
                    Text(
                        i,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .onGloballyPositioned(remember { { coordinates: LayoutCoordinates -> gScrollY.value = coordinates.size.height } })
                            .padding(horizontal = 5.dp, vertical = spacing),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = fontSize,
                        style = AppTextStyles.indexTextStyle,
                    )
                }
            }
        }
    }
}
