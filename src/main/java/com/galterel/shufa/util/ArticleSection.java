package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.EmptyList;

@Keep
@StabilityInferred(parameters = 0)
public final class ArticleSection {
    public static final int $stable = 8;

    private String section = "";

    /**
     * Starts as the static list EmptyList.INSTANCE, shared by every instance, not null. setArticles stores
     * the given reference without copying it.
     */
    private List<Article> articles = EmptyList.INSTANCE;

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
