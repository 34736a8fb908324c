package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import p3.a0_2;

@Keep
@StabilityInferred(parameters = 0)
public final class ArticleSection {
    public static final int $stable = 8;

    private String section = "";

    /**
     * Starts as the static list a0_2.a_4, shared by every instance, not null. setArticles stores
     * the given reference without copying it.
     */
    private List<Article> articles = a0_2.a_4;

    public final List<Article> getArticles() {
        return this.articles;
    }

    public final String getSection() {
        return this.section;
    }

    public final void setArticles(List<Article> list) {
        this.articles = list;
    }

    public final void setSection(String str) {
        this.section = str;
    }
}
