package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of the thin border around the cells of the singles and author grids. */
val ItemBorderShape: Shape = RoundedCornerShape(3.dp)
