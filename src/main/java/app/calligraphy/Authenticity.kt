/*
 * Labels how far a work's authenticity is accepted, giving each level a full name and a short tag
 * in the current script variant; cht defaults to chs when both scripts use the same text.
 */
package app.calligraphy

import app.locale.LocaleText

enum class Authenticity(private val chs: String, private val cht: String = chs) {

    Unknown("未知", "未知"),
    GenerallyRecognized("公认", "公認"),
    Doubtful("存疑"),
    Fake("伪作", "偽作"),
    ;


    val chinese: String
        get() = AppSettings.getChineseVersion().getValue(chs, cht)

    val tag: String
        get() = when (this) {
            Unknown -> chinese
            GenerallyRecognized -> "真"
            Doubtful -> "疑"
            Fake -> LocaleText.select("伪", "偽")
        }


}
