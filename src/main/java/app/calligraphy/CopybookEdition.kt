/*
 * Lists copybook editions as enum constants, each with a simplified and a traditional Chinese
 * name; when only one name is given, the traditional one reuses it. getChinese lets
 * LocaleText.select choose between the two. The companion holds fixed title lists for several
 * editions, most built by splitting one string on the enumeration comma.
 */
package app.calligraphy

import app.locale.LocaleText

/**
 * 字帖版本（中文名）
 */

enum class CopybookEdition(private val chs: String, private val cht:String=chs) : ChineseNamed {
    Boutique("精品"),
    Handu("翰牍九帖","翰牘九帖"),
    MojiXuan("米芾墨迹选","米芾墨蹟選"),
    Sanzha("行书三札","行書三札"),
    Canshu("草书九帖","草書九帖"),
    Normal("法帖"),
    Beikei("刻帖"),
    Linben("疑米芾临本","疑米芾臨本"),
    Reference("参考","參考"),
    Hua("绘画","繪畫"),
    Collection("长卷","長卷"),
    ;


    override fun getChinese() =
        LocaleText.select(chs,cht)

    companion object{
        // 翰牍九帖 (共九帖)
        val HANDU_NINE =
            "来戏帖、伯修帖、晋纸帖、适意帖、贺铸帖、丹阳帖、业镜帖、惠柑帖、戏成诗帖".split("、")

        // 米芾墨迹选 (共十帖)
        val MOJI_XUAN =
            "三吴诗帖、伯充帖、彦和帖、乡石帖、岁丰帖、闻张都大宣德帖、论书帖、值雨帖、清和帖、临沂使君帖".split("、")

        // 行书三札 (共三帖)
        val SANZHA_SAN = "长至帖、韩马帖、新恩帖".split("、")

        // 疑米芾临本
        val LINBEN_SAN =  listOf("湖州帖","大道帖","中秋帖")

        // 草书九帖
        val CANSHU_NINE =
            "葛君德忱帖、家计帖、元日帖、吾友帖、论草书帖、中秋登海岱楼作诗帖、目穷帖、奉议帖、焚香帖".split("、")
    }
}
