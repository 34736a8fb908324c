/*
 * Room entity for one page image of a work, carrying simplified text and an optional textCht
 * variant.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.calligraphy.getWorkOfImage
import app.locale.LocaleText.pick as localizedText

/**
 * 碑帖图片表
 */
@Keep
@Entity
data class LanrotiaImage(
    @PrimaryKey val id: Int,
    val fileName: String,
    val path: String,
    val text: String?,
    val index: Int,
    val workFolder: String,
    val workId: Int,
    val singleCount: Int,
    var textCht: String? = null,
) {

    override fun toString(): String {
        val folder = getWorkOfImage(this).folder
        // Uses the folder of the work found by getWorkOfImage, not workFolder; folder "a", index
        // 3, fileName "b.jpg" gives "a-[3]-b.jpg".
        return "$folder-[$index]-$fileName"
    }

    fun chineseText() = localizedText(text, textCht)
}
