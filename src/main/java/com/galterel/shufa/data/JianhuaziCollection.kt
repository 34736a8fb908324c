package com.galterel.shufa.data

import androidx.annotation.Keep

/**
 * One group of a JianhuaziTable: its heading (type, e.g. a pinyin letter or a category) and its
 * characters.
 */
@Keep
class JianhuaziCollection {
    var type: String = ""
    var zis: MutableList<JianhuaZi> = ArrayList()
}
