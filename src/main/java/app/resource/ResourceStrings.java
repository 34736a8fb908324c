/*
 * Turns raw string XML resources into maps from key to text. The two lazy fields hold the
 * simplified and traditional tables that UiHelper.localize reads.
 */
package app.resource;

import java.util.HashMap;
import java.util.Iterator;

import app.util.CommonUtils;
import kotlin.text.Regex;
import appcontext.AppContextHolder;

public final class ResourceStrings {

    public static final kotlin.Lazy simplifiedStrings = kotlin.LazyKt.lazy(ResourceProvider.ASSET_MAP);

    public static final kotlin.Lazy traditionalStrings = kotlin.LazyKt.lazy(ResourceProvider.ASSET_MAP_ALT);

    // Parses the <string> entries of a raw strings XML resource into a map
    public static final HashMap<String, String> loadStringResources(int resId) {
        String rawResource = CommonUtils.readRawResource(resId, AppContextHolder.getContext());
        // Non-greedy groups capture the name and the text, and one optional double quote on each
        // side is stripped. For <string name="ok">"Yes"</string> the pair is ok to Yes. Since '.'
        // does not match line breaks, an entry that spans lines is skipped.
        Regex stringPattern = new Regex("<string name=\"(.*?)\">\"?(.*?)\"?</string>");
        Regex htmlPattern = new Regex("<font.*?>\"?(.*?)\"?</font>");
        HashMap<String, String> result = new HashMap<>();

        for (Iterator iterator = stringPattern.findAll(rawResource, 0).iterator(); iterator.hasNext(); ) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) iterator.next();
            String key = (String) ((java.util.List) match.getGroupValues()).get(1);
            String value = (String) ((java.util.List) match.getGroupValues()).get(2);
            // A value with a font tag is cut down to the inner text of its first font element, and
            // any text around it is dropped; other markup stays. A repeated name overwrites the
            // earlier value.
            if (kotlin.text.StringsKt.contains(value, "<font", false)) {
                kotlin.text.MatchResult htmlMatch = htmlPattern.find(value, 0);
                if (htmlMatch != null) {
                    String content = (String) ((java.util.List) htmlMatch.getGroupValues()).get(1);
                    if (content != null) {
                        value = content;
                    }
                }
            }
            result.put(key, value);
        }
        return result;
    }
}
