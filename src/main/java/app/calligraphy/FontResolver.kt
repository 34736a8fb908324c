/*
 * Turns a PrintFont into one of three results, chosen by mode. Mode 0 finds the LanrotiaRepository
 * work whose name equals the font's author, or null if there is none. Mode 1 loads the font file
 * from the installed data directory as a Typeface and returns null on any exception. Any other
 * mode builds a stand-alone LanrotiaWork from the font's index, author and script type. As a
 * no-argument function type, the class can be passed wherever such a supplier is expected.
 */
package app.calligraphy

import android.graphics.Typeface
import app.resource.DataInstaller
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.PrintFont
import java.io.File
import app.calligraphy.WorkMedium as WorkStyle

class FontResolver(private val font: PrintFont, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> LanrotiaRepository.loadList()
                .firstOrNull { it.name == font.author }
            1 -> try {
                Typeface.createFromFile(
                    File(DataInstaller.dataDir, "fonts/${font.fontFile}")
                )
            } catch (e: Exception) {
                null
            }
            else -> {
                // Fonts without a calligrapher fall back to Dynasty.Unknown.
                val dynasty = font.calligrapher?.dynasty ?: Dynasty.Unknown
                // Script type Others leaves the detail field blank; every other script repeats the
                // author there.
                val detail = if (font.fontType == CalligraphyScript.Others) "" else font.author
                // The id is the font index plus 123600, so index 5 becomes id 123605.
                LanrotiaWork(
                    font.index + 123600,
                    font.author,
                    "",
                    "",
                    font.author,
                    dynasty,
                    "",
                    "",
                    "",
                    detail,
                    "",
                    "",
                    font.fontType,
                    "",
                    WorkStyle.Unknown,
                    false,
                    1,
                    52,
                    "",
                    "",
                    Authenticity.Unknown,
                    false,
                    font.authorCht,
                    "",
                    "",
                    "",
                    "",
                    font.authorCht,
                    0,
                    ScriptLength.Short
                )
            }
        }
    }
}
