package app.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lanrotia.ui.ComposableLambda2

/**
 * A content slot of ComposableLambda2 (indices 13 to 29) as a composable lambda body that the Java
 * lambda holders can wrap with composableLambdaInstance. It can be called as a plain content
 * lambda (composer, changed) or as a scoped one (scope, composer, changed), e.g. a top-bar action
 * row; either way it draws the slot's Content().
 */
class SlotContent(private val slot: ComposableLambda2) : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { slot.Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invoke(composer, changed)
}
