package calligraphy

import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** The work a single belongs to: CalligraphyTextUtils.getWorkOfSingle. */
fun workOf(single: LanrotiaSingle): LanrotiaWork = CalligraphyTextUtils.getWorkOfSingle(single)
