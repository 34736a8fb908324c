package app.calligraphy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A text setting kept in the settings store under [key]; reads [defaultValue] while unset. */
class StringPreference(@JvmField val key: String, @JvmField val defaultValue: String = "") :
    ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        AppSettings.getString2(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
        AppSettings.putString2(key, value)
}
