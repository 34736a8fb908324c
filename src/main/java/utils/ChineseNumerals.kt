package utils

import app.resource.ChineseNumerals

/** The number in Chinese numerals (第N页 titles), from the app's ChineseNumerals: 12 → 十二. */
fun Int.digitalToChinese(): String = ChineseNumerals.toChineseNumeral(this)
