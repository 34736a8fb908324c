/*
 * Builds the list a screen shows from a JianhuaziTable, chosen by kind. A kind of 0 flattens every
 * per-letter collection into one list of characters. Any other value returns the table's
 * collections, regrouped by first letter for Yitizi tables. Each call rebuilds the list, and kind
 * 0 also reassigns the type on the table's own items.
 */
package app.calligraphy

import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.JianhuaziType

class JianhuaziListBuilder(private val table: JianhuaziTable, private val kind: Int) : () -> Any? {
    override operator fun invoke(): ArrayList<*> = when (kind) {
        0 -> {
            // 合并所有拼音
            val items = arrayListOf<JianhuaZi>()
            table.alphabetCollections.forEach { letterCollection ->
                letterCollection.zis.forEach {
                    // Stamps each character with the table's type before it is copied, which
                    // changes the table's own items.
                    it.type = table.type
                }
                items.addAll(letterCollection.zis)
            }
            items
        }
        else -> {
            if (table.type == JianhuaziType.Yitizi) {
                // 按类型首字母分组
                val temp = arrayListOf<JianhuaziCollection>()
                // Collects distinct upper-cased first characters in first-seen order, so types
                // "ab" and "Ac" give one group "A". Each collection's type must be non-empty,
                // because first() throws on an empty string.
                val types = ArrayList<String>()

                table.collections.forEach {
                    val type = it.type.first().toString()
                        .uppercase()
                    if (!types.contains(type))
                        types.add(type)
                }
                types.forEach {
                    val temp1 = JianhuaziCollection()
                    temp1.type = it
                    temp.add(temp1)
                }
                // Each collection's items are appended to the group with the same letter, and
                // groups keep the order in which their letters were first seen.
                table.collections.forEach {
                    val type = it.type.first().toString()
                        .uppercase()
                    temp.forEach { item ->
                        if (item.type == type)
                            item.zis.addAll(it.zis)
                    }
                }
                temp
            } else {
                table.collections
            }
        }
    }
}
