package app.ui.tool

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import app.calligraphy.FontSet
import app.calligraphy.KangxiCharacter
import appcontext.AppContextHolder
import com.galterel.shufa.data.JianhuaZi

/**
 * Factory class for creating TextView instances for Hanzi display.
 * 
 * @param color The text color
 * @param text The text to display
 * @param mode 0 shows the text with a "古文：" prefix, any other value renders it with the Jianhuazi font
 */
class HanziTextViewFactory(
    private val color: Int,
    private val text: String,
    private val mode: Int
) : (Context) -> TextView {
    
    override fun invoke(context: Context): TextView {
        return createTextView(context)
    }
    
    private fun createTextView(context: Context): TextView {
        // Mode 0 gives a smaller 12sp caption line. Every other mode gives an 18sp line drawn in
        // the Jianhuazi font.
        return when(mode) {
            0 -> {
                TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    setTextColor(color)
                    val kan = KangxiCharacter.kxrPattern
                    // The factory's field is named outright because inside apply a bare "text"
                    // means the TextView's own property.
                    text = AppContextHolder.coloredText(Color.WHITE, "古文：" + this@HanziTextViewFactory.text)
                }
            }
            else -> {
                TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                    setTextColor(color)
                    text = JianhuaZi.textWithFont(this@HanziTextViewFactory.text, FontSet.Jinahuazi, Color.WHITE, color)
                    // Only the font-drawn branch turns off text selection.
                    setTextIsSelectable(false)
                }
            }
        }
    }
}
