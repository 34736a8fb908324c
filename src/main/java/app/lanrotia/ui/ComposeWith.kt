package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable body with the explicit composer of a compiled-form caller (a class that
 * implements the composable function type itself, e.g. Function3<Scope, Composer, Int, Unit>).
 * A composable lambda is compiled to a function taking the composer and the changed mask.
 */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** As [composeWith], with the receiver scope the caller was handed. */
@Suppress("UNCHECKED_CAST")
fun <S> composeWith(scope: S, composer: Composer, body: @Composable S.() -> Unit) {
    (body as (S, Composer, Int) -> Unit).invoke(scope, composer, 0)
}
