/*
 * Serializes a non-null list to a JSON string with fastjson2; a null list fails the Kotlin
 * parameter check with NullPointerException.
 */
package app.calligraphy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JsonSerializer {
    public static String toJson(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String jSONString = com.alibaba.fastjson2.JSON.toJSONString(list);
        Intrinsics.checkNotNullExpressionValue(jSONString, "toJSONString(...)");
        return jSONString;
    }
}
