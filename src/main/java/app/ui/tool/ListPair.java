package app.ui.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two lists as given, without copying them.
 */
public final class ListPair {
    public final List first;
    public final List second;

    public ListPair(ArrayList arrayList, ArrayList arrayList2) {
        this.first = arrayList;
        this.second = arrayList2;
    }

    /** The same pair from any two lists (Kotlin callers pass List results of map). */
    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
