/*
 * Adds only the header item of a section, never its rows. The title's string form is both the
 * shown text and the key stored in expandedState, so two sections whose titles print the same
 * share one expanded flag. The switch appears only when the preview is shorter than the full list.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.CalligraphyScript
import app.resource.annotatedStringFromHtml

/**
 * The header item of one section of the works tab's collection page: "[title] (count)" and, when
 * the section shows only [preview] of [all], a "更多"/"收起" switch that records the section's key
 * in [expandedState].
 */
@Suppress("UNUSED_PARAMETER")
fun addAuthorItems(
    scope: LazyListScope,
    context: Context,
    fontState: MutableState<CalligraphyScript?>,
    expandedState: MutableState<MutableList<String>>,
    title: Any?,
    all: List<*>,
    preview: List<*>,
) {
    val key = title.toString()
    // The lazy key comes from the title, and LazyColumn rejects duplicate keys, so titles must
    // differ within one list.
    scope.item(key = "header:$key") {
        // Read inside the item, so the header recomposes whenever expandedState is given a new
        // list.
        val expanded = key in expandedState.value
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is always the full size: a section of 12 works previewing 6 shows "(12)".
            Text(annotatedStringFromHtml(16.sp, "$key <small>(${all.size})</small>"), color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
            // With 12 in all and 6 previewed the switch shows; with equal sizes it is left out.
            if (all.size > preview.size) {
                Text(
                    if (expanded) "收起" else "更多",
                    Modifier.clickable {
                        // A copy is edited and assigned rather than the current list mutated, so
                        // the state receives an unequal value and its readers recompose; editing
                        // the held list in place would not notify them.
                        expandedState.value = expandedState.value.toMutableList().apply { if (expanded) remove(key) else add(key) }
                    },
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                )
            }
        }
    }
}
