/*
 * Finds and calls the static inflate(LayoutInflater) of a ViewBinding type that is named as a
 * generic argument of a class or of one of its superclasses. The method found is cached per
 * requesting class.
 */
package app.resource

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.HashMap

/** Reflection helpers for inflating ViewBinding types. */
object ViewBindingInflater {
    /**
     * Keyed by the class passed to inflateBinding rather than the binding type, so two classes
     * using the same binding each keep their own entry.
     */
    @JvmField
    val inflaterCache = HashMap<Class<*>, Method>()

    /** Inflates a ViewBinding generated type through a cached inflate(LayoutInflater) method. */
    @JvmStatic
    fun inflateBinding(clazz: Class<*>, inflater: LayoutInflater): Any {
        val inflate = inflaterCache[clazz] ?: findInflateMethod(clazz)
        // The null receiver works because the inflate method is static.
        return inflate.invoke(null, inflater)
    }

    private fun findInflateMethod(clazz: Class<*>): Method {
        var typeList = typeArguments(clazz)
        var key = clazz.superclass
        while (true) {
            // A type argument matches only if its class directly lists ViewBinding among its
            // interfaces, and the first match in declaration order wins.
            if (typeList?.isNotEmpty() == true) {
                val inflateType = typeList.firstOrNull { currentClass ->
                    currentClass.interfaces.contains(ViewBinding::class.java)
                }
                if (inflateType != null) {
                    val method = inflateType.getMethod("inflate", LayoutInflater::class.java).also {
                        inflaterCache[clazz] = it
                    }
                    return method
                }
            }
            // The walk stops at Object, and reaching it without a match throws.
            if (key == Any::class.java) break
            typeList = typeArguments(key)
            key = key.superclass
        }
        throw RuntimeException("class ${clazz.canonicalName} has No Typed Parameters!")
    }

    private fun typeArguments(current: Class<*>): List<Class<*>>? {
        return (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.map { it as Class<*> }
    }
}
