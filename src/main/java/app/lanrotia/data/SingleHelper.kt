package app.lanrotia.data

import app.locale.LocaleText
import com.galterel.shufa.data.LanrotiaSingle

/**
 * The note the single page pops up over a character: a ligature (连写) single stands for several
 * characters, which the note lists.
 */
object SingleHelper {
    @JvmStatic
    fun hasAnnotation(single: LanrotiaSingle): Boolean = single.lian || single.chars.length > 1

    @JvmStatic
    fun annotationOf(single: LanrotiaSingle): String = single.chars

    @JvmStatic
    fun formatAnnotation(text: String): String = LocaleText.pick("连写：", "連寫：") + text.toList().joinToString("、")
}
