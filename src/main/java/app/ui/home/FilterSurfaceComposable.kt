/*
 * Emits the header from CoroutineBuilders.FilterSurfaceHeader, then a white Surface whose content
 * is ComposableLambdas.composableLambdaG, both placed in the caller's layout in that order.
 */
package app.ui.home

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.locale.CoroutineBuilders

object FilterSurfaceComposable : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)

    @Composable
    override fun invoke() {
        CoroutineBuilders.FilterSurfaceHeader()
        Surface(
            color = Color.White,
            content = ComposableLambdas.composableLambdaG
        )
    }

}
