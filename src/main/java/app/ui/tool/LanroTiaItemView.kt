package app.ui.tool

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

/**
 * The Kangxi entry's ancient forms (the `ancient` column of kxzd.db) as a plain text view in the
 * ink colour [inkColor] (ARGB); KxResultPageContent shows it beside the character header.
 */
class LanroTiaItemView(context: Context, inkColor: Int, ancient: String) : TextView(context) {
    init {
        text = ancient
        setTextColor(inkColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    }
}
