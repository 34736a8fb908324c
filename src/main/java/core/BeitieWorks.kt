package core

import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** The repository over galterel.db, under the name the home search uses. */
typealias BeitieRepository = app.calligraphy.CalligrapherRepository

/** The work a single belongs to: CalligraphyTextUtils.getWorkOfSingle. */
fun workOf(single: LanrotiaSingle): LanrotiaWork = CalligraphyTextUtils.getWorkOfSingle(single)

/** The same lookup as LanrotiaSingle.java calls it (BeitieWorksKt.getWorkOfSingle). */
fun getWorkOfSingle(single: LanrotiaSingle): LanrotiaWork = CalligraphyTextUtils.getWorkOfSingle(single)
