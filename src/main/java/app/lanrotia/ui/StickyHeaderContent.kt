/*
 * Adapts a map entry to a sticky header composable: each call passes the entry's key, the size of
 * its list, the shared header state and the header size to lanrotiaHeaderView.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class StickyHeaderContent(
    private val entry: Map.Entry<Any, List<*>>,
    private val headerState: MutableState<Boolean>,
    private val headerSize: Float
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        lanrotiaHeaderView(entry.key, entry.value.size, headerState, headerSize)
    }
}
