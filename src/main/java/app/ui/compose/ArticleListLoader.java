package app.ui.compose;

import androidx.lifecycle.MutableLiveData;

import com.galterel.shufa.ui.article.MainArticleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body with two parameters that publishes a loaded article list to the view model.
 */
public final class ArticleListLoader extends u3.h_2 implements b4.e_2 {
    public final List articles;
    public final MainArticleViewModel model;

    public ArticleListLoader(List articles, MainArticleViewModel model, s3.d_2 completion) {
        super(2, completion);
        this.articles = articles;
        this.model = model;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 completion) {
        // Builds a fresh instance for each run, so each call gets its own completion.
        return new ArticleListLoader(this.articles, this.model, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleListLoader) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        MainArticleViewModel mainArticleViewModel = this.model;
        List list = this.articles;
        MutableLiveData favoriteIds = MainArticleViewModel.favoriteIds;
        // The cache gets a copy, so later changes to list don't reach it. It is set first so
        // observers fired by setValue see the new cache. setValue must run on the main thread.
        MainArticleViewModel.cachedArticles = new ArrayList(list);
        mainArticleViewModel.articleList.setValue(list);
        return o3.r_2.a;
    }
}
