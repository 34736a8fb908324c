package app.calligraphy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A yes/no setting kept in the settings store under [key]; reads [defaultValue] while unset. */
class BooleanPreference(@JvmField val key: String, @JvmField val defaultValue: Boolean) :
    ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        AppSettings.getBoolean2(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
        AppSettings.putBoolean2(key, value)
}
