/*
 * Keep-annotated holder for a puzzle session: its items, the selected author, and the author and
 * script filters. authorInfo and fontInfo turn the two filters into short summary labels. Every
 * field is a plain mutable property, and each setter stores the given reference as it is, without
 * checks.
 */
package com.galterel.shufa.ui.tool;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import app.locale.LocaleText;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.calligraphy.Calligrapher;
import app.calligraphy.CalligraphyScript;

@StabilityInferred(parameters = 0)
@Keep
public final class PuzzleLog {
    public static final int $stable = 8;

    /**
     * Has no initializer, so it is null until setSelectedAuthor is called.
     */
    private String selectedAuthor;

    /**
     * The lists start as EmptyList.INSTANCE, so authorInfo and fontInfo return "" on a fresh log.
     */
    private List<PuzzleItem> items = EmptyList.INSTANCE;

    private List<String> filterAuthors = EmptyList.INSTANCE;

    private List<? extends CalligraphyScript> filterFonts = EmptyList.INSTANCE;

    /**
     * Only authors that calligrapherLookup2 resolves to a Calligrapher are counted. Zero gives "", one
     * gives the name, and n gives the first name plus 等(n), e.g. "X等(3)".
     */
    public final String authorInfo() {
        ArrayList arrayList = new ArrayList();
        for (String author : this.filterAuthors) {
            // Names that do not resolve are dropped without notice, so the count in the label can
            // be smaller than filterAuthors.size().
            Calligrapher calligrapher = fontkit.FontKitKt.calligrapherLookup2(author);
            if (calligrapher != null) {
                arrayList.add(calligrapher);
            }
        }
        int size = arrayList.size();
        return size != 0 ? size != 1 ? ((Calligrapher) CollectionsKt.first(arrayList)).getName() + "等(" + arrayList.size() + ')' : ((Calligrapher) CollectionsKt.first(arrayList)).getName() : "";
    }

    /**
     * Follows the same summary rule as authorInfo but has no lookup step, so every script counts.
     * Two scripts give the first one's long Chinese name followed by 等(2).
     */
    public final String fontInfo() {
        List<? extends CalligraphyScript> list = this.filterFonts;
        int size = list.size();
        return size != 0 ? size != 1 ? ((CalligraphyScript) CollectionsKt.first(list)).getLongChinese() + "等(" + list.size() + ')' : ((CalligraphyScript) CollectionsKt.first(list)).getLongChinese() : "";
    }

    public final List<String> getFilterAuthors() {
        return this.filterAuthors;
    }

    public final List<CalligraphyScript> getFilterFonts() {
        // An unchecked cast drops the wildcard for callers; the stored list itself is returned.
        return (List<CalligraphyScript>) this.filterFonts;
    }

    public final List<PuzzleItem> getItems() {
        return this.items;
    }

    public final String getSelectedAuthor() {
        return this.selectedAuthor;
    }

    public final void setFilterAuthors(List<String> filterAuthors) {
        this.filterAuthors = filterAuthors;
    }

    public final void setFilterFonts(List<? extends CalligraphyScript> filterFonts) {
        this.filterFonts = filterFonts;
    }

    public final void setItems(List<PuzzleItem> items) {
        this.items = items;
    }

    public final void setSelectedAuthor(String selectedAuthor) {
        this.selectedAuthor = selectedAuthor;
    }
}
