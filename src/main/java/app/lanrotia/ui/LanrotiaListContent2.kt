/*
 * Composable content for a BoxWithConstraints that renders a LazyColumn whose items come from
 * SearchResultList. It reads the box's maximum width and passes it to SearchResultList. The view
 * model, pinned height, item spacing and preferences go along with it. So do the shared states for
 * pinning, focus, expansion, selection, query and loading. Scroll position lives in the caller's
 * LazyListState, so it is kept when this lambda recomposes.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import app.calligraphy.Calligrapher

class LanrotiaListContent2(
    private val pinnedHeight: Float,
    private val itemSpacing: Float,
    private val listState: LazyListState,
    private val pinnedState: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val queryState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val prefs: Calligrapher,
    private val model: LanrotiaViewModel
) : @Composable (BoxWithConstraintsScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // This width is in dp, unlike the pixel constraints that AnalyzeImageContent reads.
        val maxWidth = scope.maxWidth
        LazyColumn(
            state = listState,
            content = SearchResultList(
                model,
                maxWidth,
                pinnedState,
                pinnedHeight,
                focusState,
                expandedState,
                itemSpacing,
                selectedState,
                queryState,
                prefs,
                loadingState
            )
        )
    }
}
