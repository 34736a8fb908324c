/*
 * Fragment base that builds one ComposeView on the first onCreateView and returns that same view
 * on every later call. Nothing clears it, so the composed UI survives view destruction for as long
 * as the fragment instance lives. The status bar colour is reapplied when the fragment becomes
 * unhidden, and on resume while it is visible.
 */
package com.galterel.shufa.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseKeepComposeFragment extends BaseFragment {
    public ComposeView composeView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComposeView composeView = this.composeView;
        // Reuse the view built on the first call
        if (composeView != null) {
            if (composeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("composeView");
                throw null;
            }
            return composeView;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView newView = new ComposeView(requireContext);
        // Window insets are left unconsumed by this view, so they still reach the rest of the view
        // hierarchy.
        WindowInsets_androidKt.setConsumeWindowInsets(newView, false);
        newView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2128220815, true, new ScreenContentLambda(this, 22)));
        // The view is cached only after its content is set, so later calls get a fully set-up
        // view.
        this.composeView = newView;
        return newView;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (!z) {
            applyStatusBar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A hidden fragment skips this step so that it does not overwrite the status bar set by
        // the visible one.
        if (!isHidden()) {
            applyStatusBar();
        }
    }

    public abstract void setupContent();
}
