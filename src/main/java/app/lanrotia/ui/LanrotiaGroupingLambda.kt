/*
 * Computes one of several values from a BaseLanrotiaViewModel, chosen by the integer kind fixed at
 * construction: hiding the work list, listing distinct calligraphers, building per-work flag
 * states, or building ordered maps that group works. invoke dispatches on kind. Grouping kinds go
 * either to buildGroups, which derives groups from getWorkList and stored settings on each call,
 * or to storedGroups, which hands a group map, mostly one the view model already holds, to
 * buildWorkGroups. Those methods check kind again, so a kind routed to one of them needs its own
 * branch there. Grouped results use LinkedHashMap, so insertion order is the order the groups are
 * iterated in.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.dashboard.jiziCacheKey
import app.ui.dashboard.searchCacheKey
import app.lanrotia.groups.buildWorkGroups
import app.lanrotia.lambdas.OrderType
import app.calligraphy.AppSettings
import app.calligraphy.CalligrapherGrouping
import app.calligraphy.CalligrapherRepository
import app.calligraphy.CalligraphyGenre
import app.calligraphy.CalligraphyScript
import app.calligraphy.CalligraphyScript as CalligraphyScripts
import app.calligraphy.CalligraphySet
import app.calligraphy.CopybookEdition
import app.calligraphy.LoginState
import app.calligraphy.RecordedRange
import app.calligraphy.ScriptStyle
import app.calligraphy.WorkMedium
import app.calligraphy.mapCalligrapher
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Results come back as Any or raw maps, so a caller must know which shape each kind yields before
 * casting; the class keeps no state beyond the view model and kind.
 */
