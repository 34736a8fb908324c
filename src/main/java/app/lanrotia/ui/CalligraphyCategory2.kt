/*
 * Four categories, each with simplified and traditional Chinese labels, a drawable icon and a
 * padding; chinese picks a label via LocaleText.choose on each read.
 */
package app.lanrotia.ui

import androidx.annotation.DrawableRes
import app.locale.LocaleText

enum class CalligraphyCategory2(
    private val simplified: String,
    private val traditional: String,
    @DrawableRes val icon: Int,
    val padding: Int = 0
) {
    FamousAuthor("名家", "名家", 2131165464, padding = 1),
    FamousWork("名帖", "名帖", 2131165500, padding = 1),
    Author("书法家", "書法家", 2131165439),
    Work("碑帖", "碑帖", 2131165296, padding = 1);

    val chinese: String
        get() = LocaleText.choose(simplified, traditional)
}
