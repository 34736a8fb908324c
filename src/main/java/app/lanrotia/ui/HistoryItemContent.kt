/*
 * Adapts one five-argument composable callback to three kinds of grid item chosen by i. It casts
 * p3 to the item data and target to the screen type that case needs, so a mismatched i and target
 * fails with ClassCastException.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.ui.tool.CharSelectionState
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.tool.JiziActivity
import kotlin.jvm.functions.Function5

/**
 * 网格项内容, 由 i 选择: 0 为碑帖页, 1 为浏览历史, 其余为集字候选.
 */
class HistoryItemContent(private val target: Any, private val i: Int) : Function5<Dp, Int, Any, Composer, Int, Unit> {
    override fun invoke(p1: Dp, p2: Int, p3: Any, p4: Composer, p5: Int) {
        when (i) {
            0 -> {
                val works = p3 as List<LanrotiaWork>
                val bvm = target as LanrotiaViewModel
                workItem(works, bvm, {
                    bvm.selectWorks(works, true)
                }, p4, 72)
            }
            1 -> { // BrowseHistoryActivity
                val work = p3 as LanrotiaWork
                // One history work is wrapped in a list so the same workItem can render it.
                val works = listOf(work)
                val bha = target as BrowseHistoryActivity
                workItem(works, bha.vm, {
                    JVM_BrowseHistory(bha, work)
                }, p4, 8)
            }
            else -> { // JiziActivity
                val ja = target as JiziActivity
                val indexInRow = p2
                // Bits of p5 are remapped onto the constant: with p5 = 16, 16 shr 3 and 14 gives
                // 2, and 1024 and 896 gives 0, so 4162 is passed.
                ja.candidateItem(p1.value, indexInRow, 4160 or (p5 shr 3 and 14) or ((p5 shl 6) and 896), p4, p3 as CharSelectionState)
            }
        }
    }
}
