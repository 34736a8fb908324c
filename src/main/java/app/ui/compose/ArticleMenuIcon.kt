/*
 * Draws a 21dp rounded menu icon tinted with the theme's onSurface colour, with 5dp of space on
 * its end side only. A click builds an ActionLambda from selector 1, the coroutine scope and the
 * drawer state, then invokes it immediately.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.clickable
import app.ui.ActionLambda
import kotlinx.coroutines.CoroutineScope

@Composable
fun ArticleMenuIcon(scope: CoroutineScope, drawerState: DrawerState) {
    Icon(
        imageVector = Icons.Rounded.Menu,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
            .size(21.dp)
            .clickable { ActionLambda(1, scope, drawerState)() },
        tint = MaterialTheme.colorScheme.onSurface
    )
}
