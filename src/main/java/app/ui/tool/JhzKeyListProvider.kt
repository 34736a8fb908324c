package app.ui.tool

import com.galterel.shufa.ui.tool.JhzViewModel

/**
 * The jianhuazi page's lazily built values, by [kind]: 0 the letter index of the hebingzi map,
 * 1 that of the tongxingzi map (both in the maps' own order, the order their lists are drawn in),
 * otherwise the number of pager pages (the tables, hebingzi, tongxingzi).
 */
class JhzKeyListProvider<T>(private val viewModel: JhzViewModel, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> Indices((viewModel.hebingziMap.value as Map<*, *>).keys.map { it.toString() })
        1 -> Indices((viewModel.tongxingziMap.value as Map<*, *>).keys.map { it.toString() })
        else -> viewModel.categoryNames.size
    } as T
}
