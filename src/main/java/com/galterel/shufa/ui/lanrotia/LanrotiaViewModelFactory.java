/*
 * ViewModelProvider factory that builds a LanrotiaViewModel around the source item given at
 * construction.
 */
package com.galterel.shufa.ui.lanrotia;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galterel.shufa.ui.lanrotia.model.LanrotiaSourceItem;
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class LanrotiaViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LanrotiaSourceItem sourceItem;

    public LanrotiaViewModelFactory(LanrotiaSourceItem lanrotiaSourceItem) {
        this.sourceItem = lanrotiaSourceItem;
    }

    @Override
    public final ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return new LanrotiaViewModel(this.sourceItem);
    }
}
