/*
 * A singleton composable that runs ScreenSetup, then stacks two header components in a top-start
 * column using fixed 6 dp and 50 dp sizes.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.common.ScreenSetup
import widget.ConfirmDialogState

object SingleActivityLambda : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        ScreenSetup()
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A new ConfirmDialogState is created on every recomposition, because it is not
            // wrapped in remember.
            toggleCentroidMi(6.dp, 50.dp, ConfirmDialogState())
            analyzeHeader(6.dp, 50.dp)
        }
    }
}
