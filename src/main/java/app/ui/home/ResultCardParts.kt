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

/** The result cell with its width as a raw dp value. */
@androidx.compose.runtime.Composable
internal fun SearchResultSingleItem(single: com.galterel.shufa.data.LanrotiaSingle, order: widget.GroupingMode, width: Float, onClickSingle: (com.galterel.shufa.data.LanrotiaSingle) -> Unit) =
    LanrotiaResultCard.SearchResultSingleItem(single, order, androidx.compose.ui.unit.Dp(width), onClickSingle)

/** The full-screen preview item with its grid-mode state typed as the caller holds it. */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
internal fun SinglePreviewItem(
    single: com.galterel.shufa.data.LanrotiaSingle, offset: Int, typeState: androidx.compose.runtime.MutableState<*>, index: Int, total: Int,
    color: Long, onClickOutside: () -> Unit, onClickImage: (com.galterel.shufa.data.LanrotiaSingle) -> Unit,
) = LanrotiaResultCard.SinglePreviewItem(single, offset, typeState as androidx.compose.runtime.MutableState<Any?>, index, total, color, onClickOutside, onClickImage)
