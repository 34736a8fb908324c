package app.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.home.runWithComposer

/*
 * Compiled-form entry points (explicit composer, changed and default masks) that the dashboard's
 * R8-merged bodies call. Each runs the real composable on the given composer.
 */

/** The settings row of this item, with its value text and icon colour. */
@Suppress("UNUSED_PARAMETER")
fun DashboardItem.dashboardRowItem(content: String?, iconColor: Color?, composer: Composer, changed: Int, defaults: Int) =
    runWithComposer(composer) { DashboardRowItem(this, content, iconColor) }

/** The filter panel frame (title with count, reset/close) around a compiled content body. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun FilterView(title: String, count: Int, onDismiss: () -> Unit, contents: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    runWithComposer(composer) {
        app.ui.tool.FilterView(title, count, onDismiss, contents as @Composable () -> Unit)
    }

/** The page top bar with its trailing action held as a compiled composable lambda (a Java holder's field). */
@Composable
fun ArticleScaffold(title: String, action: androidx.compose.runtime.internal.ComposableLambda, onBackClick: () -> Any?) =
    app.view.compose.ArticleScaffold(title = title, action = { app.ui.compose.invokeSlot(action) }, onBackClick = onBackClick)

/** A menu body of LambdaContent composed into [scope] on the current composer. */
@Composable
fun app.ui.compose.LambdaContent.invoke(scope: androidx.compose.foundation.layout.ColumnScope) =
    invoke(scope, androidx.compose.runtime.currentComposer, 0)
