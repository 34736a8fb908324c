package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/** One row of an expanded group in list mode: the works of [row] drawn by [WorkListItemContent]. */
class GroupRowItem(
    private val row: List<*>,
    private val index: Int,
    private val entry: Map.Entry<*, *>,
    private val viewModel: LanrotiaViewModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeWith(scope, composer) {
        WorkListItemContent(
            row as List<LanrotiaWork>,
            index,
            entry as Map.Entry<String, List<LanrotiaWork>>,
            viewModel
        ).invoke(this)
    }
}
