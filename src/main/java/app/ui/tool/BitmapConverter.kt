/*
 * Wraps a KangxiViewModel so that calling the instance as a composable renders kxResultView with
 * it.
 */
package app.ui.tool

import androidx.compose.runtime.Composable

import com.galterel.shufa.ui.tool.KangxiViewModel

class BitmapConverter(
    private val viewModel: KangxiViewModel
) {
    @Composable
    operator fun invoke() {
        kxResultView(viewModel)
    }
}
