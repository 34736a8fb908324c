package app.ui.tool

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** JhzHeaderView under the argument names the result lists use: a title and its item count. */
@Composable
fun JhzHeaderView(text: String, listCount: Int) = JhzHeaderView(item = text, count = listCount)

/**
 * JhzHeaderView as the recognize list's sticky header calls it: title, count and background. The
 * header draws no shadow of its own, so [shadowRadius] (0.dp at its caller) changes nothing.
 */
@Composable
fun JhzHeaderView(text: String, itemCount: Int, shadowRadius: Dp, backgroundColor: Color) =
    JhzHeaderView(item = text, count = itemCount, backColor = backgroundColor)
