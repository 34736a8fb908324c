package com.galterel.shufa.data

import androidx.annotation.Keep

/**
 * One entry of SimplifiedChineseItem.reference: a traditional form the simplified character
 * stands for (cht) with what that form is used for (explanation).
 */
@Keep
class ZiReferenceItem {
    var cht: String = ""
    var explanation: String = ""
}
