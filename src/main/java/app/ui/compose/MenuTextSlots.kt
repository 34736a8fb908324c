package app.ui.compose

import androidx.compose.runtime.Composable
import app.lanrotia.ui.ComposeLambdaCache

/**
 * The work page's cached menu-text lambdas (ComposeLambdaCache, built by the compiled Java as
 * ComposableLambda) typed as the composable text slots DropdownMenuItem takes.
 */
@Suppress("UNCHECKED_CAST")
object MenuTextSlots {
    val workTitleLambda: @Composable () -> Unit get() = ComposeLambdaCache.workTitleLambda as @Composable () -> Unit
    val singleItemLambda: @Composable () -> Unit get() = ComposeLambdaCache.singleItemLambda as @Composable () -> Unit
    val analyzeResultLambda: @Composable () -> Unit get() = ComposeLambdaCache.analyzeResultLambda as @Composable () -> Unit
    val settingsLambda: @Composable () -> Unit get() = ComposeLambdaCache.settingsLambda as @Composable () -> Unit
}
