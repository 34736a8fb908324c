package com.galterel.shufa.util;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.EmptyList;

@Keep
@StabilityInferred(parameters = 0)
public final class ArticleBundle {
    public static final int $stable = 8;

    private String author = "";

    /**
     * Starts as the static list EmptyList.INSTANCE, shared by every instance, not null. setArticles stores
     * the given reference without copying it.
     */
    private List<ArticleSection> articles = EmptyList.INSTANCE;

    public final List<ArticleSection> getArticles() {
        return this.articles;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setArticles(List<ArticleSection> list) {
        this.articles = list;
    }

    public final void setAuthor(String str) {
        this.author = str;
    }
}
