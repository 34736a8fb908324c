package json

import app.util.codec.JsonPathHelpers

/** JSON → object, through the app's JSON parser (fastjson2). */
object JsonUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(cls: Class<T>, json: String): T? = JsonPathHelpers.parseObject(cls, json) as T?
}
