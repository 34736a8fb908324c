package store

import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** The repository over galterel.db, under the names the jizi screens use. */
typealias BeitieRepository = app.calligraphy.CalligrapherRepository
typealias CalligraphyRepository = app.calligraphy.CalligrapherRepository

/** The work a single belongs to: CalligraphyTextUtils.getWorkOfSingle. */
fun LanrotiaSingle.findWork(): LanrotiaWork = CalligraphyTextUtils.getWorkOfSingle(this)

val LanrotiaSingle.workOfSingle: LanrotiaWork
    get() = CalligraphyTextUtils.getWorkOfSingle(this)
