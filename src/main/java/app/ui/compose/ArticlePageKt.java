/*
 * Composable that builds the article page. It remembers a closed drawer, a list scroll state and a
 * coroutine scope bound to the composition, and it observes the view model's articles and the
 * static readArticles as state. It passes all of these to ArticlePageScaffold through two
 * composable lambdas, one for the top bar and one for the content. The restart handling at the end
 * lets Compose rerun it with the same arguments.
 */
package app.ui.compose;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.home.actions.StateLambdas;

import com.galterel.shufa.ui.article.ArticleViewModel;
import com.galterel.shufa.ui.article.MainArticleViewModel;

public abstract class ArticlePageKt {
    public static final void ArticlePage(ArticleViewModel viewModel, Composer composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The fixed key identifies this restart group; endRestartGroup below closes it.
        Composer startRestartGroup = composer.startRestartGroup(1677213826);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1677213826, i, -1, "com.galterel.shufa.ui.article.ArticlePage (ArticlePage.kt:111)");
        }
        // The drawer starts closed, and StateLambdas.confirmStateChange checks each attempted
        // state change.
        DrawerState rememberDrawerState = NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, StateLambdas.confirmStateChange, startRestartGroup, 54, 0);
        Context localContext = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        State observeAsState = LiveDataAdapterKt.observeAsState(viewModel.articles, startRestartGroup, 8);
        // readArticles is static on MainArticleViewModel, so this state comes from one shared
        // source, unlike viewModel.articles.
        State observeAsState2 = LiveDataAdapterKt.observeAsState(MainArticleViewModel.readArticles, startRestartGroup, 8);
        LazyListState rememberLazyListState = LazyListStateKt.rememberLazyListState(0, 0, startRestartGroup, 0, 3);
        Object rememberedValue = startRestartGroup.rememberedValue();
        // Works like rememberCoroutineScope. On the first composition the slot is empty, so a
        // scope tied to this composition is created, wrapped in a canceller and stored. Later
        // recompositions read the stored canceller back and reuse the same scope.
        kotlinx.coroutines.CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) (rememberedValue == Composer.Companion.getEmpty()
                ? ((java.util.function.Supplier<CompositionScopedCoroutineScopeCanceller>) () -> { CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, startRestartGroup)); startRestartGroup.updateRememberedValue(canceller); return canceller; }).get()
                : rememberedValue)).getCoroutineScope();
        // If the composition has no back-dispatcher owner, the top bar receives null in place of a
        // dispatcher.
        OnBackPressedDispatcherOwner current = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(startRestartGroup, LocalOnBackPressedDispatcherOwner.$stable);
        // Both lambdas get the same drawer state and coroutine scope. The content lambda also gets
        // both observed states, the scroll state, the view model and the context.
        ArticlePagePartsKt.ArticlePageScaffold((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-344674498, true, new ArticlePageTopBar(viewModel, current != null ? current.getOnBackPressedDispatcher() : null, coroutineScope, rememberDrawerState), startRestartGroup, 54), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1692564461, true, new RtlContentLambda(rememberDrawerState, observeAsState, coroutineScope, rememberLazyListState, observeAsState2, viewModel, localContext), startRestartGroup, 54), startRestartGroup, 54);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores EntryRowLambda, built from the same viewModel and i, for the runtime to call
            // when it recomposes just this group. A null scope means nothing is registered.
            endRestartGroup.updateScope(new EntryRowLambda(viewModel, i, 1));
        }
    }
}
