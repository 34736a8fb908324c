/*
 * Shows a text read from a raw resource when the activity is constructed. PrivacyScreenContent
 * renders it inside AppTheme with privacy container and background colours. Each instance also
 * owns its own ConfirmDialogState.
 */
package com.galterel.shufa.ui.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import appcontext.AppContextHolder;
import widget.ConfirmDialogState;
import app.theme.ThemeKt;
import app.ui.compose.EntryRowLambda;
import app.ui.dashboard.ComposableSingletonLambda;
import app.ui.dashboard.PrivacyScreenContent;
import app.util.CommonUtils;

import com.galterel.shufa.App;
import com.galterel.shufa.view.BaseComposeActivity;

@StabilityInferred(parameters = 0)
public final class PrivacyActivity extends BaseComposeActivity {
    /**
     * Kept for the activity's lifetime, so the resource is read once per instance, including each
     * recreation.
     */
    public final String privacyText;
    public final ConfirmDialogState store = new ConfirmDialogState();

    public PrivacyActivity() {
        Context context = App.context;
        // Uses the context from AppContextHolder rather than this activity, because an activity
        // has no base context attached while its constructor runs.
        this.privacyText = CommonUtils.readRawResource(2131689477, AppContextHolder.getContext());
    }

    @Override
    public final void activityContent(Composer composer, int i) {
        Composer restartGroup = composer.startRestartGroup(1798472520);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1798472520, i, -1, "com.galterel.shufa.ui.dashboard.PrivacyActivity.ActivityContent (PrivacyActivity.kt:114)");
        }
        // Unlike the About and Html screens, this passes its own container and background colours
        // to AppTheme.
        ThemeKt.AppTheme(false, ComposableSingletonLambda.Companion.getPrivacyContainerColor(), ComposableSingletonLambda.Companion.getPrivacyBackgroundColor(), ComposableLambdaKt.rememberComposableLambda(-929456979, true, new PrivacyScreenContent(this, 1), restartGroup, 54), restartGroup, 3072, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new EntryRowLambda(this, i, 18));
        }
    }
}
