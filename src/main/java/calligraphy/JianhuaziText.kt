package calligraphy

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import app.calligraphy.FontSet
import app.resource.ChineseNumerals
import app.resource.DataInstaller
import appcontext.AppContextHolder
import com.galterel.shufa.data.JianhuaZi
import java.io.File

/** Whether this is a Chinese character (ChineseNumerals.isChineseChar). */
fun Char.isChineseCharacter(): Boolean = ChineseNumerals.isChineseChar(this)

/**
 * Turns an entry's text (HTML, e.g. with the highlight of CalligraphyTextUtils.highlightMatch)
 * into a SpannableString in which each glyph code "&name" (JianhuaZi.JHZ_IMAGE_PATTERN) shows the
 * image dictDir/<fontSet dir>/name.png, scaled to width × height (the text size when -1). A code
 * whose image is missing stays as text.
 */
fun JianhuaZi.Companion.toImageText(text: String, fontSet: FontSet, width: Int = -1, height: Int = -1): SpannableString {
    val spanned: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    val result = SpannableString(spanned)
    val resources = AppContextHolder.getContext().resources
    val size = (18 * resources.displayMetrics.scaledDensity).toInt()
    JHZ_IMAGE_PATTERN.findAll(spanned).forEach { match ->
        val file = File(DataInstaller.dictDir, "${fontSet.dir}/${match.groupValues[1]}.png")
        val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.path) else null
        if (bitmap != null) {
            val drawable = BitmapDrawable(resources, bitmap)
            drawable.setBounds(0, 0, if (width > 0) width else size, if (height > 0) height else size)
            result.setSpan(ImageSpan(drawable), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return result
}
