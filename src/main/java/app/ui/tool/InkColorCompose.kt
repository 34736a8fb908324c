package app.ui.tool

import androidx.compose.ui.graphics.Color

/** The Compose colour of an ink/background setting (InkColor.getComposeColor_0d7_KjU holds its packed value). */
val InkColor.composeColor: Color get() = Color(composeColor_0d7_KjU.toULong())
