package app.ui.tool

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import com.galterel.shufa.ui.tool.JiziActivity
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

internal class CharRecord(private val scrollState: ScrollState, private val charState: MutableIntState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val count = JiziActivity.itemSize
        charState.intValue
        // ScrollState offsets are pixels, so a negative stored value such as -1 scrolls to the
        // top.
        val idx = max(charState.intValue, 0)
        scrollState.scrollTo(idx)
    }
}
