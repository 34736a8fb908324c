/*
 * Chooses by i what the analyze screen composes: the analysis view alone, a Scaffold with that
 * view as top bar and TranslateEffect as body, or the activity's own content; p2 is ignored.
 */
package app.lanrotia.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import kotlin.jvm.functions.Function2

class SingleAnalyzeLambda(private val activity: SingleAnalyzeActivity, private val i: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when(i) {
            0 -> {
                AnalyzeScreen(activity.vm, p1, 8)
            }
            1 -> {
                // The topBar slot receives no composer parameter, so AnalyzeScreen inside it gets
                // currentComposer rather than p1.
                composeWith(p1) { Scaffold(topBar = {
                    AnalyzeScreen(activity.vm, currentComposer, 8)
                }, content = {
                    TranslateEffect(activity)
                }) }
            }
            else -> {
                activity.ActivityContent(p1, 8)
            }
        }
    }
}
