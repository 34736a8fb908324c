/*
 * Table from HistorySource ordinals to switch case numbers 1 to 11, sized to every constant so
 * that any ordinal indexes it. The numbers follow the order SearchLanrotia, BrowseLanrotia,
 * Calligrapher, Dict, Variant, Kangxi, Guhanyu, Recognize, JianFan, Unknown, Jizi, which is the
 * same order as the cases in historySourceToString. A constant without an entry stays 0 and
 * matches no case, and each NoSuchFieldError catch lets loading continue when a constant is absent
 * at run time.
 */
package app.calligraphy;

import com.galterel.shufa.data.HistorySource;

public abstract class HistorySourceSwitchMap {
    public static final int[] $SwitchMap$com$galterel$shufa$data$HistorySource;

    static {
        int[] iArr = new int[HistorySource.values().length];
        try {
            iArr[HistorySource.SearchLanrotia.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HistorySource.BrowseLanrotia.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[HistorySource.Calligrapher.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[HistorySource.Dict.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[HistorySource.Variant.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[HistorySource.Kangxi.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[HistorySource.Guhanyu.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[HistorySource.Recognize.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[HistorySource.JianFan.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[HistorySource.Unknown.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[HistorySource.Jizi.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        $SwitchMap$com$galterel$shufa$data$HistorySource = iArr;
    }
}
