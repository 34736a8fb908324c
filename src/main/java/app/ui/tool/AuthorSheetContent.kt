/*
 * Renders one group of calligraphers as centered text labels, one per writer in `entry.value`, for
 * a bottom sheet. Each label is the writer's HTML label plus a small `(n)` suffix taken from
 * `counts`. A writer whose id is already in the activity view model's selected list gets no click
 * handler and a dimmer color. Any other writer, when tapped, is passed with `scope` and
 * `sheetState` to `activity.saveSelectIdToDb`. Highlighted writers are underlined.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.tool

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Calligrapher
import app.resource.annotatedStringFromHtml
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

internal class AuthorSheetContent(
    private val entry: Map.Entry<*, Iterable<Calligrapher>>,
    private val counts: Map<Calligrapher, Int>,
    private val activity: JiziActivity,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        entry.value.forEach { writer ->
            val count = counts[writer] ?: 0
            // Authors that are already selected are shown dimmed and cannot be picked again
            val isInSelectedList = activity.viewModel.selectedCalligraphers.value.any { it.id == writer.id }
            Text(
                text = annotatedStringFromHtml(
                    baseSize = 17.sp,
                    html = writer.label() + (if (count > 0) "<small>($count)</small>" else "")
                ),
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(5.dp)
                        .then(
                            if (!isInSelectedList) Modifier.clickable(
                                onClick = { activity.saveSelectIdToDb(writer, scope, sheetState) },
                            ) else Modifier
                        )
                        .padding(horizontal = 0.dp, vertical = 5.dp),
                color =
                    if (!isInSelectedList) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }, // 中文注释：颜色仅按状态区分
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                textDecoration = if (writer.highlighted) TextDecoration.Underline else null,
                textAlign = TextAlign.Center,
            )
        }
    }
}
