package store

import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaSingle

/** The author of the single's work, in the current script: CalligraphyTextUtils.getSingleAuthorName. */
val LanrotiaSingle.authorName: String
    get() = CalligraphyTextUtils.getSingleAuthorName(this)

/** The single's character as shown (variant replaced): CalligraphyTextUtils.displayChar. */
val LanrotiaSingle.displayChar: String
    get() = CalligraphyTextUtils.displayChar(this)

/** The single's own calligrapher, else the one of its work (null when none matches). */
fun LanrotiaSingle.getSingleCalligrapher(): Calligrapher? = CalligraphyTextUtils.getSingleCalligrapher(this)
