package app.calligraphy

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.locale.LocaleText

/**
 * 书法家表 (table `Calligrapher` of galterel.db). Columns, in constructor order:
 * `id` INTEGER NOT NULL PRIMARY KEY, `name` TEXT NOT NULL (simplified name; works name their
 * calligrapher by it in LanrotiaWork.author), `nameCht` TEXT, `dynasty` TEXT NOT NULL (a Dynasty
 * constant name), `alias` TEXT NOT NULL (another name singles may carry), `intro` TEXT NOT NULL,
 * `introCht` TEXT NOT NULL, `avatarUrl` TEXT, `initial` TEXT NOT NULL (pinyin initial, "#" when
 * unknown), `active` INTEGER NOT NULL (0/1: its works take part in character search),
 * `famousLevel` INTEGER NOT NULL (0 = not one of the 名家, else its place among them), `ceYear`
 * INTEGER NOT NULL (year of birth, CE).
 */
@Keep
@Entity
class Calligrapher(
    @PrimaryKey @JvmField val id: Int,
    name: String?,
    nameCht: String?,
    @JvmField val dynasty: Dynasty,
    @JvmField val alias: String,
    @JvmField val intro: String,
    @JvmField val introCht: String,
    @JvmField val avatarUrl: String?,
    @JvmField val initial: String,
    @JvmField val active: Boolean,
    @JvmField val famousLevel: Int,
    @JvmField val ceYear: Int,
) {
    @JvmField val name: String = name ?: ""
    @JvmField val nameCht: String? = nameCht

    /** The name works carry as their author (LanrotiaWork.author). */
    @Ignore @JvmField val authorName: String = this.name

    fun getName(): String = name

    /** The name key the author page and the A–Z grouping go by. */
    val pinyin: String get() = name

    val chineseName: String get() = LocaleText.pick(name, nameCht ?: name)

    /** Name with the dynasty in front, e.g. "唐·颜真卿". */
    val fullName: String get() = "${dynasty.shortChinese}·$chineseName"

    /** The dynasty, as the author page reads it (source.info.shortChinese). */
    val info: Dynasty get() = dynasty

    /** The short dynasty, shown under the name. */
    val simpleName: String get() = dynasty.shortChinese

    val famous: Boolean get() = famousLevel > 0
    val featured: Boolean get() = famous
    val emphasized: Boolean get() = famous
    val isHighlighted: Boolean get() = famous
    val highlighted: Boolean get() = famous

    val introChs: String get() = intro
    val summaryChs: String get() = intro
    val summaryCht: String get() = introCht

    fun displayName(): String = chineseName

    fun label(): String = fullName

    /** Key of this calligrapher's group of works. */
    fun groupKey(): String = label()

    /** List row: the heading and the introduction. */
    val title: String get() = introduction()
    val subtitle: String get() = LocaleText.pick(intro, introCht)

    /** Heading of the introduction card, e.g. "颜真卿（唐代）". */
    fun introduction(): String = "$chineseName（${dynasty.chinese}）"

    /** The scripts of this calligrapher's works, e.g. "楷书、行书". */
    fun script(): String = CalligrapherRepository.works().filter { it.author == name }
        .map { it.font.longChinese }.distinct().joinToString("、")

    override fun equals(other: Any?): Boolean =
        other is Calligrapher && other.id == id && other.name == name

    override fun hashCode(): Int = id * 31 + name.hashCode()

    override fun toString(): String = name
}