class LanrotiaGroupingLambda(
    @JvmField val viewModel: BaseLanrotiaViewModel,
    @JvmField val kind: Int,
) : Function0<Any> {

    // [kind] selects which value this function produces.
    override fun invoke(): Any {
        // Kinds 0 and 1 hide the work list and yield Unit, 3 yields calligraphers and 8 yields the
        // flag map. Kinds 2, 5, 7, 11, 12 and 15, and any unlisted kind, go to storedGroups; 4, 6,
        // 9, 10, 13, 14 and 16 go to buildGroups.
        return when (kind) {
            0 -> {
                hideWorkList()
                Unit
            }
            1 -> {
                hideWorkList()
                Unit
            }
            2 -> storedGroups()
            3 -> {
                // Works that map to no calligrapher are dropped, and distinct removes repeats, so
                // a calligrapher with several works appears once.
                viewModel.getWorkList().mapNotNull { it.mapCalligrapher() }.distinct()
            }
            4 -> buildGroups()
            5 -> storedGroups()
            6 -> buildGroups()
            7 -> storedGroups()
            8 -> {
                // Each work maps to two states in a fixed order: index 0 is the search flag and
                // index 1 the jizi flag. Both default to true when no setting is stored.
                val map = HashMap<LanrotiaWork, List<MutableState<Boolean>>>()
                // Works are read from every period list. A work present in more than one list has
                // its states built again, and the later entry replaces the earlier one in the
                // HashMap.
                viewModel.worksByPeriod.value.values.forEach {
                    it.forEach { work ->
                        val searchFlag = mutableStateOf(AppSettings.getBoolean(work.searchCacheKey(), true))
                        val jiziFlag = mutableStateOf(
                            if (work.vip && !LoginState.isVip()) {
                                true
                            } else {
                                AppSettings.getBoolean(work.jiziCacheKey(), true)
                            }
                        )
                        map[work] = listOf(searchFlag, jiziFlag)
                    }
                }
                map
            }
            9 -> buildGroups()
            10 -> buildGroups()
            11 -> storedGroups()
            12 -> storedGroups()
            13 -> buildGroups()
            14 -> buildGroups()
            15 -> storedGroups()
            16 -> buildGroups()
            else -> storedGroups()
        }
    }

    // Groups hold single-work lists: each work becomes its own entry.
    fun buildGroups(): LinkedHashMap<*, *> {
        // Kind 9 maps keys to flat lists of works, while the other branches map them to
        // single-work lists. Kind 16 and any other value fall to the grouping by medium.
        return when (kind) {
            4 -> {
                val map = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                // works is a fresh copy, so the removals below leave the view model's list
                // untouched.
                val works = viewModel.getWorkList().toMutableList()

                ('A'..'Z').forEach { char ->
                    OrderType.azMap[char]?.let { initials ->
                        val matched = works.filter { w ->
                            initials.contains(w.name.first())
                        }
                        if (matched.isNotEmpty()) {
                            map[char.toString()] = matched.map { listOf(it) }
                            works.removeAll(matched)
                        }
                    }
                }
                // Works whose first character matched no letter set are collected under the fixed
                // fallback key, which is added last.
                if (works.isNotEmpty()) {
                    map["未知"] = works.map { listOf(it) }
                }
                map
            }
            6 -> {
                val map = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                // The branch is chosen by the current calligrapher's name. A null calligrapher, or
                // a name matching none of the four literals, uses the generic script grouping.
                when (viewModel.getCalligrapher()?.name) {
                    "米芾" -> {
                        val works = viewModel.getWorkList().toMutableList()
                        // Selections run one after another over the same mutable list, which is
                        // passed to each helper, and the remainder group reads that list last.
                        // Changing the order of these steps can therefore change what each group
                        // holds.
                        val hua = BaseLanrotiaViewModel.removeAndMap(works.filter { it.type == WorkMedium.Hua }, works)
                        val reference = BaseLanrotiaViewModel.removeAndMap(works.filter { !it.isTrue() }, works)
                        val linben = BaseLanrotiaViewModel.removeAndMap(
                            works.filter { CopybookEdition.LINBEN_SAN.contains(it.name) }, works
                        )
                        val bei = BaseLanrotiaViewModel.removeAndMap(works.filter { it.type == WorkMedium.Bei }, works)
                        val bout = BaseLanrotiaViewModel.removeAndMap(works.filter { it.primary && it.hasSingle() }, works)
                        // Named edition lists are resolved by exact name. find keeps the first
                        // work for each name and mapNotNull skips names with no work.
                        val xuan = BaseLanrotiaViewModel.removeAndMap(CopybookEdition.MOJI_XUAN.mapNotNull { name ->
                            works.find { it.name == name }
                        }, works)
                        val hand = BaseLanrotiaViewModel.removeAndMap(CopybookEdition.HANDU_NINE.mapNotNull { name ->
                            works.find { it.name == name }
                        }, works)
                        val san = BaseLanrotiaViewModel.removeAndMap(CopybookEdition.SANZHA_SAN.mapNotNull { name ->
                            works.find { it.name == name }
                        }, works)
                        val can = BaseLanrotiaViewModel.removeAndMap(CopybookEdition.CANSHU_NINE.mapNotNull { name ->
                            works.find { it.name == name }
                        }, works)
                        val common = BaseLanrotiaViewModel.removeAndMap(works.filter { !it.primary && it.hasSingle() }, works)
                        // Group order follows insertion order, not computation order, so Boutique
                        // comes first although it was computed fifth.
                        map[CopybookEdition.Boutique] = bout
                        map[CopybookEdition.MojiXuan] = xuan
                        map[CopybookEdition.Handu] = hand
                        map[CopybookEdition.Sanzha] = san
                        map[CopybookEdition.Canshu] = can
                        map[CopybookEdition.Normal] = common
                        map[CopybookEdition.Beikei] = bei
                        // Collection holds whatever is left in works after all the selections
                        // above.
                        map[CopybookEdition.Collection] = works.map { listOf(it) }
                        map[CopybookEdition.Linben] = linben
                        map[CopybookEdition.Reference] = reference
                        map[CopybookEdition.Hua] = hua
                        BaseLanrotiaViewModel.removeEmptyGroups(map)
                    }
                    "欧阳询" -> {
                        val works = viewModel.getWorkList().toMutableList()
                        // flatMap keeps every work that shares a listed name, unlike the find used
                        // in the previous branch, which keeps only the first.
                        val muzhixuan = BaseLanrotiaViewModel.removeAndMapAlt(CalligraphySet.MUZI_XUAN.flatMap { name ->
                            works.filter { it.name == name }
                        }, works)
                        // fake is computed before reference, whose filter would also match every
                        // non-authentic work.
                        val fake = BaseLanrotiaViewModel.removeAndMapAlt(works.filter { !it.isTrue() }, works)
                        val reference = BaseLanrotiaViewModel.removeAndMapAlt(
                            works.filter { !(it.author == "欧阳询" && it.isTrue()) }, works
                        )
                        val single = BaseLanrotiaViewModel.removeAndMapAlt(works.filter { it.primary && it.hasSingle() }, works)
                        // Boutique is inserted before Xing is computed, so it leads the group
                        // order.
                        map[CalligraphySet.Boutique] = single
                        val xing = BaseLanrotiaViewModel.removeAndMapAlt(
                            works.filter { it.author == "欧阳询" && it.font == CalligraphyScript.Xing }, works
                        )
                        map[CalligraphySet.Xing] = xing
                        map[CalligraphySet.Muzhi] = muzhixuan
                        map[CalligraphySet.Collection] = works.map { listOf(it) }
                        map[CalligraphySet.Reference] = reference
                        map[CalligraphySet.Fake] = fake
                        BaseLanrotiaViewModel.removeEmptyGroups(map)
                    }
                    "王羲之" -> {
                        val works = viewModel.getWorkList().toMutableList()
                        // Keys here are CalligraphyGenre constants. The remainder goes under
                        // Lanrotia, and the long-scroll selection is stored under Collection.
                        val fake = BaseLanrotiaViewModel.removeAndMap2(works.filter { !it.isTrue() }, works)
                        val tt = BaseLanrotiaViewModel.removeAndMap2(works.filter { it.author == "王献之" }, works)
                        // A null version counts as not matching.
                        val ch = BaseLanrotiaViewModel.removeAndMap2(
                            works.filter { it.version?.contains("长卷") ?: false }, works
                        )
                        val boutique = BaseLanrotiaViewModel.removeAndMap2(
                            works.filter { CalligraphyGenre.BONTIQUE.contains(it.name) }, works
                        )
                        val jizi = BaseLanrotiaViewModel.removeAndMap2(
                            works.filter { CalligraphyGenre.JIZIS.contains(it.name) }, works
                        )
                        val wsttties = BaseLanrotiaViewModel.removeAndMap2(
                            works.filter { CalligraphyGenre.WSTT_TIES.contains(it.name) }, works
                        )
                        val vip = BaseLanrotiaViewModel.removeAndMap2(works.filter { it.vip }, works)
                        map[CalligraphyGenre.Boutique] = boutique
                        map[CalligraphyGenre.Jizi] = jizi
                        map[CalligraphyGenre.WansuiTongtian] = wsttties
                        map[CalligraphyGenre.Lanrotia] = works.map { listOf(it) }
                        map[CalligraphyGenre.VipLanrotia] = vip
                        map[CalligraphyGenre.Wangxianzhi] = tt
                        map[CalligraphyGenre.Collection] = ch
                        map[CalligraphyGenre.Reference] = fake
                        BaseLanrotiaViewModel.removeEmptyGroups(map)
                    }
                    "颜真卿" -> {
                        val works = viewModel.getWorkList().toMutableList()
                        val fake = BaseLanrotiaViewModel.removeAndMap3(works.filter { !it.isTrue() }, works)
                        val muz = BaseLanrotiaViewModel.removeAndMap3(
                            works.filter { ScriptStyle.MUZIS.contains(it.name) }, works
                        )
                        val boutique = BaseLanrotiaViewModel.removeAndMap3(
                            works.filter { it.hasSingle() && ScriptStyle.PRIMARY_WORKS.contains(it.name) }, works
                        )
                        // Scripts split into Kai and everything else, and the non-Kai filter runs
                        // after kai has been computed.
                        val kai = BaseLanrotiaViewModel.removeAndMap3(works.filter { it.font == CalligraphyScript.Kai }, works)
                        val cao = BaseLanrotiaViewModel.removeAndMap3(works.filter { it.font != CalligraphyScript.Kai }, works)
                        map[ScriptStyle.Boutique] = boutique
                        map[ScriptStyle.Kai] = kai
                        map[ScriptStyle.XingCao] = cao
                        map[ScriptStyle.Muzhi] = muz
                        // Normal takes the remainder of works and is placed after Muzhi.
                        map[ScriptStyle.Normal] = works.map { listOf(it) }
                        map[ScriptStyle.Reference] = fake
                        BaseLanrotiaViewModel.removeEmptyGroups(map)
                    }
                    else -> {
                        val works = viewModel.getWorkList().toMutableList()
                        // Keys in this branch are strings from longChinese and chinese rather than
                        // enum constants, so the key type differs by calligrapher.
                        val fake = BaseLanrotiaViewModel.removeAndMapCopy(works.filter { !it.isTrue() }, works)
                        // Each broad script from bigFonts gets a group only if some work's font
                        // matches it, in the order bigFonts returns the scripts.
                        CalligraphyScripts.bigFonts().forEach { scriptType ->
                            val matched = BaseLanrotiaViewModel.removeAndMapCopy(
                                works.filter { it.font.matchBigFont(scriptType) }, works
                            )
                            if (matched.isNotEmpty()) {
                                map[scriptType.longChinese] = matched
                            }
                        }
                        // The non-authentic group is stored under the reference label's string,
                        // after all the script groups.
                        map[CalligraphyGenre.Reference.chinese] = fake
                        BaseLanrotiaViewModel.removeEmptyGroups(map)
                    }
                }
                map
            }
            9 -> {
                val orderKey = viewModel.orderTypeKey
                val default = OrderType.Default.toString()
                // The order type name is read from settings, and Default's name is used when
                // nothing is stored. valueOf throws if the stored string names no OrderType
                // constant.
                val orderType = OrderType.valueOf(AppSettings.getString(orderKey, default)!!)
                val works = viewModel.getSource(orderType, false)
                val map = LinkedHashMap<Any, List<LanrotiaWork>>()
                // Each inner list contributes only its first work, and only works that pass
                // hasSingle are kept. Keys left with nothing are omitted. For example, a key with
                // lists [a, b] and [c], where a passes and c fails, maps to [a].
                works.forEach { (key, value) ->
                    val firstWorks = value.map { it.first() }
                        .filter { it.hasSingle() }
                    if (firstWorks.isNotEmpty()) {
                        map[key] = firstWorks
                    }
                }
                map
            }
            10 -> {
                val map = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                // Scripts come in enum declaration order. Each non-empty script maps its
                // longChinese label to its works, sorted by sortWorks and each wrapped in a
                // one-item list.
                CalligraphyScript.entries.forEach { scriptType ->
                    val list = viewModel.getWorkList().filter { it.font == scriptType }.toMutableList()
                    if (list.isNotEmpty()) {
                        map[scriptType.longChinese] = viewModel.sortWorks(list).map { listOf(it) }.toMutableList()
                    }
                }
                map
            }
            13 -> {
                val calligraphersPeriod = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                RecordedRange.entries.forEach {
                    // Unknown takes works whose ceYear is 0. Every other range takes works whose
                    // ceYear lies in start..end with both ends included, so a 600..699 range holds
                    // a work dated 699 but not one dated 700.
                    val toWorks = if (it == RecordedRange.Unknown) {
                        viewModel.sortWorks(
                            viewModel.getWorkList().filter { work -> work.ceYear == 0 }
                        ).map { work -> listOf(work) }
                    } else {
                        viewModel.sortWorks(
                            viewModel.getWorkList()
                                .filter { work -> work.ceYear in it.start..it.end }
                                .sortedWith(app.lanrotia.lambdas.WorkComparator(7))
                        ).map { work -> listOf(work) }
                    }
                    // Every range gets an entry, even an empty one, before the map is handed to
                    // removeEmptyGroups.
                    calligraphersPeriod[it] = toWorks
                }
                BaseLanrotiaViewModel.removeEmptyGroups(calligraphersPeriod)
                calligraphersPeriod
            }
            14 -> {
                val map = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                // Only the Recorded and Unknown entries of worksByTimeAsc are used, in that order.
                // A range missing from that map is skipped.
                val time = listOf(RecordedRange.Recorded, RecordedRange.Unknown)
                time.forEach {
                    val workList = viewModel.worksByTimeAsc.value[it]
                    if (workList != null) {
                        val list = workList
                        // Recorded works are reversed from the ascending source so the latest come
                        // first, while Unknown keeps its stored order.
                        map[it] = if (it == RecordedRange.Unknown) {
                            list
                        } else {
                            list.reversed()
                        }
                    }
                }
                map
            }
            else -> {
                val map = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                // Groups by WorkMedium in enum order, keyed by typeChinese, and leaves out media
                // with no works.
                WorkMedium.entries.forEach { medium ->
                    val list = viewModel.getWorkList().filter { it.type == medium }.toMutableList()
                    if (list.isNotEmpty()) {
                        map[medium.typeChinese] = viewModel.sortWorks(list).map { listOf(it) }.toMutableList()
                    }
                }
                map
            }
        }
    }

    /**
     * Every branch ends in buildWorkGroups with the full work list. Kind 2 builds its group map
     * here, other listed kinds pass a map held in view-model state, and unlisted kinds use the
     * author grouping.
     */
    fun storedGroups(): Map<*, *> {
        return when (kind) {
            2 -> {
                val map = LinkedHashMap<Any, List<List<LanrotiaWork>>>()
                // The current grouping setting arranges the view model's calligrapher list into
                // groups. The group names are ignored below, so only the order of calligraphers
                // matters.
                val grouping = CalligrapherGrouping.current().toMap(viewModel.calligrapherList.value)
                val works = viewModel.getWorkList().toMutableList()
                grouping.forEach { (_, calligraphers) ->
                    calligraphers.forEach { calligrapher ->
                        val matched = works.filter { it.author == calligrapher.name }
                        works.removeAll(matched.toSet())
                        val groups = matched.map { listOf(it) }
                        // Calligraphers with no works add no entry.
                        if (groups.isNotEmpty()) {
                            map[calligrapher.groupKey()] = groups.toList()
                        }
                    }
                }
                // buildWorkGroups receives the full work list, not the shortened copy.
                buildWorkGroups(viewModel.getWorkList(), map)
            }
            5 -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByPinyin.value)
            7 -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByDefault.value)
            11 -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByFont.value)
            // invoke reaches kind 17 only through its else branch.
            17 -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByType.value)
            12 -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByTimeAsc.value)
            15 -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByTimeDesc.value)
            else -> buildWorkGroups(viewModel.getWorkList(), viewModel.worksByAuthor.value)
        }
    }

    /**
     * Every kind sets showWorkList to false, and invoke calls this only for kinds 0 and 1.
     */
    fun hideWorkList() {
        when (kind) {
            0 -> viewModel.showWorkList.value = false
            else -> viewModel.showWorkList.value = false
        }
    }
}
