/*
 * Groups individual dynasties into broader eras, each with simplified and traditional labels
 * picked by the locale setting. A short label keeps only the first shortSize characters of that
 * text.
 */
package app.calligraphy

import app.locale.LocaleText

// 朝代年代
enum class DynastyEra(
    val chs: String,
    val cht: String = chs,
    val shortSize: Int = 1,
) {
    PreQin("先秦", "先秦", 2),
    QinHan("秦汉", "秦漢", 2),
    Weijin("魏晋南北朝", "魏晉南北朝", 2),
    Suitang("隋唐五代", shortSize = 2),
    Song("宋代"),
    Yuan("元代"),
    Ming("明代"),
    Qing("清代"),
    Xiandang("现当代", "現當代", 3),
    Unknown("未知", shortSize = 2);

    val chinese: String get() = LocaleText.select(chs, cht)
    /**
     * For example, Weijin with shortSize 2 turns 魏晋南北朝 into 魏晋, while Song keeps 1 character and
     * gives 宋.
     */
    val shortChinese: String get() = chinese.substring(0, shortSize)

    // 判断朝代是否属于当前年代
    fun locateIn(dynasty: Dynasty): Boolean {
        // Maps the dynasty to its era first, then compares that era with this one. Because the
        // when is an expression with no else branch, a new Dynasty value will not compile until it
        // is given an era.
        return when (dynasty) {
            Dynasty.Unknown -> Unknown
            Dynasty.PreQin -> PreQin
            Dynasty.Qin, Dynasty.Han -> QinHan
            Dynasty.SanGuo, Dynasty.Jin, Dynasty.NanBeiChao -> Weijin
            Dynasty.Sui, Dynasty.Tang, Dynasty.WuDai -> Suitang
            Dynasty.Song -> Song
            Dynasty.Yuan -> Yuan
            Dynasty.Ming -> Ming
            Dynasty.Qing -> Qing
            Dynasty.Recent, Dynasty.Current -> Xiandang
        } == this
    }
}
