/*
 * Looks up entries of the yitizi collections. dismiss reduces the search text to its Chinese
 * characters and checks every entry by its simplified form, then by each traditional character.
 * Matches are published to resultState under the single JianhuaziType.Yitizi label. When nothing
 * matches, it publishes an empty map and shows a not-found notice.
 */
package com.galterel.shufa.ui.tool;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galterel.shufa.data.JianhuaZi;
import com.galterel.shufa.data.JianhuaziCollection;
import com.galterel.shufa.data.JianhuaziType;

import app.drawable.DispatchLambda;

import app.ui.dashboard.ShufaDataSupplier;

import app.resource.ChineseNumerals;

import app.locale.LocaleText;

import app.util2.UtilsKt;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Lazy;

import kotlin.collections.MapsKt;

import widget.ConfirmDialogState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class YtzViewModel extends BaseHanziViewModel {
    /**
     * Loaded once on first access. dismiss casts the value to ArrayList, so the loader must supply
     * an ArrayList or the search throws ClassCastException.
     */
    public final Lazy<List<JianhuaziCollection>> collections = (Lazy) UtilsKt.lazySynchronized(ShufaDataSupplier.yitiziCollectionsLoader);

    /**
     * Created lazily from a DispatchLambda bound to this view model.
     */
    public final Lazy<components.ChoiceState> jianhuaziIndex = (Lazy) UtilsKt.lazySynchronized(new DispatchLambda(this, 14));

    @Override
    public final void dismiss() {
        // Runs the inherited dismiss before the search reads searchText.
        super.dismiss();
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
        Iterator it = ((ArrayList) this.collections.getValue()).iterator();
        while (it.hasNext()) {
            for (JianhuaZi jianhuaZi : ((JianhuaziCollection) it.next()).getZis()) {
                // A substring match on the whole simplified string wins; otherwise the first
                // traditional character present in the query is taken. With cht 乾幹 and query 幹活,
                // the match is 幹.
                String strValueOf = StringsKt.contains(hanzi, jianhuaZi.getChs(), false) ? jianhuaZi.getChs() : null;
                if (strValueOf == null) {
                    String traditional = jianhuaZi.getCht();
                    int i = 0;
                    while (true) {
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
                    jianhuaZi.setMatched(strValueOf);
                    arrayList.add(jianhuaZi);
                }
            }
        }
        // Results always sit under one key, and the early return skips the notice.
        if (!arrayList.isEmpty()) {
            this.resultState.setValue(MapsKt.mapOf(new Pair[]{new Pair(JianhuaziType.Yitizi.getChinese(), arrayList)}));
            return;
        }
        // An empty map replaces any previous results before the notice appears.
        this.resultState.setValue(MapsKt.emptyMap());
        ConfirmDialogState.show(this.messageHost, LocaleText.pick("未找到匹配结果！", "未找到匹配結果！"), null, null, null, null, null, false, null, null, 510);
    }
}
