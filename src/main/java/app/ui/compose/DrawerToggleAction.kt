/*
 * Suspends while the drawer animates to the opposite of its current state.
 */
package app.ui.compose

import androidx.compose.material3.DrawerState

suspend fun DrawerToggleAction(drawerState: DrawerState) {
    if (drawerState.isOpen) {
        drawerState.close()
    } else {
        drawerState.open()
    }
}
