@file:JvmName("ColorArgb")
package com.galterel.shufa.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A Compose colour (as Java holds it: the boxed Color) as an Android ARGB int. */
fun argbOf(color: Any?): Int = (color as Color).toArgb()
