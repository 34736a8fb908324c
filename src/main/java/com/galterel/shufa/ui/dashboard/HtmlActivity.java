/*
 * Shows a title, a content string and a flag that reach the activity through static pending
 * fields. Android creates activities through the no-arg constructor, so these values cannot be
 * passed as arguments. The constructor copies the pending values into final fields, and onCreate
 * clears them afterwards. onSaveInstanceState writes this instance's values back, so a recreated
 * instance reads them again. activityContent renders HtmlContentLambda for this activity inside
 * AppTheme.
 */
package com.galterel.shufa.ui.dashboard;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import widget.ConfirmDialogState;
import app.theme.ThemeKt;
import app.ui.compose.EntryRowLambda;
import app.ui.dashboard.HtmlContentLambda;

import com.galterel.shufa.view.BaseComposeActivity;

@StabilityInferred(parameters = 0)
public final class HtmlActivity extends BaseComposeActivity {
    public final String content;
    public final boolean flag;
    /**
     * Static, so all instances share one set of pending values until onCreate clears it.
     */
    public static String pendingContent;
    public static boolean pendingFlag;
    public final String title;
    public static String pendingTitle;
    /**
     * Owned by each instance and not written to the pending fields, so it does not carry over to a
     * recreated activity the way title, content and flag do.
     */
    public final ConfirmDialogState store = new ConfirmDialogState();

    public HtmlActivity() {
        // Null pending values become empty strings, so title and content are never null in an
        // instance.
        String str = pendingTitle;
        this.title = str == null ? "" : str;
        String str2 = pendingContent;
        this.content = str2 == null ? "" : str2;
        // With no pending flag set, the cleared default false is used.
        this.flag = pendingFlag;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any instance constructed after this point reads empty text and flag false unless the
        // fields are set again, as showHtml and onSaveInstanceState do.
        pendingContent = null;
        pendingTitle = null;
        pendingFlag = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The instance the system recreates (after a rotation) reads these at construction.
        pendingContent = content;
        pendingTitle = title;
        pendingFlag = flag;
    }

    @Override
    public final void activityContent(Composer composer, int i) {
        Composer restartGroup = composer.startRestartGroup(1273614175);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1273614175, i, -1, "com.galterel.shufa.ui.dashboard.HtmlActivity.ActivityContent (PrivacyActivity.kt:72)");
        }
        // The content lambda is built from this activity, and AppTheme gets no colour overrides.
        ThemeKt.AppTheme(false, null, null, ComposableLambdaKt.rememberComposableLambda(1573828634, true, new HtmlContentLambda(this, 1), restartGroup, 54), restartGroup, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new EntryRowLambda(this, i, 16));
        }
    }
}
