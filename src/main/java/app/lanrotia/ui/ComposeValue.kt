package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Reads a composable value (a theme colour, a painter) from a compiled-form body that holds only
 * the explicit [composer]: a composable lambda is compiled to a function of the composer and the
 * changed mask.
 */
@Suppress("UNCHECKED_CAST")
fun <R> composeValue(composer: Composer, body: @Composable () -> R): R =
    (body as (Composer, Int) -> R).invoke(composer, 0)
