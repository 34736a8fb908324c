/*
 * Each PuzzleSetting constant reads its own stored value from AppSettings under a
 * "puzzle"-prefixed key. The getter it uses, and the fallback it returns on failure, depend on the
 * constant's `type`. The companion lazily loads the shared Compose state map, the tab order and
 * the numeric option lists from ShufaDataSupplier, and `save` goes through
 * SettingsStates.setState.
 */
package app.ui.tool

import app.calligraphy.AppSettings
import app.calligraphy.LoginState
import app.resource.localize
import app.ui.dashboard.ShufaDataSupplier
import app.ui.tool.InkColor as JiziBgColor

enum class PuzzleSetting {
    BgColor,
    CharPerColumnRow,
    InsetGap,
    JinMode,
    SingleGap,
    ;

    private val defaultValue: Any
        get() = when (this) {
            CharPerColumnRow -> 5
            InsetGap -> 5
            BgColor -> JiziBgColor.White
            SingleGap -> 3
            JinMode -> false
        }

    /**
     * Key is "puzzle" plus the constant name, e.g. InsetGap gives "puzzleInsetGap".
     */
    val settingKey
        get() = "puzzle$this"

    val value: Any
        get() = try {
            if (type == Boolean::class.java) AppSettings.getBoolean2(
                settingKey,
                defaultValue as Boolean && matchVip
            )
            else if (type == JiziBgColor::class.java) {
                JiziBgColor.valueOf(
                    AppSettings.getString2(
                        settingKey, defaultValue.toString()
                    )!!
                )
            } else AppSettings.getInt2(
                settingKey,
                defaultValue as Int
            )
        } catch (e: Exception) {
            if (type == Boolean::class.java) defaultValue
            else if (type == JiziBgColor::class.java) JiziBgColor.White
            else defaultValue
        }

    val type
        get() = when (this) {
            CharPerColumnRow -> Int::class.java
            BgColor -> JiziBgColor::class.java
            InsetGap -> Int::class.java
            SingleGap -> Int::class.java
            JinMode -> Boolean::class.java
        }

    /**
     * True unless the setting is VIP-only and the user isn't VIP; only JinMode is VIP-only.
     */
    val matchVip
        get() = !vip || LoginState.isVip()

    val vip
        get() = when (this) {
            CharPerColumnRow -> false
            BgColor -> false
            InsetGap -> false
            SingleGap -> false
            JinMode -> true
        }
    val tabTitle get() = when (this) {
        // CharPerColumnRow's title follows JinMode's current value: per row when true, per column
        // otherwise. Settings without a title get "".
        CharPerColumnRow -> (if (JinMode.value as Boolean) "char_per_row" else "char_per_col").localize
        InsetGap -> "inset_gap".localize
        SingleGap -> "single_gap".localize
        else -> ""
    }

    val values: List<Int>
        get() = when (this) {
            // Only the three numeric settings have option lists; BgColor and JinMode get an empty
            // list.
            CharPerColumnRow -> charPerValues
            InsetGap -> insetGaps
            SingleGap -> singleGaps
            else -> emptyList()
        }

    companion object {
        /**
         * Built once on first access; the unchecked casts fail only where an element is used as
         * the wrong type.
         */
        val states by lazy { @Suppress("UNCHECKED_CAST") (ShufaDataSupplier(21)() as HashMap<PuzzleSetting, androidx.compose.runtime.MutableState<Any>>) }
        val tabItems by lazy { @Suppress("UNCHECKED_CAST") (ShufaDataSupplier(22)() as List<PuzzleSetting>) }
        private val charPerValues by lazy { @Suppress("UNCHECKED_CAST") (ShufaDataSupplier(18)() as List<Int>) }
        private val singleGaps by lazy { @Suppress("UNCHECKED_CAST") (ShufaDataSupplier(20)() as List<Int>) }
        private val insetGaps by lazy { @Suppress("UNCHECKED_CAST") (ShufaDataSupplier(19)() as List<Int>) }

        /** Sets [item]'s state and stores the value under its key. */
        fun save(item: PuzzleSetting, value: Any) = SettingsStates.setState(item, value)
    }
}
