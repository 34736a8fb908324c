package com.galterel.shufa.data

import androidx.annotation.Keep

/**
 * One reading of a character in the Guhanyu (古汉语) dictionary, an element of the JSON array in
 * Guhanyu.contents: p is the pinyin, meaning the explanation as HTML.
 */
@Keep
class GuhanyuZiMeaning {
    var p: String = ""
    var meaning: String = ""
}
