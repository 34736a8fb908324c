package app.lanrotia.data

import app.locale.LocaleText

/** How the single page draws the shown character: the original rubbing, or inverted (white ground, dark ink). */
enum class ImageFilter(val cn: String, val cht: String) {
    Original("原图", "原圖"),
    Invert("反色", "反色");

    val chinese: String get() = LocaleText.pick(cn, cht)
}
