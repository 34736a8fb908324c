package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.data.HistorySource;
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel;

@StabilityInferred(parameters = 1)
public final class BrowseHistoryViewModel extends BaseLanrotiaViewModel {
    /**
     * Browsing history from this model is kept under the BrowseLanrotia source.
     */
    @Override
    public final HistorySource getHistorySource() {
        return HistorySource.BrowseLanrotia;
    }
}
