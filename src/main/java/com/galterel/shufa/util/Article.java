/*
 * Bundles a title, a url, a folder string and an image count as mutable fields with getters and
 * setters that do no checks.
 */
package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 0)
public final class Article {
    public static final int $stable = 8;

    /**
     * The string fields start as empty strings rather than null, though the setters also accept
     * null.
     */
    private String title = "";

    /**
     * Defaults to 0, and setPdfImgCount stores any int, negatives included, without checking it.
     */
    private int pdfImgCount;

    private String url = "";

    private String pdfFolder = "";

    public final String getPdfFolder() {
        return this.pdfFolder;
    }

    public final int getPdfImgCount() {
        return this.pdfImgCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setPdfFolder(String str) {
        this.pdfFolder = str;
    }

    public final void setPdfImgCount(int i) {
        this.pdfImgCount = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
