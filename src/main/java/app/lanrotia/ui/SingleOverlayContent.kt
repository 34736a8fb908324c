package app.lanrotia.ui

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * SingleActivity's overlay over the pager: the drawing panel (SingleActivityLambda3 slot 2), shown
 * while handwriting is on (ActionLambda kind 6 flips the overlay view's visibility).
 */
@Composable
fun SingleOverlayContent(activity: SingleActivity) {
    SingleActivityLambda3(activity, 2).Content()
}
