package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.galterel.shufa.App

/**
 * Sets up what a page preview needs before the page composes: outside a running app (the IDE
 * preview, a test host) App.context is not set yet, so the preview's context stands in for it.
 */
@Composable
fun PreparePreview() {
    val context = LocalContext.current
    remember(context) {
        try {
            App.context
        } catch (e: UninitializedPropertyAccessException) {
            App.context = context.applicationContext ?: context
        }
    }
}
