/*
 * Finds variant forms of a Chinese character from lazily built tables: simplified variant strings,
 * traditional variant sets and a map of similar characters. getVariants returns an ordered list
 * that starts with the character, adds its simplified then traditional variants, then the similar
 * characters of each entry so far. getAllVariants builds a separate de-duplicated list from the
 * traditional sets, their similar characters and variantGroups. Loading the class triggers three
 * of the tables through the static block.
 */
package app.resource;

import app.ui.dashboard.ShufaDataSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ChineseVariants {

    /**
     * Maps a group key to its member set. getAllVariants adds the key of the first group found
     * holding the character. HashMap order is unspecified, so a character in several groups gets
     * any one of their keys.
     */
    public static final HashMap<Character, Set<Character>> variantGroups = new HashMap<>();

    public static final kotlin.Lazy variantPairs = kotlin.LazyKt.lazy(ShufaDataSupplier.variant29);

    public static final kotlin.Lazy radicalVariants = kotlin.LazyKt.lazy(ResourceProvider.SIMILAR_CHAR_MAP);

    public static final kotlin.Lazy simplifiedVariants = kotlin.LazyKt.lazy(ShufaDataSupplier.variant28);

    public static final kotlin.Lazy traditionalVariants = kotlin.LazyKt.lazy(ShufaDataSupplier.variant27);

    /**
     * Keeps insertion order and skips duplicates with a linear contains check.
     */
    public static final void addIfAbsent(ArrayList<Character> variants, char c) {
        if (!variants.contains(Character.valueOf(c))) {
            variants.add(Character.valueOf(c));
        }
    }

    static {
        // Load the lookup tables up front
        radicalVariants.getValue();
        getTraditionalVariants();
        getSimplifiedVariants();
    }

    /**
     * The two fixed groups bypass the tables and return a Kotlin listOf list, which callers should
     * treat as read-only. Every other character gets a fresh mutable ArrayList.
     */
    public static List<Character> getVariants(char param) {
        List<Character> result;
        // Fixed groups for 间/間/閒 and 闲/閒/閑
        if (param == '\u95f4' || param == '\u9593') {
            result = kotlin.collections.CollectionsKt.listOf(new Character[]{'\u95f4', '\u9593', '\u9592'});
        } else if (param == '\u95f2' || param == '\u9591') {
            result = kotlin.collections.CollectionsKt.listOf(new Character[]{'\u95f2', '\u9592', '\u9591'});
        } else {
            // 主变体收集
            ArrayList<Character> resultList = new ArrayList<>();
            resultList.add(param);
            String sequence = getSimplifiedVariants().get(param);
            String reducedString;
            // Only characters that isChineseChar accepts are kept from the table string; any other
            // characters in it are dropped.
            if (sequence != null) {
                StringBuilder builder = new StringBuilder();
                for (int index = 0, length = sequence.length(); index < length; ++index) {
                    char element = sequence.charAt(index);
                    if (ChineseNumerals.isChineseChar(element)) {
                        builder.append(element);
                    }
                }
                reducedString = builder.toString();
            } else {
                reducedString = null;
            }

            if (reducedString != null) {
                for (int i = 0, length = reducedString.length(); i < length; ++i) {
                    char c = reducedString.charAt(i);
                    addIfAbsent(resultList, c);
                }
            }

            Set<Character> traditionalSet = getTraditionalVariants().get(param);
            if (traditionalSet != null) {
                for (Character variant : traditionalSet) {
                    addIfAbsent(resultList, variant);
                }
            }

            // Iterating over a copy lets the list grow inside the loop. Similar characters added
            // here are not expanded again, so only one level of similarity is followed.
            Iterator snapshot = kotlin.collections.CollectionsKt.toList(resultList).iterator();

            while (snapshot.hasNext()) {
                char current = (Character) snapshot.next();
                Set<Character> similarSet = (Set<Character>) ((HashMap) radicalVariants.getValue()).get(current);
                if (similarSet != null) {
                    for (Character similar : similarSet) {
                        addIfAbsent(resultList, similar);
                    }
                }
            }

            result = resultList;
        }
        return result;
    }

    public static HashMap<Character, Set<Character>> getTraditionalVariants() {
        return (HashMap) traditionalVariants.getValue();
    }

    public static HashMap<Character, String> getSimplifiedVariants() {
        return (HashMap) simplifiedVariants.getValue();
    }

    /**
     * Order before distinct: the traditional variants, the similar characters of each, the key of
     * a matching variantGroups group, then c itself. distinct keeps first occurrences, so c stays
     * last only when nothing earlier equals it. Unlike getVariants, this adds no simplified
     * variants and no similar characters of c itself.
     */
    public static List<Character> getAllVariants(char c) {
        ArrayList<Character> v = new ArrayList<Character>();
        if (getTraditionalVariants().containsKey(c)) {
            Set<Character> s = getTraditionalVariants().get(c);
            // containsKey was true, so this throws only if the key maps to null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(s);
            v.addAll(s);

            for (Character character : s) {
                char it = character;
                Set<Character> similarSet = (Set<Character>) ((HashMap) radicalVariants.getValue()).get(it);
                if (similarSet != null) {
                    v.addAll(similarSet);
                }
            }
        }

        for (Map.Entry<Character, Set<Character>> entry : variantGroups.entrySet()) {
            char groupKey = entry.getKey();
            if (entry.getValue().contains(c)) {
                v.add(Character.valueOf(groupKey));
                break;
            }
        }

        v.add(Character.valueOf(c));
        return kotlin.collections.CollectionsKt.distinct(v);
    }
}
