/*
 * Coroutine body that publishes a loaded article list to a MainArticleViewModel. It keeps a copy
 * in the static cachedArticles and sets the list itself on articleList. It finishes in one pass
 * and never suspends.
 */
package app.ui.compose;

import com.galterel.shufa.ui.article.MainArticleViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ArticleListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List articles;
    public final MainArticleViewModel model;

    public ArticleListLoader(List articles, MainArticleViewModel model, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.articles = articles;
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Builds a new instance with the same list and model, bound to the new continuation; the
        // first argument is ignored.
        return new ArticleListLoader(this.articles, this.model, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance, with Unit as the starting result.
        return ((ArticleListLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so neither the cache nor
        // articleList is written.
        kotlin.ResultKt.throwOnFailure(obj);
        MainArticleViewModel mainArticleViewModel = this.model;
        List list = this.articles;
        // The cache is a separate ArrayList, so later changes to the original list do not reach
        // it. Because it is static, every view model shares it.
        MainArticleViewModel.cachedArticles = new ArrayList(list);
        mainArticleViewModel.articleList.setValue(list);
        return kotlin.Unit.INSTANCE;
    }
}
