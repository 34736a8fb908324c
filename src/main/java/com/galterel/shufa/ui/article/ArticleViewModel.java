package com.galterel.shufa.ui.article;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.galterel.shufa.model.AppViewModel;

import p3.a0_2;

@StabilityInferred(parameters = 0)
public final class ArticleViewModel extends AppViewModel {
    public final MutableLiveData articles = new MutableLiveData<>(a0_2.a_4);
    /**
     * Starts as an empty string rather than null.
     */
    public String articleText = "";
}
