/*
 * Draws one work inside a BoxWithConstraints. The image is sized to the box's maximum constraints,
 * and VIP works also get a transparent CalligraphyView laid over it through AndroidView. invoke
 * lets the class be passed as content by running the extension on the caller's scope.
 */
package app.lanrotia.ui

import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.view.compose.CalligraphyRenderer
import app.view.compose.CalligraphyView
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

class VersionWorkItemContent(
    @JvmField val work: LanrotiaWork,
    @JvmField val viewModel: BaseLanrotiaViewModel
) {
    @Composable
    fun BoxWithConstraintsScope.content() {
        // constraints are in pixels, so WorkImage receives pixel sizes, not Dp. With unbounded
        // constraints, maxWidth or maxHeight would be Constraints.Infinity.
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        WorkImage(work, viewModel, width, height)
        // VIP works get an overlay view drawn on top of the image
        if (work.vip) {
            val context = LocalContext.current
            // remember keeps one view across recompositions, and the factory hands back that same
            // instance. Because the call sits inside the if, the view is dropped when vip becomes
            // false.
            val compositionView: CalligraphyView = remember {
                CalligraphyView(context).apply {
                    // Color 0 is fully transparent, so the image underneath stays visible.
                    setBackgroundColor(0)
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    renderer = CalligraphyRenderer()
                    invalidate()
                }
            }
            AndroidView(
                factory = {
                    compositionView
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        scope.content()
    }
}
