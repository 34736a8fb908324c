package app.calligraphy

import com.galterel.shufa.data.LanrotiaSingle

/** The author name of the single's work (CalligraphyTextUtils.getSingleAuthorName). */
fun LanrotiaSingle.getSingleAuthorName(): String = CalligraphyTextUtils.getSingleAuthorName(this)

/** The single's calligrapher, if known (CalligraphyTextUtils.getSingleCalligrapher). */
fun LanrotiaSingle.getSingleCalligrapher(): Calligrapher? = CalligraphyTextUtils.getSingleCalligrapher(this)
