package com.galterel.shufa.data

import androidx.annotation.Keep

/**
 * One table of jianhuazi_table.json or yitizi.json: the characters grouped by category
 * (collections) and the same characters grouped by pinyin letter (alphabetCollections).
 */
@Keep
class JianhuaziTable {
    var type: JianhuaziType = JianhuaziType.Jianhuazi
    var collections: ArrayList<JianhuaziCollection> = ArrayList()
    var alphabetCollections: ArrayList<JianhuaziCollection> = ArrayList()

    /** Every character of the table, group by group. */
    fun getAllZis(): List<JianhuaZi> = collections.flatMap { it.zis }

    /** Marks the table and all its characters as of the given type. */
    fun updateType(type: JianhuaziType) {
        this.type = type
        (collections + alphabetCollections).forEach { c -> c.zis.forEach { it.type = type } }
    }
}
