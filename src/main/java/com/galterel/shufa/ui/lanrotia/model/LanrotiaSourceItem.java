/*
 * Mutable holder of a calligraphy script, a sort order and a text, kept by name through @Keep. The
 * order starts at Author, the text starts empty, and the script starts null.
 */
package com.galterel.shufa.ui.lanrotia.model;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import app.lanrotia.ui.SortOrder;
import app.calligraphy.CalligraphyScript;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
@Keep
public final class LanrotiaSourceItem {
    public static final int $stable = 8;
    /**
     * The only field with no default and no not-null check in its setter, so getFont can return
     * null.
     */
    private CalligraphyScript font;
    private SortOrder source = SortOrder.Author;
    private String text = "";

    public final CalligraphyScript getFont() {
        return this.font;
    }

    public final void setFont(CalligraphyScript calligraphyScript) {
        this.font = calligraphyScript;
    }

    public final SortOrder getSource() {
        return this.source;
    }

    public final void setSource(SortOrder sortOrder) {
        // The setters for source and text reject null, so those two fields never hold null.
        Intrinsics.checkNotNullParameter(sortOrder, "<set-?>");
        this.source = sortOrder;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }
}
