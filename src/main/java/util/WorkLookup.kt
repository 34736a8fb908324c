package util

import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork

/** The work a page image belongs to: CalligraphyTextUtils.getWorkOfImage. */
fun LanrotiaImage.findWork(): LanrotiaWork = CalligraphyTextUtils.getWorkOfImage(this)
