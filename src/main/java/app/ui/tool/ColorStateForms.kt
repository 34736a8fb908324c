package app.ui.tool

import androidx.compose.ui.graphics.Color
import app.lanrotia.ui.ColorState

/** The state's current colour as a Color (ColorState.getColor gives the packed bits); read in composition, it follows presses. */
val ColorState.color: Color
    get() = Color(getColor().toULong())

/** The same current colour under the name icon tints read it by (JianhuaziIconContent). */
val ColorState.tint: Color
    get() = color
