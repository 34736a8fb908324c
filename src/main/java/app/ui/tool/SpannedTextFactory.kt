/*
 * Acts as a one-argument function whose behaviour is fixed by mode. Mode 0 casts the argument to
 * Context and returns a TextView showing the text in 12sp black. Every other mode casts the
 * argument to an IntRange and returns text.applySpans for it. Passing the wrong argument type
 * throws ClassCastException.
 */
package app.ui.tool

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import kotlin.ranges.IntRange as IntRangeImpl
import app.text.applySpans

class SpannedTextFactory(
    private val text: CharSequence,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val context = arg as Context
                TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setTextColor(0xFF000000.toInt())
                    this.text = this@SpannedTextFactory.text
                }
            }
            else -> {
                val field = arg as IntRangeImpl
                text.applySpans(field)
            }
        }
    }
}
