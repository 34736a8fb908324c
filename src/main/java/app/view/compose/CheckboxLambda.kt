/*
 * Packages one MifuCheckbox call, with all its arguments fixed at construction, as a Function2 of
 * Composer and Int, so it can be passed where a composable lambda object is expected.
 */
package app.view.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.home.runWithComposer

class CheckboxLambda(
    val checked: Boolean,
    val onCheckedChange: Function1<Boolean, Unit>?,
    val modifier: Modifier,
    val enabled: Boolean,
    val colors: CheckboxColors,
    val interactionSource: MutableInteractionSource
) : Function2<Composer?, Int, Unit> {
    /**
     * The composer must be non-null because of the !!, and the Int argument is ignored; the
     * checkbox is emitted inside runWithComposer using that composer.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) = runWithComposer(p1!!) {
        MifuCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource
        )
    }
}
