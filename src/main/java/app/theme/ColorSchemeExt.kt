package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Function forms of the semantic colours declared as ColorScheme properties in ThemeKt.kt, for
// callers that pass the scheme as an argument or call the getter.

@Composable
fun getSecondBrand(scheme: ColorScheme): Color = scheme.secondBrand

@Composable
@JvmName("secondBrandOf")
fun ColorScheme.getSecondBrand(): Color = secondBrand

@Composable
fun getThirdBrand(scheme: ColorScheme): Color = scheme.thirdBrand

@Composable
@JvmName("thirdBrandOf")
fun ColorScheme.getThirdBrand(): Color = thirdBrand

@Composable
fun getImageBorder(scheme: ColorScheme): Color = scheme.imageBorder

@Composable
@JvmName("imageBorderOf")
fun ColorScheme.getImageBorder(): Color = imageBorder

@Composable
fun getStrongBorder(scheme: ColorScheme): Color = scheme.strongBorder

@Composable
@JvmName("strongBorderOf")
fun ColorScheme.getStrongBorder(): Color = strongBorder

fun isDarkScheme(scheme: ColorScheme): Boolean = scheme.isDark
