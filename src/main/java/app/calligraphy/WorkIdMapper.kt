/*
 * Maps a LanrotiaWork to its id, and can be used wherever a (LanrotiaWork) -> Any? function is
 * expected.
 */
package app.calligraphy

import com.galterel.shufa.data.LanrotiaWork

object WorkIdMapper : (LanrotiaWork) -> Any? {
    override fun invoke(work: LanrotiaWork): Any {
        return work.id
    }
}
