package imagepath

import app.util.originUrl
import com.galterel.shufa.data.LanrotiaSingle

/** The full-size image address of a single cut from a work. */
fun imageUrlOf(single: LanrotiaSingle): String = single.originUrl()
