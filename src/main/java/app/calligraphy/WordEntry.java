/*
 * Holds a word, its utf8 string and the section and example lists passed in; word and utf8 must be
 * non-null, and pronunciation, the only mutable field, starts null.
 */
package app.calligraphy;

import java.util.ArrayList;
import java.util.List;

public final class WordEntry {

    public final List examples;
    public final List sections;

    public final String utf8;

    public final String word;

    public String pronunciation;

    public WordEntry(String utf8, String word, ArrayList sections, ArrayList examples) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utf8, "utf8");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(word, "word");
        this.utf8 = utf8;
        this.word = word;
        this.sections = sections;
        this.examples = examples;
    }
}
