package widget

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

/**
 * The home tab's filter state (笔画 / 结构 / 部首) behind the filter drawer and the search with an
 * empty input: each category's selected values as LiveData and the stroke-range tab.
 */
class ComposableContent {
    /** Selected stroke shapes ("一", "丨", ...; matched through search.CharTables.strokeTables). */
    val strokes = MutableLiveData<List<String>>(emptyList())
    val structures = MutableLiveData<List<String>>(emptyList())
    val radicals = MutableLiveData<List<String>>(emptyList())

    /** Stroke counts picked in the drawer's stroke grid. */
    val selectedStrokes = MutableLiveData<List<Int>>(emptyList())
    val selectedStructures get() = structures
    val selectedRadicals get() = radicals

    /** The radicals picked on the radical page (its tiles' badges observe it): the radical selection. */
    val radicalData get() = radicals

    /** The stroke-range tab shown in the stroke page. */
    val rangeIndex = mutableIntStateOf(0)

    /** The drawer page (category) that is open. */
    val category = mutableIntStateOf(0)

    /**
     * The script, works and calligraphers the results are narrowed to: HomeViewModel points these
     * at its own holders, and DictSearchBox re-runs the search when one of them changes.
     */
    var fonts: State<Any?> = mutableStateOf(null)
    var works: State<List<Any>> = mutableStateOf(emptyList())
    var authors: State<List<Any>> = mutableStateOf(emptyList())

    val liveDataMap: Map<ComponentCategory, MutableLiveData<List<String>>> = linkedMapOf(
        ComponentCategory.Structure to structures,
        ComponentCategory.Radical to radicals,
        ComponentCategory.Stroke to strokes,
    )

    /** Every selection list (the three categories and the stroke counts), for the badge count. */
    val liveLists: Map<Any, MutableLiveData<out List<Any>>>
        get() = linkedMapOf<Any, MutableLiveData<out List<Any>>>(
            ComponentCategory.Structure to structures,
            ComponentCategory.Radical to radicals,
            ComponentCategory.Stroke to strokes,
            "strokeCount" to selectedStrokes,
        )

    fun hasFilter(): Boolean = liveDataMap.values.any { !it.value.isNullOrEmpty() } || !selectedStrokes.value.isNullOrEmpty()

    /** Adds value to category's selection (once). */
    fun put(category: ComponentCategory, value: String) {
        val live = liveDataMap.getValue(category)
        val list = live.value.orEmpty()
        if (value !in list) live.value = list + value
    }

    /** Toggles value in category's selection and shows that category's page. */
    fun openCategory(category: ComponentCategory, value: String) {
        this.category.intValue = category.ordinal
        val live = liveDataMap.getValue(category)
        val list = live.value.orEmpty()
        live.value = if (value in list) list - value else list + value
    }

    /** The selected values of every category, in category order. */
    fun currentValue(): List<String> = liveDataMap.values.flatMap { it.value.orEmpty() } +
        selectedStrokes.value.orEmpty().map { "${it}画" }

    /** The selection as one line for the search box hint, e.g. "左右 丶 5画". */
    fun displayText(): String = currentValue().joinToString(" ")

    fun summary(): String = displayText()

    fun reset() {
        liveDataMap.values.forEach { it.value = emptyList() }
        selectedStrokes.value = emptyList()
    }
}
