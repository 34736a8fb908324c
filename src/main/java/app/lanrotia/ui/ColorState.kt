package app.lanrotia.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ColorState(val initialColor: Long, val secondaryColor: Long) {
    /**
     * Returns the raw packed bits of the current Color, the same encoding initialColor uses.
     */
    fun getColor(): Long = colorState.value.value.toLong()

    // initialColor holds the packed Color value, not an ARGB number
    val colorState = mutableStateOf(Color(initialColor.toULong()))
}
