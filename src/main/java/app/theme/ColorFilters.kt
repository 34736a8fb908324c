package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** Tint filters for Image, which takes a ColorFilter where Icon takes a tint colour. */
object ColorFilters {
    fun tint(color: Color): ColorFilter = ColorFilter.tint(color)

    /** [packedColor] is a Color's packed value (Color.value), the form ColorState and tab items keep. */
    fun tint(packedColor: Long): ColorFilter = ColorFilter.tint(Color(packedColor.toULong()))

    fun tintOf(color: Color): ColorFilter = tint(color)

    fun forColor(packedColor: Long): ColorFilter = tint(packedColor)
}
