package image

import app.util.coverImageUrl
import com.galterel.shufa.data.LanrotiaWork

private val coverCache = HashMap<Int, String>()

/** URL of a work's cover thumbnail (looked up once per work). */
fun thumbnailOf(work: LanrotiaWork): String = coverCache.getOrPut(work.id) { work.coverImageUrl() }
