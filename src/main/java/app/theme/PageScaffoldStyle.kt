package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Title style of a page scaffold's top bar (the works pages). */
val pageScaffoldStyle: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
