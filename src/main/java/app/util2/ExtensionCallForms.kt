package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.home.ArtworkKind
import com.galterel.shufa.data.LanrotiaWork

/** [ArtworkKind.nameColor] with the kind as first argument, as the compiled-form callers write it. */
@Composable
fun nameColor(kind: ArtworkKind, defaultColor: Color): Color = kind.nameColor(defaultColor)

/** [LanrotiaWork.toWorkKind] with the work as argument, as the compiled-form callers write it. */
fun toWorkKind(work: LanrotiaWork): ArtworkKind = work.toWorkKind()
