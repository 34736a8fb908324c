package widget

import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaWork

/**
 * The two works CalligraphyTextUtils keeps lazily, under the names their other callers use:
 * defaultWork (its fallbackWorkLazy) and rdsCalligrapher (its calligrapherLazy, the work jizi
 * history singles are shown under).
 */
@Suppress("UNCHECKED_CAST")
object CalligrapherHolder {
    @JvmField
    val defaultWork: Lazy<LanrotiaWork> = CalligraphyTextUtils.fallbackWorkLazy as Lazy<LanrotiaWork>

    @JvmField
    val rdsCalligrapher: Lazy<LanrotiaWork> = CalligraphyTextUtils.calligrapherLazy as Lazy<LanrotiaWork>
}
