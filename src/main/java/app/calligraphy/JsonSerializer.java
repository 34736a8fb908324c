package app.calligraphy;

import app.util.codec.JsonPathHelpers;
import app.util2.Checks;

import java.util.List;

public final class JsonSerializer {
    /**
     * Throws on a null list; the JSON result is checked to be non-null.
     */
    public static String toJson(List list) {
        Checks.checkNotNullParameter(list, "list");
        String jSONString = JsonPathHelpers.toJSONString(list);
        Checks.checkNotNullExpressionValue(jSONString, "toJSONString(...)");
        return jSONString;
    }
}
