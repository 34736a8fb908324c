/*
 * Bundles several home-screen callbacks into one zero-argument function, choosing the branch by
 * the kind fixed at construction; each branch reads or writes the view model's state.
 */
package app.ui.home

import widget.ComponentCategory
import app.resource.toggle
import com.galterel.shufa.ui.home.HomeViewModel

internal class HomeActions(
	private val viewModel: HomeViewModel,
	private val kind: Int,
) : kotlin.jvm.functions.Function0<Any> {
	override fun invoke(): Any {
		// Kinds 0 to 4 and the fallback return Unit, while 5 to 8 return whatever the grouping or
		// result call yields.
		return when (kind) {
			0 -> {
				viewModel.loading.value = false
				Unit
			}
			1 -> {
				for (category in ComponentCategory.entries) {
					val item = viewModel.filterState.liveDataMap[category]
					// Throws if any category has no entry in the map.
					item!!.value = emptyList()
				}
				// The stroke counts picked in the drawer's grid are cleared with them.
				viewModel.filterState.selectedStrokes.value = emptyList()
				Unit
			}
			2 -> {
				viewModel.loading.value = !(viewModel.loading.value as Boolean)
				Unit
			}
			3 -> {
				toggle(viewModel.showDialog)
				Unit
			}
			4 -> {
				viewModel.showDialog.value = false
				Unit
			}
			5 -> groupByAuthor(viewModel.fontList.value)
			6 -> groupByDynasty(viewModel.fontList.value)
			7 -> groupByStyle(viewModel.fontList.value)
			8 -> viewModel.resultLiveData()
			else -> {
				// Toggles showLoading first, then copies its new value into the expanded flag of
				// every matched key.
				val item2 = viewModel.showLoading
				toggle(item2)
				val result = viewModel.strokeMatches.value.value!!
				val all = result.keys
				all.forEach { value ->
					val item3 = viewModel.expandedStates[value]
					item3!!.value = item2.value
				}
				Unit
			}
		}
	}

}
