/*
 * Base for dictionary-style tool view models. It keeps a Compose int state that counts searches
 * and turns a query string into the distinct Chinese characters it contains, showing a localized
 * notice when none remain. Subclasses can override reset, which does nothing here, and runAction,
 * which only invokes the handler it is given.
 */
package com.galterel.shufa.ui.tool;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.compose.BackPressHandler;

import app.calligraphy.CalligraphyTextUtils;

import app.resource.ChineseNumerals;
import app.resource.UiHelper;

import com.galterel.shufa.model.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import widget.ConfirmDialogState;

@StabilityInferred(parameters = 1)
public abstract class BaseDictViewModel extends BaseViewModel {
    /**
     * Starts at 0 and goes up by one on every extractHanzi call, including calls whose query
     * yields no characters.
     */
    public final MutableIntState searchCount = SnapshotIntStateKt.mutableIntStateOf(0);

    public void reset() {
    }

    public void runAction(BackPressHandler onclick) {
        onclick.invoke();
    }

    public final List<Character> extractHanzi(String searchText) {
        // Clears the inherited search-active flag first, so it is cleared even when the result
        // turns out empty.
        isSearchActive.setValue(Boolean.FALSE);
        this.searchCount.setIntValue(this.searchCount.getIntValue() + 1);
        // keep only the Chinese characters of the query
        StringBuilder builder = new StringBuilder();
        int length = searchText.length();
        for (int i = 0; i < length; i++) {
            char charAt = searchText.charAt(i);
            Lazy calligrapherLazy = CalligraphyTextUtils.calligrapherLazy;
            if (ChineseNumerals.isHanzi(charAt)) {
                builder.append(charAt);
            }
        }
        String str = builder.toString();
        ArrayList arrayList = new ArrayList(str.length());
        for (int i = 0; i < str.length(); i++) {
            arrayList.add(Character.valueOf(str.charAt(i)));
        }
        // distinct keeps the order of first occurrence: a filtered string of 书书法 gives [书, 法].
        List<Character> listDistinct = CollectionsKt.distinct(arrayList);
        // With no characters left, the user sees the localized no_available_chinese message and
        // the method returns the shared EmptyList instead of the empty distinct list.
        if (listDistinct.isEmpty()) {
            ConfirmDialogState.show(this.messageHost, UiHelper.localize("no_available_chinese"), null, null, null, null, null, false, null, null, 510);
            return EmptyList.INSTANCE;
        }
        return listDistinct;
    }
}
