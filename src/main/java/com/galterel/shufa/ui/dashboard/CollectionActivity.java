/*
 * Shows collections in a lazy column sized from the display width. activityContent themes the
 * screen with collection container and content colours and gives CollectionContentLambda, built on
 * this activity, the content slot. allCollections takes a map and builds the rows through
 * LazyContentBuilder, which also receives the width and this activity. The collections field wraps
 * a LookupSource option in lazySynchronized, so the lookup is deferred behind a kotlin.Lazy.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.LookupSource;
import app.theme.ThemeKt;
import app.ui.compose.EntryRowLambda;
import app.ui.dashboard.CollectionContentLambda;
import app.ui.compose.ChangedFlagsKt;
import app.resource.ComposeExtensionsKt;
import kotlin.Lazy;
import app.util2.UtilsKt;

import com.galterel.shufa.view.BaseComposeActivity;

import app.lanrotia.ui.ComposableLambda2;
import app.lanrotia.ui.LazyContentBuilder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class CollectionActivity extends BaseComposeActivity {
    public final Lazy collections = UtilsKt.lazySynchronized(LookupSource.Companion.getOption27());

    /**
     * Draws every entry of the given map as rows in one LazyColumn. A null map fails at once in
     * checkNotNullParameter under the name "all".
     */
    public final void allCollections(Map map, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(map, "all");
        // There is no skip check here, so each time the caller recomposes, the column is rebuilt.
        Composer restartGroup = composer.startRestartGroup(428983016);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(428983016, i, -1, "com.galterel.shufa.ui.dashboard.CollectionActivity.AllCollections (CollectionActivity.kt:70)");
        }
        // The width is read inside the composition and handed to the row builder, so the builder
        // can size rows against the screen width current at each run.
        float displayWidth = ComposeExtensionsKt.displayWidth(restartGroup, 0);
        // Only the content builder is supplied; the nulls and false leave LazyColumn's other
        // parameters at their defaults.
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, new LazyContentBuilder(2, map, displayWidth, this), restartGroup, 0, 255);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // On restart, this calls itself again with the same map and i | 1, so the rerun is
            // forced rather than skipped.
            scopeUpdateScope.updateScope((restartComposer, changed) -> { allCollections(map, restartComposer, ChangedFlagsKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    @Override
    public final void activityContent(Composer composer, int i) {
        Composer restartGroup = composer.startRestartGroup(638691998);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(638691998, i, -1, "com.galterel.shufa.ui.dashboard.CollectionActivity.ActivityContent (CollectionActivity.kt:168)");
        }
        // Passes collection-specific container and content colour functions to AppTheme, where the
        // About and Html screens pass nulls.
        ThemeKt.AppTheme(false, ComposableLambda2.collectionContainerColor::invoke, ComposableLambda2.collectionContentColor::invoke, ComposableLambdaKt.rememberComposableLambda(-187210685, true, new CollectionContentLambda(this, 1), restartGroup, 54), restartGroup, 3072, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new EntryRowLambda(this, i, 13));
        }
    }
}
