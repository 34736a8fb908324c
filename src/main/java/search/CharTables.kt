package search

/**
 * Tables the home filter search reads: structure names as the filter shows them → the value
 * stored in LanrotiaSingle.structure, and the stroke shapes → their code in LanrotiaSingle.strokes
 * (entry [2]; 1 横, 2 竖, 3 撇, 4 点, 5 折).
 */
object CharTables {
    val structureAliases: Map<String, String> = mapOf(
        "左右结构" to "左右", "上下结构" to "上下", "左中右结构" to "左中右", "上中下结构" to "上中下",
        "半包围结构" to "半包围", "全包围结构" to "全包围", "独体结构" to "独体", "独体字" to "独体",
        "单一结构" to "独体", "品字结构" to "品字", "镶嵌结构" to "镶嵌",
    )

    val strokeTables: List<Map<Char, Array<String>>> = listOf(
        mapOf(
            '一' to arrayOf("横", "héng", "1"), '丨' to arrayOf("竖", "shù", "2"),
            '丿' to arrayOf("撇", "piě", "3"), '丶' to arrayOf("点", "diǎn", "4"),
            '乛' to arrayOf("折", "zhé", "5"),
        ),
        mapOf(
            '横' to arrayOf("横", "héng", "1"), '竖' to arrayOf("竖", "shù", "2"),
            '撇' to arrayOf("撇", "piě", "3"), '点' to arrayOf("点", "diǎn", "4"),
            '捺' to arrayOf("捺", "nà", "4"), '折' to arrayOf("折", "zhé", "5"),
        ),
    )
}
