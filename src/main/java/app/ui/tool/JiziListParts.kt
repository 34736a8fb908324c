package app.ui.tool

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher

/** The group header of the author sheet under the argument names the jizi lists use. */
@Composable
internal fun CalligrapherHeader(name: String, count: Int) = app.ui.home.CalligrapherHeader(name, count)

/** An author group entry read from an untyped map (group name to its calligraphers). */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("AuthorGroupItemUntyped")
internal fun LazyItemScope.AuthorGroupItem(entry: Map.Entry<*, *>) =
    AuthorGroupItem(entry as Map.Entry<String, List<Calligrapher>>)

/** Space after the last group of a sheet list, clear of the navigation bar. */
@Composable
internal fun ListFooter() {
    Spacer(Modifier.navigationBarsPadding().height(20.dp))
}

/** The sheet content of one author group, from the untyped group entry and the per-author counts. */
@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun AuthorSheetContent(
    author: Map.Entry<*, *>,
    authors: Map<*, *>,
    activity: com.galterel.shufa.ui.tool.JiziActivity,
    onSelect: kotlinx.coroutines.CoroutineScope,
    sheetState: androidx.compose.material3.SheetState,
): AuthorSheetContent = AuthorSheetContent(
    entry = author as Map.Entry<*, Iterable<Calligrapher>>,
    counts = authors as Map<Calligrapher, Int>,
    activity = activity,
    scope = onSelect,
    sheetState = sheetState,
)

/** The translate request as a coroutine block, under the argument names translateText passes. */
internal fun TranslateCoroutine(
    query: String,
    mode: com.galterel.shufa.util.TranslateMode,
    context: android.content.Context,
    stateNN: androidx.compose.runtime.MutableState<String>,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { TranslateCoroutine(text = query, mode = mode, context = context, resultState = stateNN) }
