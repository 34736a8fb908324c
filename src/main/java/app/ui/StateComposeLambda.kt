/*
 * A recompose callback that draws SplashScreenUi.RoundCornerProgressIndicator again with the
 * progress state, size, colors and corner radius it captured.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // updateChangedFlags is Compose-internal
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class StateComposeLambda(
    @JvmField val progress: State<*>,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val color: Long,
    @JvmField val trackColor: Long,
    @JvmField val cornerRadius: Float,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The captured changed value, with bit 0 set, goes through
        // updateChangedFlags instead.
        SplashScreenUi.RoundCornerProgressIndicator(progress, width, height, color, trackColor, cornerRadius, composer, updateChangedFlags(changed or 1))
    }
}
