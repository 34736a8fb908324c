/*
 * This view model holds the article list as LiveData, starting as Kotlin's empty list, and the
 * current article text, starting empty.
 */
package com.galterel.shufa.ui.article;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.galterel.shufa.model.AppViewModel;

import kotlin.collections.EmptyList;

@StabilityInferred(parameters = 0)
public final class ArticleViewModel extends AppViewModel {
    public final MutableLiveData articles = new MutableLiveData<>(EmptyList.INSTANCE);
    public String articleText = "";
}
