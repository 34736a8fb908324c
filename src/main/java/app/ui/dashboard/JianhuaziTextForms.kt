package app.ui.dashboard

import android.text.SpannableString
import com.galterel.shufa.data.JianhuaZi

/**
 * The character as text with its glyph images, in the form the note popup builds it: the popup
 * sets [color] on its TextView itself; [large] asks for the glyph images at twice the default size.
 */
@Suppress("UNUSED_PARAMETER")
fun JianhuaZi.toImageImageText(color: Int, large: Boolean): SpannableString {
    val size = if (large) (android.content.res.Resources.getSystem().displayMetrics.scaledDensity * 36).toInt() else -1
    return toImageImageText(size, size)
}
