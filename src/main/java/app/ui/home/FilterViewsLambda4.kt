/*
 * Composable content that emits FilterSection, then a white Surface wrapping
 * ComposableLambdas.primaryFilterContent.
 */
package app.ui.home

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val FilterViewsLambda4: @Composable () -> Unit = {
    FilterSection()
    Surface(color = Color.White, content = ComposableLambdas.primaryFilterContent)
}
