/*
 * Holds the selected tab as Compose int state starting at 0. It also holds two replaceable click
 * handlers for the monthly and yearly plans, which start as ShufaDataSupplier's defaults.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function0;
import app.ui.dashboard.ShufaDataSupplier;

import com.galterel.shufa.model.AppViewModel;

@StabilityInferred(parameters = 0)
public final class VipViewModel extends AppViewModel {
    /**
     * Snapshot state, so composables that read it recompose when the tab index changes.
     */
    public final MutableIntState selectedTab = SnapshotIntStateKt.mutableIntStateOf(0);
    public Function0 monthlyPlan = ShufaDataSupplier.defaultMonthlyPlan;
    public Function0 yearlyPlan = ShufaDataSupplier.defaultYearlyPlan;

    /** What the monthly / yearly plan buttons do; VipActivity binds both to its pay flow. */
    public final Function0 getOnMonthlyClick() { return monthlyPlan; }
    /**
     * Replaces the handler outright; later getter calls return the new function.
     */
    public final void setOnMonthlyClick(Function0 onClick) { monthlyPlan = onClick; }
    public final Function0 getOnYearlyClick() { return yearlyPlan; }
    public final void setOnYearlyClick(Function0 onClick) { yearlyPlan = onClick; }
}
