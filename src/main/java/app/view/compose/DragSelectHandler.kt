/*
 * Turns down and move events over a vertical stack of equal-height rows into a row index, and
 * reports each new index once through onIndexChanged. Any other action that follows an index
 * change starts a coroutine running ResetAfterDelay on indexState. The job is kept in jobState, so
 * the next down or move event cancels it.
 */
package app.view.compose

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DragSelectHandler(
    private val itemCount: Int,
    private val onIndexChanged: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val heightPx: MutableState<Int>,
    private val jobState: MutableState<Job?>,
    private val indexState: MutableState<Int?>,
    private val flagState: MutableState<Boolean>,
    private val delayMillis: Long
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        when {
            event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE -> {
                // No index is computed unless the row height is positive.
                if (heightPx.value > 0) {
                    jobState.value?.cancel()
                    // Each item occupies heightPx pixels vertically.
                    val newIndex = (event.y / heightPx.value).toInt()

                    if (newIndex > -1 && newIndex < itemCount) {
                        if (newIndex != indexState.value) {
                            indexState.value = newIndex
                            onIndexChanged(indexState.value!!)
                            flagState.value = true
                        }
                    }
                }
            }
            else -> {
                if (flagState.value) {
                    jobState.value = scope.launch(Dispatchers.Default) {
                        val resetAction = ResetAfterDelay(
                            delayMillis = delayMillis,
                            indexState = indexState
                        )
                        resetAction()
                    }
                }
            }
        }
        // Returning true claims every event, including the ones ignored above.
        return true
    }

}
