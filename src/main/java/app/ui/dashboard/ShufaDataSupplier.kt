/*
 * Computes one of many unrelated values on demand, picked by caseId. invoke either builds the
 * value inline or hands the id to a helper (getCount, list, map, generateList, refresh), and each
 * helper switches on the same caseId again. Nothing is cached between calls, so every invocation
 * rebuilds its collection, LiveData or Typeface. Any id not matched elsewhere ends in map's last
 * branch. The companion holds preset instances, so callers keep a supplier rather than a value.
 */
package app.ui.dashboard

import android.graphics.Typeface
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.galterel.shufa.R
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.tool.JiziPageViewModel
import app.calligraphy.CalligrapherRepository
import app.calligraphy.JianhuaziRepository as JianhuaziData
import app.calligraphy.CalligrapherGrouping as CharRecord
import appcontext.AppContextHolder
import com.galterel.shufa.data.HistorySource as EntryType
import app.resource.ChineseVariants
import app.resource.DataInstaller
import app.ui.tool.PuzzleLayout
import app.ui.tool.PuzzleSetting
import com.alibaba.fastjson2.JSON
import java.io.File

/** Supplies one of several values, chosen by [caseId]. */
class ShufaDataSupplier(
    private val caseId: Int
) : () -> Any {

    override fun invoke(): Any = when (caseId) {
        0 -> CharRecord.current().chinese
        1, 2 -> refresh()
        3 -> getCount()
        // For case 4 the check holds, so the result is a MutableLiveData that starts with an empty
        // list.
        4 -> if (caseId == 4) MutableLiveData(
            emptyList<Any>()
        ) else MutableLiveData<String>()
        // Here caseId is 5, so the check fails and the result is a MutableLiveData<String> with no
        // initial value.
        5 -> if (caseId == 4) MutableLiveData(
            emptyList<Any>()
        ) else MutableLiveData<String>()
        6 -> list()
        7 -> LinkedHashMap<Any, Any>()
        8, 9 -> refresh()
        10 -> map()
        11 -> map()
        12 -> map()
        13 -> getCount()
        14, 15 -> refresh()

        16 -> LinkedHashMap<Any, Any>()
        17 -> getCount()
        18 -> list()
        19 -> generateList()
        20 -> generateList()
        21 -> map()
        22 -> list()
        23 -> list()
        24 -> refresh()
        // A new Typeface is read from the installed data directory on every call, so the font file
        // must already exist there.
        25 -> Typeface.createFromFile(File(DataInstaller.dataDir, "fonts/" + "yyrcao.ttf"))
        26 -> generateList()
        27 -> map()
        28 -> map()
        else -> map()
    }

    /**
     * Case 3 counts the EntryType entries, case 13 is fixed at 3, and case 17 counts
     * PuzzleSetting.tabItems.
     */
    private fun getCount(): Int {
        return when (caseId) {
            3 -> EntryType.entries.size
            13 -> 3
            else -> PuzzleSetting.tabItems.size
        }
    }

    private fun list(): List<Any> {
        return when (caseId) {
            6 -> CalligrapherRepository.all()
            // Both ends are inclusive, giving the 12 values 2 through 13.
            18 -> IntRange(2, 13).toList()
            22 -> listOf(
                PuzzleSetting.CharPerColumnRow,
                PuzzleSetting.InsetGap,
                PuzzleSetting.SingleGap
            )

            else -> listOf(
                PuzzleLayout.SingleRow,
                PuzzleLayout.SingleColumn,
                PuzzleLayout.Multi
            )
        }
    }

    private fun map(): Map<Any, Any> {
        return when (caseId) {
            10 -> {
                val map = HashMap<Any, Any>()
                // Items are grouped by the string form of their alphabet, and each list keeps
                // source order. For example, alphabets A, B, A give {"A": [item1, item3], "B":
                // [item2]}. HashMap leaves key order unspecified.
                val charList = JianhuaziData.jiziAlphabetCollectionList
                for (item in charList) {
                    val char = item.alphabet.toString()
                    if (!map.containsKey(char)) {
                        map[char] = ArrayList<SimplifiedChineseItem>()
                    }
                    (map[char] as ArrayList<SimplifiedChineseItem>).add(item)
                }
                map
            }

            11 -> {
                val map = HashMap<Any, Any>()
                val charList = JianhuaziData.jianhuaziAlphabetCollectionList
                for (item in charList) {
                    val char = item.alphabet.toString()
                    if (!map.containsKey(char)) {
                        map[char] = ArrayList<SimplifiedChineseItem>()
                    }
                    (map[char] as ArrayList<SimplifiedChineseItem>).add(item)
                }
                map
            }

            12 -> {
                // Takes the second table. Fewer than two tables throws IndexOutOfBoundsException,
                // and a table of another type throws ClassCastException.
                val iterator = JianhuaziData.tables()[1] as JianhuaziTable
                val map = HashMap<Any, Any>()
                var page = 1
                // Maps each 1-based collection number to the page where it starts. For example,
                // collection sizes 3, 5, 2 give {1: 1, 2: 4, 3: 9}.
                for (item in iterator.collections) {
                    val key = map.size + 1
                    map[key] = page
                    page += item.zis.size
                }
                map
            }

            21 -> {
                val map = HashMap<Any, Any>()
                // Each setting gets its own Compose state seeded with its current value, so every
                // call yields fresh state objects.
                for (setting in PuzzleSetting.entries) {
                    map[setting] =
                        mutableStateOf(setting.value)
                }
                map
            }

            27 -> {
                val map = HashMap<Any, Any>()
                var json = ""
                // Any read error is swallowed, and json keeps its initial value.
                try {
                    val inputStream =
                        AppContextHolder.context().resources.openRawResource(R.raw.variants)
                    json = inputStream.bufferedReader().use { it.readText() }
                } catch (e: Exception) {
                }
                // Only the first character of each key is kept. Keys that share a first character
                // therefore collapse, and the later one in iteration order wins.
                val mapData =
                    JSON.parseObject(
                        json,
                        HashMap::class.java
                    ) as HashMap<*, *>
                // Each value string is split into single characters before being collected into a set.
                mapData.keys.forEach { key ->
                    map[key.toString().first()] = (mapData[key].toString()
                        .toList()).toSet()
                }
                map
            }

            28 -> {
                // Inverts the traditional variants: each listed character maps to its variant
                // characters, joined with "/". For example, variant X with {a, b} and variant Y
                // with {a} give a to "X/Y" and b to "X". Copying into a HashSet keeps one variant
                // from appending twice.
                val map = HashMap<Any, Any>()
                ChineseVariants.getTraditionalVariants().entries.forEach { (variant, chars) ->
                    val char = variant.toString().first()
                    HashSet(chars).forEach { key ->
                        map[key] = "${(map[key] as String?)?.plus("/") ?: ""}$char"
                    }
                }
                map
            }

            else -> {
                // Reached for case 29 and any unmatched id. It maps every group member to its
                // group key, so a member that appears in several groups keeps the last key
                // iterated.
                val map = HashMap<Any, Any>()
                ChineseVariants.variantGroups.entries.forEach { (char, chars) ->
                    chars.forEach { key ->
                        map[key] = char
                    }
                }
                map
            }
        }
    }

    private fun generateList(): List<Any> {
        return when (caseId) {
            19 -> {
                // Produces 0, 5, …, 35 (8 values), because until excludes 40.
                val tempList = ArrayList<Any>()
                val start = 0
                val end = 40
                val step = 5
                val iterator =
                    (start until end).step(
                        step
                    ).iterator()
                while (iterator.hasNext()) {
                    tempList.add(iterator.next())
                }
                tempList
            }

            20 -> {
                // Produces 0, 3, …, 27 (10 values).
                val tempList = ArrayList<Any>()
                val start = 0
                val end = 30
                val step = 3
                val iterator =
                    (start until end).step(
                        step
                    ).iterator()
                while (iterator.hasNext()) {
                    tempList.add(iterator.next())
                }
                tempList
            }

            else -> JianhuaziData.defaultTable.alphabetCollections
        }
    }

    /**
     * Cases 1, 2, 8, 9, 14 and 24 do nothing, so those suppliers just yield Unit. Case 15 reads
     * JiziPageViewModel.defaultOne and then passes an empty list to AppContextHolder.updateList.
     */
    private fun refresh(): Unit {
        when (caseId) {
            1 -> {}
            2 -> {}
            8 -> {}
            9 -> {}
            14 -> {}
            24 -> {}
            15 -> {
                val mutableState = JiziPageViewModel.defaultOne
                AppContextHolder.updateList(emptyList())
            }
        }
        return Unit
    }

    /** The suppliers other classes hold as statics (lazy initializers, default click handlers). */
    companion object {
        @JvmField val defaultMonthlyPlan = ShufaDataSupplier(1)
        @JvmField val defaultYearlyPlan = ShufaDataSupplier(2)
        /**
         * Wraps case 8 as a () -> Unit; calling it runs refresh, which does nothing for 8.
         */
        @JvmField val variant8: () -> Unit = { ShufaDataSupplier(8)() }
        @JvmField val hebingziMapLoader = ShufaDataSupplier(10)
        @JvmField val tongxingziMapLoader = ShufaDataSupplier(11)
        @JvmField val zisMapLoader = ShufaDataSupplier(12)
        @JvmField val yitiziCollectionsLoader = ShufaDataSupplier(26)
        @JvmField val variant27 = ShufaDataSupplier(27)
        @JvmField val variant28 = ShufaDataSupplier(28)
        /**
         * Case 29 reaches map's last branch, the inverted variantGroups.
         */
        @JvmField val variant29 = ShufaDataSupplier(29)

        /** The puzzle settings dialog's tabs, one pager page each. */
        val colors: List<*> get() = ShufaDataSupplier(22)() as List<*>
    }
}
