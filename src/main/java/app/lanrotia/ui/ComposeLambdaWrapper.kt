/*
 * Holds a kind code, a target and two paddings, and Content renders the composable that matches
 * the kind.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.view.compose.HomeScreen
import com.galterel.shufa.ui.home.HomeViewModel

class ComposeLambdaWrapper(val kind: Int, val target: Any, val paddingStart: Float, val paddingEnd: Float) {
    @Composable
    fun Content() {
        // Kinds 0 and 1 expect a Modifier target; any other kind expects a HomeViewModel, and a
        // mismatched target makes the cast throw.
        when (kind) {
            0 -> authenticityDoubtTag(target as Modifier, paddingStart, paddingEnd)
            1 -> authenticityFakeTag(target as Modifier, paddingStart, paddingEnd)
            else -> HomeScreen(target as HomeViewModel, paddingStart, paddingEnd)
        }
    }
}
