/*
 * Lists the materials a calligraphy work is made on, each with simplified and traditional labels
 * picked by locale.
 */
package app.calligraphy

import app.locale.LocaleText

// 作品的载体类型
enum class WorkMedium(val chs: String, val cht: String = chs) {
    Unknown("未知"),
    Ling("绫", "綾"),
    Juan("绢", "絹"),
    Tie("帖"), // 包含纸本
    Bei("碑"),
    Hua("画", "畫");

    val chinese: String get() = LocaleText.select(chs, cht)

    /**
     * Gives the name of the work's form rather than its material; for example, Bei reads 拓本, and
     * Ling appends 本 to give 绫本 or 綾本.
     */
    val typeChinese: String
        get() = when (this) {
            Unknown -> chinese
            Tie -> LocaleText.select("纸本", "紙本")
            Bei -> LocaleText.select("拓本", "搨本")
            Juan -> LocaleText.select("绢本", "絹本")
            Ling -> chinese + "本"
            Hua -> LocaleText.select("绘画", "繪畫")
        }
}
