package utils

private val digits = "零一二三四五六七八九"

/** The number in Chinese numerals: 1 → 一, 10 → 十, 12 → 十二, 20 → 二十, 105 → 一百零五. */
fun Int.digitalToChinese(): String {
    if (this < 0) return "负" + (-this).digitalToChinese()
    if (this < 10) return digits[this].toString()
    if (this < 20) return "十" + (if (this % 10 == 0) "" else digits[this % 10].toString())
    val units = listOf(1000 to "千", 100 to "百", 10 to "十")
    if (this >= 10000) return (this / 10000).digitalToChinese() + "万" +
        (if (this % 10000 == 0) "" else (if (this % 10000 < 1000) "零" else "") + (this % 10000).digitalToChinese())
    val sb = StringBuilder()
    var rest = this
    var zero = false
    for ((unit, name) in units) {
        val d = rest / unit
        rest %= unit
        if (d > 0) {
            if (zero) sb.append('零')
            sb.append(digits[d]).append(name)
            zero = false
        } else if (sb.isNotEmpty()) zero = true
    }
    if (rest > 0) {
        if (zero) sb.append('零')
        sb.append(digits[rest])
    }
    return sb.toString()
}
