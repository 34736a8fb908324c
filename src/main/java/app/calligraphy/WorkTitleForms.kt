package app.calligraphy

import com.galterel.shufa.data.LanrotiaWork

/** CalligraphyTextUtils.workTitleQuoted in the top-level form Kotlin callers import. */
fun workTitleQuoted(work: LanrotiaWork): String = CalligraphyTextUtils.workTitleQuoted(work)
