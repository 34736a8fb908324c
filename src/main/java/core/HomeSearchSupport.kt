package core

import app.calligraphy.SortPreferences
import app.ui.home.AuthorSort
import com.galterel.shufa.data.LanrotiaSingle

/** The calligrapher list order (名家 / 朝代 / 拼音) the pickers share. */
object JiziSettings {
    internal fun calligrapherOrder(): AuthorSort = SortPreferences.getAuthorSortType()
}

/**
 * Singles of a search as the results show them: badly broken ones (brokenLevel 3 and up, as the
 * jizi search also drops) are left out, the rest in work order and then page order.
 */
fun prepareSingles(singles: List<LanrotiaSingle>): List<LanrotiaSingle> =
    singles.filter { it.brokenLevel < 3 }.sortedWith(compareBy({ it.workId }, { it.imageId }, { it.index }))

/** Radical → its variant form as a component (人 → 亻 ...), for filters that match either. */
val radicalVariants: Map<Char, Char> = mapOf(
    '人' to '亻', '水' to '氵', '手' to '扌', '心' to '忄', '犬' to '犭', '糸' to '纟', '言' to '讠',
    '金' to '钅', '食' to '饣', '示' to '礻', '衣' to '衤', '艸' to '艹', '刀' to '刂', '火' to '灬',
    '玉' to '王', '网' to '罒', '攴' to '攵', '辵' to '辶', '阜' to '阝', '肉' to '月',
)

/** Variant form → radical (亻 → 人 ...). */
val radicalVariantsReverse: Map<Char, Char> = radicalVariants.entries.associate { it.value to it.key }
