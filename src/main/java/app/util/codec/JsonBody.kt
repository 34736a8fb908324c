package app.util.codec

import com.alibaba.fastjson2.JSON

/** The map as the JSON text the server's "response" form field carries; null when it can't be written. */
fun Map<*, *>.toJsonStringBody(): String? = JSON.toJSONString(this)
