/*
 * Callable that makes one of three fixed edits to a drawing view model, chosen by the kind given
 * at construction.
 */
package widget

import com.galterel.shufa.model.BaseDrawViewModel

// kind: 0 stops loading, 1 clears the items, other values undo the last item
class DrawAction(private val viewModel: BaseDrawViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            viewModel.isLoading.value = false
        } else if (kind == 1) {
            viewModel.clearItems()
        } else {
            // Undo clears the selection first. It then assigns a copy of the items without the
            // last one. An empty list is reassigned unchanged.
            viewModel.selectedItems.value = arrayListOf()
            val items = viewModel.items
            val list = ArrayList(items.value)
            if (list.isNotEmpty()) {
                list.removeAt(list.lastIndex)
            }
            items.value = list
        }
    }
}
