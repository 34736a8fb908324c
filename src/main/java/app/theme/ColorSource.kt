package app.theme

import androidx.compose.ui.graphics.Color

/** Colours the theme blocks look up at composition time. */
object ColorSource {
    /** The app's own colour among the swatches: the seal red. */
    fun paletteColor(): Color = AppColors.lightPrimary

    /**
     * What a bar-colour provider returns to ask for transparent system bars, for screens that
     * draw their own backdrop (the splash screen).
     */
    fun transparentBarColor(): Color = Color.Transparent
}
