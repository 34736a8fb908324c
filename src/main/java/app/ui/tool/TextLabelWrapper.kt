package app.ui.tool

import androidx.compose.runtime.Composable

/**
 * Holds TextLabel's arguments so they can be passed on as a composable lambda.
 */
class TextLabelWrapper(private val str: Any, private val index: Int, private val offsetX: Float, private val offsetY: Float, private val lineH: Long) : @Composable () -> Unit {
  @Composable
  override fun invoke() { TextLabel(str, index, offsetX, offsetY, lineH) }
}
