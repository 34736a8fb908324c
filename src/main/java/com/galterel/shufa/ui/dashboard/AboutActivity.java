/*
 * Builds its screen through Compose. activityContent opens a restart group and skips when nothing
 * changed; otherwise it wraps AboutContent's page in AppTheme. It then registers itself to run
 * again on recomposition. The constructor gives the inherited localeChangeReceiver an
 * ActionReceiver tied to this activity.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.ThemeKt;
import app.ui.ActionCallback;
import app.ui.compose.EntryRowLambda;
import app.ui.dashboard.AboutContent;
import app.view.compose.ActionReceiver;

import com.galterel.shufa.view.BaseComposeActivity;

/**
 * About screen: AboutContent's page (top bar with its menu, AboutContentLambda's header and text) inside the app theme.
 */
@StabilityInferred(parameters = 1)
public final class AboutActivity extends BaseComposeActivity {
    public AboutActivity() {
        // Assigned in the constructor, so the receiver exists from the moment the instance does,
        // before onCreate runs.
        localeChangeReceiver = new ActionReceiver(new ActionCallback(this, 3));
    }

    @Override
    public final void activityContent(Composer composer, int i) {
        Composer restartGroup = composer.startRestartGroup(-34162626);
        // Bit 1 of i forces a run. Without it, while the composer is skipping, the earlier output
        // is kept and the body does not execute.
        if ((i & 1) == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34162626, i, -1, "com.galterel.shufa.ui.dashboard.AboutActivity.ActivityContent (AboutActivity.kt:71)");
            }
            ThemeKt.AppTheme(false, null, null, ComposableLambdaKt.rememberComposableLambda(-1716230461, true, new AboutContent(this).getPage(), restartGroup, 54), restartGroup, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means Compose keeps no restart hook for this group; otherwise
        // EntryRowLambda is registered to call this function again.
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new EntryRowLambda(this, i, 11));
        }
    }
}
