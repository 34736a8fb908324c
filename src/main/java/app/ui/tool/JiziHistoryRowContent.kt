/*
 * Shows one history entry's items as a horizontal lazy row inside a thin rounded border. A tap
 * anywhere on the row goes to a handler built from the context and that entry. The top-level
 * composable builds the holder and runs its Content inside the animated visibility scope.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ListLayoutLambda
import com.galterel.shufa.data.HistoryLog

class JiziHistoryRowContent(
    private val context: Context,
    private val historyLog: HistoryLog,
    private val items: List<*>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Modifier order matters here. The top padding sits outside the border and the click area,
        // while the last padding insets the items inside the border.
        LazyRow(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .border(
                    width = 0.5.dp,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                    shape = MaterialTheme.shapes.small
                )
                .clickable(onClick = HistoryClickHandler(context, historyLog, 1))
                .padding(horizontal = 3.dp, vertical = 6.dp),
            content = { ListLayoutLambda(items, 1).invoke(this) }
        )
    }
}

/** The thumbnail strip of one history entry, composed in the entry's expand animation. */
@Composable
fun AnimatedVisibilityScope.JiziHistoryRowContent(log: HistoryLog, context: Context, items: List<*>) {
    with(JiziHistoryRowContent(context, log, items)) { Content() }
}
