package app.locale

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.SlidingTextLambda
import app.ui.home.runWithComposer

/** Small shared helpers: a coroutine delay and the wheel picker (and its title) that compiled lambdas call. */
object CoroutineTimers {
    /** Suspends for [millis] milliseconds. */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** A picker's title line. */
    @Composable
    fun Title(text: String, modifier: Modifier) {
        Text(text = text, modifier = modifier, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

    /** One row of the picker wheel (compiled form: explicit composer and change flags). */
    fun PickerItem(text: String, modifier: Modifier, composer: Composer, changed: Int) =
        runWithComposer(composer) { Text(text = text, modifier = modifier, fontSize = 18.sp) }

    /**
     * Wheel picker over [items] showing [value] with its neighbours; a vertical drag past a third of
     * the row height selects the previous or next item and reports it through [onClick].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> Picker(
        modifier: Modifier,
        textProvider: (T) -> String,
        value: T,
        onClick: (T) -> Unit,
        color: Long,
        values: Iterable<T>,
        textStyle: TextStyle,
        composer: Composer,
        changed: Int,
        flags: Int,
    ) = runWithComposer(composer) {
        val items = remember(values) { values.toList() }
        val drag = remember { mutableFloatStateOf(0f) }
        val rowHeight = 40f
        val index = items.indexOf(value).coerceAtLeast(0)
        Box(
            modifier = modifier.pointerInput(items, value) {
                detectVerticalDragGestures(
                    onDragEnd = {
                        val moved = drag.floatValue
                        drag.floatValue = 0f
                        val next = when {
                            moved > rowHeight / 3 -> index - 1
                            moved < -rowHeight / 3 -> index + 1
                            else -> index
                        }
                        if (next != index && next in items.indices) onClick(items[next])
                    },
                    onVerticalDrag = { _, amount -> drag.floatValue = (drag.floatValue + amount).coerceIn(-rowHeight, rowHeight) },
                )
            },
            contentAlignment = Alignment.Center,
        ) {
            val body = SlidingTextLambda(index, { textProvider(it as T) }, items,
                Modifier, rowHeight, drag.floatValue, rowHeight)
            androidx.compose.runtime.CompositionLocalProvider(
                androidx.compose.material3.LocalContentColor provides Color(color.toULong()),
                androidx.compose.material3.LocalTextStyle provides textStyle,
            ) { runBody(body) }
        }
    }

    @Composable
    private fun runBody(body: (Composer, Int) -> Unit) = body(androidx.compose.runtime.currentComposer, 0)
}
