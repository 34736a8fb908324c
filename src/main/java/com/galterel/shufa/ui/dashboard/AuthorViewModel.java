/*
 * View model that reports Jizi as its history source to BaseViewModel. When constructed, it passes
 * two LookupSource options to lazySynchronized.
 */
package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.LookupSource;
import app.util2.UtilsKt;

import com.galterel.shufa.data.HistorySource;
import com.galterel.shufa.model.BaseViewModel;

@StabilityInferred(parameters = 0)
public final class AuthorViewModel extends BaseViewModel {
    public AuthorViewModel() {
        UtilsKt.lazySynchronized(LookupSource.Companion.getOption25());
        UtilsKt.lazySynchronized(LookupSource.Companion.getOption26());
    }

    @Override
    public final HistorySource getHistorySource() {
        return HistorySource.Jizi;
    }
}
