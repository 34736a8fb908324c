/*
 * Fills a constrained box with a full-size lazy list of radicals. It observes radicalData on the
 * view model and passes the scope, that state and the view model to UiActionHandler with kind 5,
 * which builds the items.
 */
package app.ui.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.ComposableContent
import app.ui.actions.UiActionHandler

internal class RadicalListContent(
    private val viewModel: ComposableContent
) : @Composable (BoxWithConstraintsScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Nothing is drawn until the box has a positive maximum width.
        if (scope.maxWidth <= 0.dp) return
        val state = viewModel.radicalData.observeAsState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = { UiActionHandler(scope, state, viewModel, 5)(this) },
        )
    }
}
