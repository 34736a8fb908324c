package app.ui.compose2

import androidx.compose.runtime.internal.composableLambdaInstance as realComposableLambdaInstance

/**
 * composableLambdaInstance typed as the slot it fills (a LazyListScope item or sticky-header content):
 * the ComposableLambda Compose builds is the compiled form of that composable function type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> itemLambdaInstance(key: Int, tracked: Boolean, block: Any): T =
    realComposableLambdaInstance(key, tracked, block) as T
