package app.calligraphy

import com.galterel.shufa.data.LanrotiaSingle

/** True when the single's item shows the VIP overlay: a VIP single seen by a non-VIP user. */
fun LanrotiaSingle.mapToTemplate(): Boolean = CalligraphyTextUtils.isFree(this)
