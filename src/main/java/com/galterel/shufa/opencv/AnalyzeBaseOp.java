package com.galterel.shufa.opencv;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import f0.c_2;

import java.util.List;

import p3.a0_2;

@Keep
@StabilityInferred(parameters = 0)
public final class AnalyzeBaseOp {
    public static final int $stable = 8;
    @c_2(ordinal = 1)
    private String folder = "";
    @c_2(ordinal = 2)
    private List<String> profile = a0_2.a_4;
    @c_2(ordinal = 3)
    private List<String> mi = a0_2.a_4;
    @c_2(ordinal = 4)
    private List<String> centroidMi = a0_2.a_4;
    @c_2(ordinal = 5)
    private List<String> border = a0_2.a_4;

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

    /**
     * Setters store the given list itself without copying, and getters return that same object. A
     * caller that changes the list afterwards changes this object's state too.
     */
    public final void setBorder(List<String> border) {
        this.border = border;
    }

    public final void setCentroidMi(List<String> centroidMi) {
        this.centroidMi = centroidMi;
    }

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
