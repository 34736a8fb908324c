package com.galterel.shufa.ui.tool;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.data.LanrotiaSingle;

import app.locale.LocaleText;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
@Keep
public final class PuzzleItem {
    public static final int $stable = 8;
    private char char_;
    private int id;

    /**
     * String fields start empty rather than null, so this side of the fontFile comparison is never
     * null.
     */
    private String thumbnailUrl = "";

    private String url = "";

    private String fontFile = "";

    public final char getChar() {
        return this.char_;
    }

    public final String getFontFile() {
        return this.fontFile;
    }

    public final int getId() {
        return this.id;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * When the single is a print-font glyph (hasPrintChar), identity is the font file; otherwise it is the
     * numeric id. Two items with equal ids can therefore differ in one mode and match in the
     * other.
     */
    public final boolean matchSingle(LanrotiaSingle single) {
        return printfont.PrintSinglesKt.hasPrintChar(single) ? Intrinsics.areEqual(this.fontFile, single.getFontFile()) : single.getId() == this.id;
    }

    public final void setChar(char char_) {
        this.char_ = char_;
    }

    public final void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
