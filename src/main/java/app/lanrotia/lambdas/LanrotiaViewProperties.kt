/*
 * Exposes a one-element property-reference array, for a Boolean "listView" property, for
 * delegated-property lookups to use.
 */
package app.lanrotia.lambdas

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

object LanrotiaViewProperties {
    // Reference to the delegated "listView" property
    val PROPERTIES: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(
            MutablePropertyReference1Impl(LanrotiaViewProperties::class.java, "listView", "getListView()Z", 0)
        )
    )
}
