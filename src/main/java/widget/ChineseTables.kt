package widget

/**
 * Name tables for showing character data in traditional Chinese.
 */
object ChineseTables {
    /**
     * Structure names of singles and characters (LanrotiaSingle.structure, ChineseChar.structure),
     * simplified → traditional, e.g. "左右结构" → "左右結構".
     */
    @JvmField
    val structureMap: Lazy<HashMap<String, String>> = lazy {
        val traditional = mapOf('结' to '結', '构' to '構', '围' to '圍', '独' to '獨', '体' to '體', '镶' to '鑲', '单' to '單')
        HashMap<String, String>().apply {
            listOf(
                "左右结构", "上下结构", "左中右结构", "上中下结构", "半包围结构", "全包围结构",
                "左上包围结构", "右上包围结构", "左下包围结构", "上三包围结构", "下三包围结构",
                "左三包围结构", "镶嵌结构", "品字结构", "独体结构", "独体字", "单一结构",
            ).forEach { name -> put(name, name.map { traditional[it] ?: it }.joinToString("")) }
        }
    }
}
