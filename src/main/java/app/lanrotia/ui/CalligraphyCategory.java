/*
 * Enum of calligraphy groupings. Each constant holds two label strings and a works string, and
 * getChinese returns whichever label LocaleText.select chooses from the two.
 */
package app.lanrotia.ui;

import app.locale.LocaleText;

public enum CalligraphyCategory {
    /**
     * Each constant takes its arguments in the order chs, cht, works. The works text is kept as
     * one string and nothing here splits it.
     */
    ShiDaXing("\u5341\u5927\u884c\u4e66", "\u5341\u5927\u884c\u66f8", "\u5170\u4ead\u96c6\u5e8f\u3001\u796d\u4f84\u6587\u7a3f\u3001\u5bd2\u98df\u5e16\u3001\u4f2f\u8fdc\u5e16\u3001\u97ed\u82b1\u5e16\u3001\u8499\u8bcf\u5e16\u3001\u5f20\u7ff0\u5e16\u3001\u8700\u7d20\u5e16\u3001\u677e\u98ce\u9601\u8bd7\u5e16\u3001\u571f\u6bcd\u5e16"),
    ShiDaKai("\u6977\u4e66\u540d\u5e16", "\u6977\u66f8\u540d\u5e16", "\u4e5d\u6210\u5bab\u91b4\u6cc9\u94ed\u3001\u7384\u79d8\u5854\u7891\u3001\u989c\u5bb6\u5e99\u7891\u3001\u591a\u5b9d\u5854\u7891\u3001\u80c6\u5df4\u7891\u3001\u5ba3\u793a\u8868\u3001\u9ec4\u5ead\u7ecf"),
    ShiDaCao("\u8349\u4e66\u540d\u5e16", "\u8349\u66f8\u540d\u5e16", "\u51a0\u519b\u5e16\u3001\u5341\u4e03\u5e16\u3001\u4e66\u8c31\u3001\u53e4\u8bd7\u56db\u5e16\u3001\u81ea\u53d9\u5e16/\u6000\u7d20\u3001\u8bf8\u4e0a\u5ea7\u5e16"),
    FamousLi("\u96b6\u4e66\u540d\u5e16", "\u96b8\u66f8\u540d\u5e16", "\u793c\u5668\u7891\u3001\u66f9\u5168\u7891\u3001\u5f20\u8fc1\u7891\u3001\u53f2\u6668\u7891\u3001\u4e59\u745b\u7891\u3001\u534e\u5c71\u5e99\u7891");
    
    /**
     * Built once from values(), so getEntries hands out the same list on every call, in
     * declaration order.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String chs;
    private final String cht;
    private final String works;

    CalligraphyCategory(String chs, String cht, String works) {
        this.chs = chs;
        this.cht = cht;
        this.works = works;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Delegates the choice between the two stored labels to LocaleText.select. getChs and getCht
     * return the stored strings unchanged.
     */
    public final String getChinese() {
        return LocaleText.select(this.chs, this.cht);
    }

    public final String getChs() {
        return this.chs;
    }

    public final String getCht() {
        return this.cht;
    }

    public final String getWorks() {
        return this.works;
    }
}
