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
}
