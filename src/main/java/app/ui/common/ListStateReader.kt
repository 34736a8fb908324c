package app.ui.common

import androidx.compose.foundation.lazy.LazyListState

/** Reads the index of the first visible item of [listState] ([kind] names the call site); for derivedStateOf. */
class ListStateReader(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
