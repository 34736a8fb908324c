/*
 * Supplies a navigation exit transition that always returns ExitTransition.None, so departing
 * content leaves without animation.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

object NavExitTransition : (AnimatedContentTransitionScope<Any>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<Any>): ExitTransition = ExitTransition.None
}
