/*
 * Renders the activity's bottom bar when i is 0 and its navigation bar otherwise. It ignores p2
 * and passes the stored flags, with bit 0 set, through updateChangedFlags; the file-level
 * suppression lets this code reach members not otherwise visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanrotia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlin.jvm.functions.Function2

class SingleActivityLambda2(private val activity: SingleActivity, private val flags: Int, private val i: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when(i) {
            0 -> {
                activity.BottomBarContent(p1, updateChangedFlags(flags or 1))
            }
            else -> {
                activity.NavigationBarContent(p1, updateChangedFlags(flags or 1))
            }
        }
    }
}
