/*
 * Layout modes for a list of character samples, each with a Chinese label and its own rules for
 * grouping, title and subtitle. mapToOrderResult builds the groups from getOrderKey and keeps them
 * in first-seen order. Char mode then renames each group after every character it contains.
 */
package widget

import com.galterel.shufa.data.LanrotiaSingle
import format.nonEmptyOrNull
import app.calligraphy.AppSettings
import store.authorName
import store.displayChar
import store.getSingleCalligrapher
import store.workOfSingle

// 字帖布局
enum class GroupingMode(private val chs: String, private val cht: String = chs) {
    Default("默认", "默認"),
    Char("汉字", "漢字"),
    Author("书法家", "書法家"),
    Lanrotia("碑帖"),
    Tile("平铺", "平鋪");

    fun getChinese() = AppSettings.getChineseVersion().getValue(chs, cht)

    /**
     * Key by which samples are grouped. Default prefers the matched text and falls back to the
     * first character. Author prefers the Chinese author name over the raw one. Tile puts every
     * sample under one shared key.
     */
    fun getOrderKey(single: LanrotiaSingle, short: Boolean = false): Any = when (this) {
        Default -> single.matched ?: single.chars.first()

        Char -> single.chars.first()

        Author -> {
            val work = single.workOfSingle
            work.chineseAuthor() ?: work.author
        }

        Lanrotia -> {
            val work = single.workOfSingle
            // The short flag only affects Lanrotia keys.
            if (short) work.getShortName() else work.chineseFolder()
        }

        Tile -> ""
    }

    /**
     * In every mode, neither the title nor the subtitle repeats the mode's group key. For example,
     * Author groups show the character as title and the work as subtitle.
     */
    fun getSingleTitle(single: LanrotiaSingle) = when (this) {
        Default, Char -> single.authorName
        Author, Lanrotia, Tile -> single.displayChar
    }

    // 副标题：作者名或碑帖名
    fun getSingleSubtitle(single: LanrotiaSingle) = when (this) {
        Default, Char, Author -> single.workOfSingle.chineseName()
        Lanrotia -> single.authorName
        Tile -> {
            val author = single.getSingleCalligrapher()
            author?.displayName() ?: single.workOfSingle.chineseName()
        }
    }.nonEmptyOrNull()

    // 分组
    fun mapToOrderResult(charResults: Map<out Any, List<LanrotiaSingle>>, sameTitle: Boolean): Map<out Any, List<LanrotiaSingle>> {
        // When sameTitle is set, Default returns the input map as it is.
        if (sameTitle && this == Default) return charResults
        val groups = LinkedHashMap<Any, MutableList<LanrotiaSingle>>()
        if (this == Tile) {
            // Tile flattens all input lists into one group, keeping their order.
            groups[""] = charResults.flatMap { it.value }.toMutableList()
        } else {
            charResults.forEach { (_, sameChars) ->
                sameChars.forEach { lanrotia ->
                    val orderKey = getOrderKey(lanrotia)
                    // Lists are created with arrayListOf, so the cast finds the existing list. A
                    // new list is stored only the first time a key is seen.
                    val list = groups[orderKey] as? ArrayList<LanrotiaSingle> ?: arrayListOf()
                    list += lanrotia
                    if (!groups.containsKey(orderKey)) groups[orderKey] = list
                }
            }
            // Char groups are keyed by first character, and the title merges every character in
            // the group. Example: samples with chars 永 and 永和 give the key 永和, which is printed as
            // 永/和.
            if (this == Char) {
                val charGroups = LinkedHashMap<Any, List<LanrotiaSingle>>()
                groups.forEach {
                    val sameChars = it.value
                    var key = sameChars.first().chars
                    sameChars.forEach { lanrotia ->
                        val sameKey = lanrotia.chars
                        sameKey.forEach { char ->
                            if (!key.contains(char)) key += char
                        }
                    }

                    // 以 '/' 连接各个汉字
                    val multiChar = buildString {
                        for (element in key) {
                            append(element).append('/')
                        }
                        // Removes the slash left after the last character.
                        deleteCharAt(lastIndex)
                    }

                    charGroups[multiChar] = sameChars
                }
                return charGroups
            }
        }
        return groups
    }
}
