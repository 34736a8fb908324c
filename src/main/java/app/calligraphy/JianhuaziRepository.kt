package app.calligraphy

import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.SimplifiedChineseItem

/**
 * The simplified-character (简化字) and variant-character (异体字) tables read from the dictionary
 * files, each loaded once through the merged lazy DataFactory: the jianhuazi tables
 * (jianhuazi_table.json, index 21), the yitizi table (yitizi.json, 25), the 合并字 list
 * (jhz_hebingzi.json, 19) and the 同形字/通行字 list (jhz_tongxingzi.json, 24).
 */
object JianhuaziRepository {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val tablesLazy: Lazy<List<JianhuaziTable>> = lazy { DataFactory.jianhuaziGroups() as List<JianhuaziTable> }

    @JvmField
    val yitiziLazy: Lazy<JianhuaziTable> = lazy { DataFactory.yitiziTable() as JianhuaziTable }

    @JvmField
    val yitiziTable: Lazy<JianhuaziTable> = yitiziLazy

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val hebingziList: Lazy<ArrayList<SimplifiedChineseItem>> =
        lazy { DataFactory.hebingziList() as ArrayList<SimplifiedChineseItem> }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val tongxingziList: Lazy<ArrayList<SimplifiedChineseItem>> =
        lazy { DataFactory.tongxingziList() as ArrayList<SimplifiedChineseItem> }

    /** The jianhuazi tables (three when the file parses; callers index 0 and 1). */
    @JvmStatic
    fun getTables(): List<JianhuaziTable> = tablesLazy.value

    @JvmStatic
    fun jianhuaziTables(): Iterable<JianhuaziTable> = getTables()

    /**
     * Adds every character of the table to the map, keyed by the character as a one-character
     * string: the simplified form and each of its traditional forms lead to the same entry.
     */
    @JvmStatic
    fun addToMap(map: HashMap<Any, Any>, table: JianhuaziTable) {
        for (zi in table.getAllZis()) {
            if (zi.chs.isNotEmpty()) map[zi.chs] = zi
            for (c in zi.zis) map[c.toString()] = zi
        }
    }
}
