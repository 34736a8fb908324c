package app.ui.home

import androidx.compose.ui.graphics.Color
import app.util2.nameColor
import app.util2.toWorkKind
import com.galterel.shufa.data.LanrotiaWork

/** The work's kind (authentic work, reference, fake) in the call form the result cards use. */
internal fun toWorkKind(work: LanrotiaWork): ArtworkKind = work.toWorkKind()

/** The name colour of a work kind, [defaultColor] for an authentic work. */
@androidx.compose.runtime.Composable
internal fun nameColor(kind: ArtworkKind, defaultColor: Color): Color = kind.nameColor(defaultColor)

/** The theme's third brand colour, in the named-argument form the calligrapher panel uses. */
@androidx.compose.runtime.Composable
internal fun getThirdBrand(themeColorTheme: androidx.compose.material3.ColorScheme): Color =
    app.theme.getThirdBrand(themeColorTheme)
