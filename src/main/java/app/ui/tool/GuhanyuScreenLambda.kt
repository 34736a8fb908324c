/*
 * Wraps variantView, imported under the alias GuhanyuPage, as a composable that passes the given
 * view model straight through.
 */
package app.ui.tool

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.GuhanyuViewModel
import app.ui.tool.variantView as GuhanyuPage

/**
     * Composes the Guhanyu page for [viewModel].
     */
    @Composable
internal fun GuhanyuScreenLambda(
        viewModel: GuhanyuViewModel
    ) {
        GuhanyuPage(viewModel)
    }
