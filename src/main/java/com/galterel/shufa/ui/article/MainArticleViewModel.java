package com.galterel.shufa.ui.article;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.galterel.shufa.model.AppViewModel;

import java.util.ArrayList;
import java.util.HashSet;

import kotlinx.coroutines.Dispatchers;
import loaders.ArticleLoader;

@StabilityInferred(parameters = 0)
public final class MainArticleViewModel extends AppViewModel {
    /**
     * Static, so the list is shared by every instance. articleList wraps this same list object.
     */
    public static ArrayList<com.galterel.shufa.util.ArticleBundle> cachedArticles = new ArrayList<>();
    /**
     * The articles opened from the list (UiEventHandler 0), which the list draws dimmed. Static, so
     * they outlive any single view model.
     */
    public static final MutableLiveData<java.util.Set<Object>> readArticles = new MutableLiveData<>(new HashSet<>());
    public final MutableLiveData<java.util.List<com.galterel.shufa.util.ArticleBundle>> articleList = new MutableLiveData<>(cachedArticles);
    public final MutableIntState counter = SnapshotIntStateKt.mutableIntStateOf(0);

    public MainArticleViewModel() {
        // Load the articles once; later instances reuse the cached list
        if (cachedArticles.isEmpty()) {
            // Runs in viewModelScope and is cancelled when this view model is cleared. If the load
            // leaves the list empty, the next instance loads again.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ArticleLoader(this, null));
        }
    }
}
