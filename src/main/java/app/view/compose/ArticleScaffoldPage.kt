package app.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A page with a top bar ([topBar], or [title] in [style] when the title is not empty) over
 * [content] on [backgroundColor]. [showFab] is the page's floating-button flag (none is drawn).
 */
@Composable
fun ArticleScaffold(
    title: String,
    backgroundColor: Color,
    style: TextStyle,
    @Suppress("UNUSED_PARAMETER") showFab: Boolean,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = {
            if (title.isNotEmpty()) Text(title, style = style) else topBar()
        },
        containerColor = backgroundColor,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
}
