package app.resource;

import java.util.HashMap;
import java.util.Iterator;

import app.util.CommonUtils;
import k4.Regex;
import o1.AppContextHolder;

public final class ResourceStrings {

    public static final o3.n_2 simplifiedStrings = w0.a.A(ResourceProvider.ASSET_MAP);

    public static final o3.n_2 traditionalStrings = w0.a.A(ResourceProvider.ASSET_MAP_ALT);

    // Parses the <string> entries of a raw strings XML resource into a map
    public static final HashMap<String, String> loadStringResources(int resId) {
        String rawResource = CommonUtils.readRawResource(resId, AppContextHolder.getContext());
        // Non-greedy groups: group 1 is the name, and group 2 is the value with one optional pair
        // of surrounding quotes dropped.
        Regex stringPattern = new Regex("<string name=\"(.*?)\">\"?(.*?)\"?</string>");
        Regex htmlPattern = new Regex("<font.*?>\"?(.*?)\"?</font>");
        HashMap<String, String> result = new HashMap<>();

        for (Iterator iterator = Regex.b(stringPattern, rawResource).iterator(); iterator.hasNext(); ) {
            k4.g_2 match = (k4.g_2) iterator.next();
            String key = (String) ((p3.l0_2) match.a()).get(1);
            String value = (String) ((p3.l0_2) match.a()).get(2);
            // A value holding <font> keeps only the text of the first font element; with no match
            // the raw value stays.
            if (k4.n_2.R(value, "<font")) {
                k4.g_2 htmlMatch = htmlPattern.a(value, 0);
                if (htmlMatch != null) {
                    String content = (String) ((p3.l0_2) htmlMatch.a()).get(1);
                    if (content != null) {
                        value = content;
                    }
                }
            }
            // A repeated name overwrites the earlier entry, so the last one in the file wins.
            result.put(key, value);
        }
        return result;
    }
}
