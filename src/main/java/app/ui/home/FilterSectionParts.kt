package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.CoroutineBuilders
import app.resource.UiHelper
import app.ui.compose.invokeSlot

/** The title line over a filter panel ("筛选"). */
@Composable
fun FilterSection() {
    Text(
        UiHelper.localize("filter"),
        Modifier.fillMaxWidth().padding(vertical = 10.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

/** The same title, as the filter surface's header. */
@Composable
fun CoroutineBuilders.FilterSurfaceHeader() = FilterSection()

/** A surface whose content is a compiled composable lambda held by a Java holder. */
@Composable
fun Surface(color: Color, content: ComposableLambda) =
    androidx.compose.material3.Surface(color = color) { invokeSlot(content) }

/** A badged box whose badge is a compiled LambdaContent body (BoxScope, composer, changed). */
@Composable
fun BadgedBox(badge: app.ui.compose.LambdaContent, modifier: Modifier, content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) =
    androidx.compose.material3.BadgedBox(
        badge = { badge.invoke(this, androidx.compose.runtime.currentComposer, 0) },
        modifier = modifier,
        content = content
    )
