/*
 * Base fragment that converts the theme background colour to an ARGB int once, at construction.
 * applyStatusBar passes that colour and the keepAlive flag on to colour the host activity's status
 * bar.
 */
package com.galterel.shufa.view;

import app.theme.AppColors;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resource.UiHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseFragment extends Fragment {
    public final int backgroundColor = ColorArgb.argbOf(AppColors.background.getValue());
    public final boolean keepAlive;

    public BaseFragment() {
        this.keepAlive = true;
    }

    /**
     * Needs an attached activity, because requireActivity throws IllegalStateException otherwise.
     */
    public final void applyStatusBar() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        UiHelper.setStatusBarColor2(requireActivity, this.backgroundColor, this.keepAlive);
    }
}
