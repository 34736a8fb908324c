/*
 * Scrolls the article list to a section, then closes the drawer.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

suspend fun ScrollToItemAndCloseDrawer(listState: LazyListState, index: Int, drawerState: DrawerState) {
    // Section i maps to list item 2*i, so section 3 goes to item 6; the drawer closes only after
    // this suspending scroll returns.
    listState.animateScrollToItem(index * 2)
    drawerState.close()
}
