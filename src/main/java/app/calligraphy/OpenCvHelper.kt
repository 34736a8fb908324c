/*
 * Wraps one untyped value that may be a map, list, set or any object, and the constructor used
 * picks which container is created. Maps are read from and written to JSON arrays of two-element
 * string pairs, while the list helpers cast the value to ArrayList. A lazily created shared
 * instance starts with no container.
 */
package app.calligraphy

import org.json.JSONArray

class OpenCvHelper {

    constructor(string: String) {
        value = LinkedHashMap<Any?, Any?>()

        // Malformed JSON or a non-array entry stops parsing silently and keeps the pairs read so
        // far; for example, [["a","1"],5] keeps only a→1.
        runCatching {
            val array = JSONArray(string)
            for (i in 0 until array.length()) {
                val item = array.getJSONArray(i);
                (value as LinkedHashMap<Any?, Any?>)[item.getString(0)] = item.getString(1)
            }
        }
    }

    constructor(any: Any?) {
        value = any
    }

    constructor(size: Int) {
        value = ArrayList<Any?>(size)
    }

    // kind 决定容器类型，4 时不创建容器；variant 仅用于区分构造函数
    constructor(kind: Int, variant: Int) {
        when (kind) {
            4 -> {}
            6 -> value = ArrayList<Any?>()
            7 -> value = LinkedHashSet<Any?>()
            else -> value = LinkedHashMap<Any?, Any?>()
        }
    }

    @JvmField
    var value: Any? = null

    fun toJson(): String {
        return runCatching {
            val array = JSONArray()
            // When value is not a LinkedHashMap, such as a list or set instance, the cast fails
            // and an empty JSON array is returned.
            for (item in (value as LinkedHashMap<*, *>).entries) {
                val kv = JSONArray()
                kv.put(item.key).put(item.value)
                array.put(kv)
            }
            array.toString()
        }.getOrElse {
            JSONArray().toString()
        }
    }

    companion object {
        @JvmField
        var instance: OpenCvHelper? = null

        @JvmStatic
        fun getInstance(): OpenCvHelper {
            if (instance == null) {
                // Kind 4 leaves value null, so the shared instance holds no container until value
                // is assigned.
                instance = OpenCvHelper(4, 0)
            }
            return instance!!
        }
    }

    /**
     * This and the following list helpers throw ClassCastException unless value was created as an
     * ArrayList.
     */
    fun add(item: Any?) {
        (value as ArrayList<Any?>).add(item)
    }

    fun size(): Int {
        return (value as ArrayList<*>).size
    }

    fun toArray(array: Array<Any?>): Array<Any?> {
        return (value as ArrayList<Any?>).toArray(array)
    }
}
