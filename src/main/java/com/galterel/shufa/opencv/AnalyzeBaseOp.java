/*
 * A plain data holder for an analysis setup, made of a folder name plus four lists of strings,
 * read and written through fastjson2.
 */
package com.galterel.shufa.opencv;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import kotlin.collections.EmptyList;

@Keep
@StabilityInferred(parameters = 0)
public final class AnalyzeBaseOp {
    public static final int $stable = 8;
    /**
     * The ordinal values fix the JSON key order to folder, profile, mi, centroidMi, border,
     * regardless of field order.
     */
    @JSONField(ordinal = 1)
    private String folder = "";
    @JSONField(ordinal = 2)
    private List<String> profile = EmptyList.INSTANCE;
    @JSONField(ordinal = 3)
    private List<String> mi = EmptyList.INSTANCE;
    @JSONField(ordinal = 4)
    private List<String> centroidMi = EmptyList.INSTANCE;
    @JSONField(ordinal = 5)
    private List<String> border = EmptyList.INSTANCE;

    public final List<String> getBorder() {
        return border;
    }

    public final List<String> getCentroidMi() {
        return centroidMi;
    }

    public final String getFolder() {
        return folder;
    }

    public final List<String> getMi() {
        return mi;
    }

    public final List<String> getProfile() {
        return profile;
    }

    public final void setBorder(List<String> border) {
        this.border = border;
    }

    public final void setCentroidMi(List<String> centroidMi) {
        this.centroidMi = centroidMi;
    }

    /**
     * Setters store the given reference as it is, and a null here replaces the empty defaults.
     */
    public final void setFolder(String folder) {
        this.folder = folder;
    }

    public final void setMi(List<String> mi) {
        this.mi = mi;
    }

    public final void setProfile(List<String> profile) {
        this.profile = profile;
    }
}
