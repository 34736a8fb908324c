package app.calligraphy

import com.galterel.shufa.data.LanrotiaSingle

/** True for a VIP single seen by a non-VIP user (CalligraphyTextUtils.isFree). */
fun isFree(single: LanrotiaSingle): Boolean = CalligraphyTextUtils.isFree(single)
