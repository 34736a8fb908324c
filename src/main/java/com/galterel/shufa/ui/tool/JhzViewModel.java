/*
 * Backs a simplified-character lookup over three categories: the general simplification tables,
 * the JianhuaziType.Hebingzi groups and the Tongxingzi groups. The constructor builds three page
 * titles and wraps the category data loaders and two key-list pages in Lazy holders. dismiss
 * reduces the search text to its Chinese characters and matches each entry by its simplified form
 * or by any of its traditional characters. It then publishes a category-to-matches map to
 * resultState and shows a not-found notice when every category is empty.
 */
package com.galterel.shufa.ui.tool;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.data.JianhuaZi;
import com.galterel.shufa.data.JianhuaziTable;
import com.galterel.shufa.data.JianhuaziType;
import com.galterel.shufa.data.SimplifiedChineseItem;

import app.ui.dashboard.ShufaDataSupplier;

import kotlin.collections.CollectionsKt;
import app.locale.LocaleText;

import app.ui.tool.JhzKeyListProvider;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import app.resource.ChineseNumerals;

import app.calligraphy.JianhuaziRepository;

import app.util2.UtilsKt;

import kotlin.text.StringsKt;

import kotlin.Lazy;


import widget.ConfirmDialogState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class JhzViewModel extends BaseHanziViewModel {
    /**
     * Filled by ShufaDataSupplier.hebingziMapLoader on first access. dismiss reads it as a HashMap
     * of ArrayLists of SimplifiedChineseItem and uses only its values, so the keys play no part in
     * matching.
     */
    public final Lazy hebingziMap;

    /**
     * Holds three titles built in the constructor, 第 + toChineseNumeral(n) + 表 for n from 1 to 3.
     */
    public final ArrayList<String> pageTitles;

    public final MutableIntState tabCount = SnapshotIntStateKt.mutableIntStateOf(0);

    public final Lazy tongxingziMap;

    public final Lazy<java.util.Map<Integer, Integer>> zisMap;

    /**
     * Order matters: dismiss uses index 0 as the result key for table matches, index 1 for
     * Hebingzi and index 2 for Tongxingzi. Only the first label goes through LocaleText.pick.
     */
    public final List<String> categoryNames = CollectionsKt.listOf(new String[]{LocaleText.pick("简化字总表", "簡化字總表"), JianhuaziType.Hebingzi.getShortChinese(), JianhuaziType.Tongxingzi.getShortChinese()});

    public final MutableIntState selectedTab = SnapshotIntStateKt.mutableIntStateOf(0);

    /**
     * Both pages are built lazily under synchronization by a JhzKeyListProvider that receives this
     * view model and index 0 here or index 1 for rightPage.
     */
    public final Lazy leftPage = UtilsKt.lazySynchronized(new JhzKeyListProvider(this, 0));

    public final Lazy rightPage = UtilsKt.lazySynchronized(new JhzKeyListProvider(this, 1));

    public JhzViewModel() {
        // IntRange(1, 3) is inclusive, so exactly three titles are made; collectionSizeOrDefault
        // only presizes the list.
        IntProgression range = new IntRange(1, 3);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add("第" + ChineseNumerals.toChineseNumeral(it.nextInt()) + "表");
        }
        this.pageTitles = arrayList;
        // The three loaders are only wrapped here, and each one runs on the first getValue of its
        // holder.
        this.zisMap = (Lazy) UtilsKt.lazySynchronized(ShufaDataSupplier.zisMapLoader);
        this.hebingziMap = UtilsKt.lazySynchronized(ShufaDataSupplier.hebingziMapLoader);
        this.tongxingziMap = UtilsKt.lazySynchronized(ShufaDataSupplier.tongxingziMapLoader);
    }

    @Override
    public final void dismiss() {
        // Runs the inherited dismiss before reading searchText and searching.
        super.dismiss();
        // LinkedHashMap keeps insertion order, so categories appear as table matches, then
        // Hebingzi, then Tongxingzi.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        String value = (String) this.searchText.getValue();
        StringBuilder builder = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (ChineseNumerals.isHanzi(charAt)) {
                builder.append(charAt);
            }
        }
        String hanzi = builder.toString();
        Lazy tablesLazy = JianhuaziRepository.tablesLazy;
        Iterator it = JianhuaziRepository.getTables().iterator();
        while (it.hasNext()) {
            for (JianhuaZi jianhuaZi : ((JianhuaziTable) it.next()).getAllZis()) {
                // match the simplified form first, then any of the traditional forms
                String strValueOf = StringsKt.contains(hanzi, jianhuaZi.getChs(), false) ? jianhuaZi.getChs() : null;
                // When the whole simplified string occurs in the filtered query, that string is
                // the match and the traditional scan is skipped.
                if (strValueOf == null) {
                    String traditional = jianhuaZi.getCht();
                    int i = 0;
                    while (true) {
                        // Traditional characters are scanned left to right and the first one
                        // present in the query wins. With cht 發髮 and query 髮型, 發 is absent and 髮
                        // is present, so 髮 becomes the match.
                        if (i < traditional.length()) {
                            char cCharAt = traditional.charAt(i);
                            if (StringsKt.contains(hanzi, cCharAt, false)) {
                                strValueOf = String.valueOf(cCharAt);
                                break;
                            }
                            i++;
                        } else {
                            strValueOf = null;
                            break;
                        }
                    }
                }
                if (strValueOf != null) {
                    // Records on the entry itself which character matched, then collects the
                    // entry.
                    jianhuaZi.setMatched(strValueOf);
                    arrayList.add(jianhuaZi);
                }
            }
        }
        // An empty category is left out of the map rather than mapped to an empty list.
        if (!arrayList.isEmpty()) {
            linkedHashMap.put(this.categoryNames.get(0), arrayList);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = ((HashMap) this.hebingziMap.getValue()).values().iterator();
        while (it2.hasNext()) {
            Iterator it3 = ((ArrayList) it2.next()).iterator();
            while (it3.hasNext()) {
                SimplifiedChineseItem simplifiedChineseItem = (SimplifiedChineseItem) it3.next();
                // Applies the same simplified-then-traditional rule to every item across all
                // Hebingzi groups.
                String strValueOf2 = StringsKt.contains(hanzi, simplifiedChineseItem.getChs(), false) ? String.valueOf(simplifiedChineseItem.getChs()) : null;
                if (strValueOf2 == null) {
                    String cht = simplifiedChineseItem.getCht();
                    int i2 = 0;
                    while (true) {
                        if (i2 < cht.length()) {
                            char cCharAt2 = cht.charAt(i2);
                            if (StringsKt.contains(hanzi, cCharAt2, false)) {
                                strValueOf2 = String.valueOf(cCharAt2);
                                break;
                            }
                            i2++;
                        } else {
                            strValueOf2 = null;
                            break;
                        }
                    }
                }
                if (strValueOf2 != null) {
                    simplifiedChineseItem.setMatched(strValueOf2);
                    arrayList2.add(simplifiedChineseItem);
                }
            }
        }
        if (!arrayList2.isEmpty()) {
            linkedHashMap.put(this.categoryNames.get(1), arrayList2);
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it4 = ((HashMap) this.tongxingziMap.getValue()).values().iterator();
        while (it4.hasNext()) {
            Iterator it5 = ((ArrayList) it4.next()).iterator();
            while (it5.hasNext()) {
                SimplifiedChineseItem simplifiedChineseItem2 = (SimplifiedChineseItem) it5.next();
                // Applies the same rule again to every item across all Tongxingzi groups.
                String strValueOf3 = StringsKt.contains(hanzi, simplifiedChineseItem2.getChs(), false) ? String.valueOf(simplifiedChineseItem2.getChs()) : null;
                if (strValueOf3 == null) {
                    String cht2 = simplifiedChineseItem2.getCht();
                    int i3 = 0;
                    while (true) {
                        if (i3 < cht2.length()) {
                            char cCharAt3 = cht2.charAt(i3);
                            if (StringsKt.contains(hanzi, cCharAt3, false)) {
                                strValueOf3 = String.valueOf(cCharAt3);
                                break;
                            }
                            i3++;
                        } else {
                            strValueOf3 = null;
                            break;
                        }
                    }
                }
                if (strValueOf3 != null) {
                    simplifiedChineseItem2.setMatched(strValueOf3);
                    arrayList3.add(simplifiedChineseItem2);
                }
            }
        }
        if (!arrayList3.isEmpty()) {
            linkedHashMap.put(this.categoryNames.get(2), arrayList3);
        }
        // The map is published even when empty, which replaces earlier results before the notice
        // is shown.
        this.resultState.setValue(linkedHashMap);
        if (linkedHashMap.isEmpty()) {
            ConfirmDialogState.show(this.messageHost, LocaleText.pick("未找到匹配结果！", "未找到匹配結果！"), null, null, null, null, null, false, null, null, 510);
        }
    }
}
