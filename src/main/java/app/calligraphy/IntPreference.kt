package app.calligraphy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A whole-number setting kept in the settings store under [key]; reads [defaultValue] while unset. */
class IntPreference(@JvmField val key: String, @JvmField val defaultValue: Int = 0) :
    ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        AppSettings.getInt2(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
        AppSettings.putInt2(key, value)
}
