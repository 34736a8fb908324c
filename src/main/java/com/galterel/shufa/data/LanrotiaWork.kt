/*
 * Room entity for a calligraphy work, holding base fields with optional Cht counterparts. The
 * chinese methods pass each pair to localizedText, returning null first when the base value is
 * null. The shortName getter is renamed on the JVM so it does not clash with the explicit
 * getShortName function. The class is open.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.calligraphy.Authenticity
import app.calligraphy.CalligraphyScript
import app.calligraphy.Dynasty
import app.calligraphy.ScriptLength
import app.calligraphy.WorkMedium
import app.locale.LocaleText.pick as localizedName
import app.locale.LocaleText.pick as localizedText

/**
 * 碑帖作品表
 */
@Keep
@Entity
open class LanrotiaWork(
    @PrimaryKey val id: Int,
    val name: String,
    val version: String? = null,
    @get:JvmName("shortNameValue") val shortName: String,
    val author: String,
    val dynasty: Dynasty,
    val detailDynasty: String,
    val year: String? = null,
    val articleAuthor: String? = null,
    val folder: String,
    val coverUrl: String,
    val urlPrefix: String,
    val font: CalligraphyScript,
    val detailFont: String,
    val type: WorkMedium,
    val primary: Boolean,
    val imageCount: Int,
    val singleCount: Int,
    val text: String? = null,
    val intro: String? = null,
    val authenticity: Authenticity = Authenticity.Unknown,
    val vip: Boolean = false,
    var nameCht: String? = null,
    var textCht: String? = null,
    var versionCht: String? = null,
    var introCht: String? = null,
    var yearCht: String? = null,
    var authorCht: String? = null,
    var ceYear: Int = 0,
    var shuType: ScriptLength? = null,
) {

    /**
     * Returns the raw folder, not the localized chineseFolder.
     */
    override fun toString() = folder

    fun baseChineseName() = localizedName(name, nameCht)

    fun chineseAuthor() = localizedName(author, authorCht)

    /** The short title, also as a call (`work.getShortName()`). */
    fun getShortName(): String = shortName

    /**
     * Name "X" with version "Y" gives "X_Y"; a null or empty version gives just "X".
     */
    fun chineseFolder(): String {
        val v = chineseVersion()?.let { if (it.isNotEmpty()) "_$it" else "" } ?: ""
        return "${baseChineseName()}$v"
    }

    /**
     * A null intro returns null without consulting introCht; a non-null result is trimmed.
     */
    fun chineseIntro(): String? {
        intro ?: return null
        return localizedText(intro, introCht)?.trim()
    }

    fun chineseName() = baseChineseName()

    /**
     * Same rule as chineseIntro, using text and textCht.
     */
    fun chineseText(): String? {
        text ?: return null
        return localizedText(text, textCht)?.trim()
    }

    /**
     * Yields null whenever version is null, even if versionCht is set.
     */
    fun chineseVersion() = version?.let { localizedText(version, versionCht) }

    fun chineseYear() = year?.let { localizedText(year, yearCht) }

    fun hasSingle(): Boolean {
        return singleCount > 0
    }

    /**
     * Only GenerallyRecognized counts, so the default Unknown gives false.
     */
    fun isTrue() = authenticity == Authenticity.GenerallyRecognized

    /**
     * A null font matches every work; last throws on an empty Chinese name.
     */
    fun matchBigFont(font: CalligraphyScript?): Boolean {
        // scripts match when the characters taken from their Chinese names are equal
        return font == null || this.font.chinese.last() == font.chinese.last()
    }

    // black grid lines on Tie works, white otherwise
    fun miGridColor() = if (type == WorkMedium.Tie) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
}
