/*
 * Composable callable that shows one of two analysis screens for the same view model, chosen by
 * kind.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

class AnalyzeContent(private val kind: Int, private val model: AnalyzeViewModel) {

    @Composable
    operator fun invoke() {
        // Only kind 0 gets AnalyzeScreen; every other value, negatives included, falls to the
        // secondary screen.
        when (kind) {
            0 -> {
                AnalyzeScreen(model)
            }

            else -> {
                AnalyzeScreenSecondary(model)
            }
        }
    }

}
