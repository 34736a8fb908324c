package tables

import com.galterel.shufa.data.LanrotiaWork
import widget.CalligrapherHolder
import widget.ChineseTables

/** The work an all-singles screen shows until its own is loaded. */
val defaultWork: LanrotiaWork get() = CalligrapherHolder.defaultWork.value

/** Radicals (部首, simplified forms) by stroke count, in dictionary order: the radical groups of the all-singles list. */
val radicalTable: Map<Int, List<String>> = linkedMapOf(
    1 to listOf("一", "丨", "丿", "丶", "乙", "乛", "亅"),
    2 to listOf("二", "十", "厂", "匚", "卜", "冂", "八", "人", "亻", "勹", "儿", "几", "亠", "冫", "冖", "讠", "卩", "阝", "刀", "刂", "力", "又", "厶", "廴", "匕", "乚"),
    3 to listOf("干", "工", "土", "士", "扌", "艹", "寸", "廾", "大", "尢", "弋", "小", "口", "囗", "山", "巾", "彳", "彡", "犭", "夕", "夂", "饣", "丬", "广", "门", "宀", "辶", "彐", "尸", "己", "弓", "子", "屮", "女", "飞", "马", "幺", "巛", "氵", "忄", "纟", "亍"),
    4 to listOf("王", "无", "韦", "木", "支", "犬", "歹", "车", "牙", "戈", "比", "瓦", "止", "攴", "攵", "日", "曰", "贝", "水", "见", "牛", "牜", "手", "毛", "气", "长", "片", "斤", "爪", "父", "月", "氏", "欠", "风", "殳", "文", "方", "火", "灬", "斗", "户", "礻", "心", "毋", "爿", "示", "耂"),
    5 to listOf("玉", "甘", "石", "龙", "业", "目", "田", "罒", "皿", "钅", "生", "矢", "禾", "白", "瓜", "鸟", "疒", "立", "穴", "衤", "疋", "皮", "癶", "矛", "母", "用", "甩", "玄"),
    6 to listOf("耒", "老", "耳", "臣", "西", "页", "虍", "虫", "缶", "舌", "竹", "臼", "自", "血", "舟", "色", "齐", "衣", "羊", "米", "聿", "艮", "糸", "羽", "肉", "至", "而", "行", "舛"),
    7 to listOf("麦", "走", "赤", "豆", "酉", "辰", "豕", "卤", "里", "足", "身", "采", "谷", "豸", "角", "言", "辛", "系", "見", "貝", "車"),
    8 to listOf("青", "其", "雨", "齿", "黾", "隹", "金", "鱼", "隶", "門", "非", "阜", "長"),
    9 to listOf("革", "面", "韭", "骨", "香", "鬼", "食", "音", "首", "頁", "風", "飛"),
    10 to listOf("髟", "鬥", "高", "馬", "鬯", "鬲"),
    11 to listOf("黄", "麻", "鹿", "麥", "鳥", "魚", "黑"),
    12 to listOf("鼎", "黍", "黹", "黽"),
    13 to listOf("鼓", "鼠"),
    14 to listOf("鼻", "齊"),
    15 to listOf("齒"),
    16 to listOf("龍", "龜"),
    17 to listOf("龠"),
)

/** Structure names (simplified): the structure groups of the all-singles list; each list's first name is the group. */
val structureTable: Map<Int, List<String>> = linkedMapOf(
    0 to listOf("独体结构"),
    1 to listOf("左右结构"),
    2 to listOf("上下结构"),
    3 to listOf("左中右结构"),
    4 to listOf("上中下结构"),
    5 to listOf("半包围结构"),
    6 to listOf("全包围结构"),
    7 to listOf("左上包围结构"),
    8 to listOf("右上包围结构"),
    9 to listOf("左下包围结构"),
    10 to listOf("上三包围结构"),
    11 to listOf("下三包围结构"),
    12 to listOf("左三包围结构"),
    13 to listOf("镶嵌结构"),
    14 to listOf("品字结构"),
    15 to listOf("单一结构"),
)

/** Simplified → traditional structure names (ChineseTables.structureMap). */
val traditionalStructureNames: Map<String, String> get() = ChineseTables.structureMap.value
