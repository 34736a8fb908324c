package media

import app.util.thumbnailUrl
import com.galterel.shufa.data.LanrotiaSingle

/** The thumbnail address of a single cut from a work. */
fun LanrotiaSingle.getSingleThumbPath(): String = thumbnailUrl()
