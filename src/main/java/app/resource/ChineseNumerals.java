/*
 * Tests characters against ranges and converts integers to numerals, using three lazily loaded
 * tables: numeral characters indexed from 1, unit characters keyed by place divisor, and inclusive
 * character ranges. toChineseNumeral walks the unit map in its LinkedHashMap order, so that order
 * decides the order of the output.
 */
package app.resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ChineseNumerals {

    public static final kotlin.Lazy numeralChars = kotlin.LazyKt.lazy(ResourceProvider.CHINESE_DIGITS);

    public static final kotlin.Lazy unitNames = kotlin.LazyKt.lazy(ResourceProvider.CHINESE_UNITS);

    public static final kotlin.Lazy charRanges = kotlin.LazyKt.lazy(ResourceProvider.CHAR_RANGES);

    /**
     * Returns true at the first inclusive range that holds ch. Returns false when none does,
     * including when the range map is empty.
     */
    public static boolean isChineseChar(char ch) {
        Iterator iterator = ((LinkedHashMap) charRanges.getValue()).entrySet().iterator();
        boolean found = false;
        while (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            char key = (Character) e.getKey();
            char value = (Character) e.getValue();
            if (key <= ch && ch <= value) {
                found = true;
            }
            if (found) {
                return true;
            }
        }
        return false;
    }

    /** Same test as isChineseChar, under the name the table searches call it by. */
    public static boolean isHanzi(char ch) {
        return isChineseChar(ch);
    }

    /**
     * For each unit entry, count is the digit at that place. For 25 with divisor 10, 25 % 100 / 10
     * = 2, which gives numeral 2 plus the unit character, and the ones digit 5 is appended after
     * the loop. A leading tens digit of 1 drops its numeral, so 15 gives the unit then numeral 5.
     * Zero digits add nothing, and 0 returns an empty string.
     */
    public static String toChineseNumeral(int n) {
        int units = n % 10;
        StringBuilder sb = new StringBuilder();

        for (Map.Entry e : (Set<Map.Entry>) ((LinkedHashMap) unitNames.getValue()).entrySet()) {
            int divisor = ((Number) e.getKey()).intValue();
            char unitChar = (Character) e.getValue();
            int count = n % (divisor * 10) / divisor;
            if (count > 0) {
                if (divisor != 10 || sb.length() > 0 || count > 1) {
                    sb.append(getNumeralChar(count));
                }
                sb.append(unitChar);
            }
        }

        if (units != 0) {
            sb.append(getNumeralChar(units));
        }

        String result = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * One-based: n = 1 reads element 0. n must be at least 1 and no more than the list size, or
     * get throws IndexOutOfBoundsException.
     */
    public static char getNumeralChar(int n) {
        Object numeral = ((ArrayList) numeralChars.getValue()).get(n - 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(numeral, "get(...)");
        return (Character) numeral;
    }
}
