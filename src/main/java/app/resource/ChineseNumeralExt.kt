package app.resource

/** The number in Chinese numerals (ChineseNumerals), e.g. 17 → "十七". */
fun Int.toChineseNumeral(): String = ChineseNumerals.toChineseNumeral(this)
