package app.prefs

import app.calligraphy.AppSettings
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A long setting (such as a time in milliseconds) kept in the settings store under [key]. */
class LongPreference(@JvmField val key: String, @JvmField val defaultValue: Long = 0L) :
    ReadWriteProperty<Any?, Long> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        try {
            AppSettings.getStore().getLong(key, defaultValue)
        } catch (ignore: Exception) {
            defaultValue
        }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        try {
            AppSettings.getStore().putLong(key, value)
        } catch (ignore: Exception) {
        }
    }
}
