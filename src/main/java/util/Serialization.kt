package util

import com.alibaba.fastjson2.JSON

/** JSON lists as the settings store keeps them (e.g. "selectedCalligrapher": the picked ids). */
object Serialization {
    @JvmStatic
    fun encodeList(list: List<*>): String = JSON.toJSONString(list)
}

/** The items of a stored JSON list, as strings; empty or unreadable text gives an empty list. */
fun parseList(text: String): List<String> =
    if (text.isBlank()) emptyList() else runCatching { JSON.parseArray(text).map { it.toString() } }.getOrDefault(emptyList())

/** A new list holding the same items, so later changes of either do not reach the other. */
fun <T> List<T>.newAllOrNot(): ArrayList<T> = ArrayList(this)
