/*
 * Room entity for one character record: id, unicode text, character string and its meanings.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class Guhanyu(
    @PrimaryKey
    val id: Int = 0,
    val unicode: String = "",
    val zi: String = "",
    val contents: List<GuhanyuZiMeaning>,
) {
    /**
     * Needs a non-empty zi, since first() throws on an empty string.
     */
    val char: Char get() = zi.first()
}
