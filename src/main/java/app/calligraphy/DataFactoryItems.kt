package app.calligraphy

/** One row of `select id, unicode from Kangxizidian` (DataFactory index 2). */
class KangxiChar {
    var id: Int = 0
    var unicode: String = ""
}

/** One entry of the jianhuazi side index (DataFactory index 23): its label and first position. */
class TabItem(val title: String, val position: Int)

/** The simplified-to-traditional radical map (DataFactory index 3), loaded once. */
object RadicalMapping {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val mapLazy: Lazy<HashMap<Char, Char>> = lazy { DataFactory.traditionalVariantMap() as HashMap<Char, Char> }
}
