package app.ui.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.UiHelper

/* The pieces of the grid layout of the dashboard (DashboardLazyList, DashboardItemContent, DashboardCardItem). */

/** The grid page's head: the app name over its slogan, in [color]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GroupHeader(context: Context, color: Color) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp)) {
        Text(UiHelper.localize("app_name"), color = color, fontSize = 20.sp, fontWeight = FontWeight.Medium)
        Text(UiHelper.localize("slogan"), color = color.copy(alpha = 0.7f), fontSize = 12.sp)
    }
}

/** The card with two rows (login, then favourites) at the top of the grid page. */
@Composable
fun LazyItemScope.DateConverter(first: DashboardItem, second: DashboardItem) {
    with(DashboardCardItem(first, second)) { invoke() }
}

/** The "more" header over the grid, as the grid page adds it. */
internal object DashboardSingletons {
    val dashboardMoreItem get() = app.ui.dashboardMoreHeader
}

/** A grid cell's tap: runs action [action] of [item] with [context]. */
fun ContextActionLambda(action: Int, item: DashboardItem, context: Context): () -> Unit =
    { ContextActionLambda(item, context, action).invoke() }

/** Rounds the corners of [modifier] with radius [radius] dp. */
internal fun roundedClip(radius: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
