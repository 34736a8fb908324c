/*
 * Returns EnterTransition.None and behaves the same as NoEnterTransition, so screens that use it
 * appear with no animation.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal val NoEnterTransitionHost: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { EnterTransition.None }
