/*
 * Wraps a single TextLabel call in a composable function object, keeping its text, index, x and y
 * offsets and line height for a later invoke.
 */
package app.ui.tool

import androidx.compose.runtime.Composable

class TextLabelWrapper(private val str: Any, private val index: Int, private val offsetX: Float, private val offsetY: Float, private val lineH: Long) : @Composable () -> Unit {
  /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
  @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
  @Composable
  override fun invoke() { TextLabel(str, index, offsetX, offsetY, lineH) }
}
