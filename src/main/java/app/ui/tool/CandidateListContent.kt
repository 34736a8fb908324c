/*
 * Renders the candidate list as a lazy column that fills the box, but only once the enclosing
 * BoxWithConstraints reports a positive maximum width. The rows come from a UiActionHandler built
 * from that scope, the shared selection state and the activity. The passed LazyListState holds the
 * scroll position, so the position is kept when the list recomposes.
 */
package app.ui.tool

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.UiActionHandler
import com.galterel.shufa.ui.tool.JiziActivity

// Candidate list, shown only once the available width is known
class CandidateListContent(private val listState: LazyListState, private val selectionState: MutableState<*>, private val activity: JiziActivity) : @Composable (BoxWithConstraintsScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // When the constraints give zero width, nothing is composed, so the list is never laid out
        // in an empty box.
        if (scope.maxWidth > 0.dp) {
            // A new UiActionHandler is built each time the LazyColumn content lambda runs. It is
            // applied to the LazyListScope receiver, which is where the items get declared.
            LazyColumn(Modifier.fillMaxSize(), listState, content = { UiActionHandler(scope, selectionState, activity, 10).invoke(this) })
        }
    }
}
