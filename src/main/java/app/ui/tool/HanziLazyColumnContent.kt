/*
 * In mode 0, adds two items per entry of vm.resultState to the given LazyListScope and returns
 * Unit. Any other mode calls vm.dismiss() and returns true.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListScope
import com.galterel.shufa.ui.tool.BaseHanziViewModel

class HanziLazyColumnContent(
    private val vm: BaseHanziViewModel,
    private val dummy: Int
) : Function1<Any, Any> {
    /**
     * In mode 0, an argument that is not a LazyListScope throws ClassCastException.
     */
    override operator fun invoke(p1: Any): Any {
        return when(dummy) {
            0 -> {
    (p1 as LazyListScope).run {
        vm.resultState.value.forEach { (key, value) ->
            item(content = ResultItemContent(0, key, value))
            item { HanziResultItemContent(value as List<Any>, vm).invoke(this) }
        }
    }
    Unit
}
            else -> {
    vm.dismiss()
    true
}
        }
    }

}
