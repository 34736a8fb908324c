/*
 * Describes the five character-table screens and gives each constant its display text, icon,
 * column titles, description, font set and item data. Each constant holds a simplified and a
 * traditional title, and most text getters build both variants and let
 * AppSettings.getChineseVersion().getValue pick one on every call, so results follow the current
 * setting instead of being fixed when the constant is created. Counts and item lists are read from
 * JianhuaziRepository's holders only when asked for, and getSubTitle dereferences their values
 * directly, so those holders need loaded values before it runs.
 */
package com.galterel.shufa.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import app.calligraphy.AppSettings;
import app.calligraphy.FontSet;
import app.calligraphy.JianhuaziRepository;
import app.locale.LocaleText;

import com.galterel.shufa.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this enum and its
 * constants.
 */
@Keep
public enum JianhuaziType {
    /**
     * Declaration order sets ordinal() and the order of values(), so reordering these constants
     * changes both.
     */
    JianfanConverter("简繁转换","簡繁轉換"),
    Jianhuazi("简化字表","簡化字表"),
    Yitizi("第一批异体字整理表","第一批異體字整理表"),
    Hebingzi("简化字合并字表","簡化字合并字表"),
    Tongxingzi("简化字同形字表","簡化字同形字表");

    /**
     * Simplified-script title; cht below is its traditional-script counterpart, and both are fixed
     * at construction.
     */
    private final String chs;
    private final String cht;

    JianhuaziType(String chs, String cht){
        this.chs = chs;
        this.cht = cht;
    }
    /**
     * Chooses between the two stored titles through the current Chinese-version setting on each
     * call, so the result can change when the setting changes.
     */
    public String getChinese() {
        return AppSettings.getChineseVersion().getValue(chs, cht);
    }
    /**
     * Returns the simplified title whatever the current setting is; getCht below does the same for
     * the traditional one.
     */
    public String getChs() {
        return chs;
    }
    public String getCht() {
        return cht;
    }


    /**
     * Hebingzi and Yitizi get shorter labels chosen through LocaleText.pick, while Tongxingzi
     * returns one string written the same in both scripts. JianfanConverter and Jianhuazi fall
     * back to their full title from getChinese.
     */
    public String getShortChinese() {
        switch (this) {
            case Hebingzi: return LocaleText.pick("合并字表","合併字表");
            case Yitizi: return LocaleText.pick("异体字表","異體字表");
            case Tongxingzi: return "同形字表";
            default: return getChinese();
        }

    }
    /**
     * Only Hebingzi and Tongxingzi have a short description; the other three constants return an
     * empty string, never null.
     */
    public String getShortDesc() {
        switch (this) {
            case Hebingzi: return AppSettings.getChineseVersion().getValue("合并字","合并字");
            case Tongxingzi: return AppSettings.getChineseVersion().getValue("同形字","同形字");
            default: return "";
        }

    }
    /**
     * Return value is a drawable resource id; Jianhuazi, Hebingzi and Tongxingzi all share the
     * default icon.
     */
    @DrawableRes
    public int getImage() {
        switch (this) {
            case JianfanConverter:
                return R.drawable.opencc;
            case Yitizi:
                return R.drawable.text_style;
            default:
                return R.drawable.td_hebing;
        }
    }

    /**
     * Builds a count followed by the unit from getZu, joined by string concatenation: a list of
     * 117 items gives "117组" or "117組" depending on the setting. JianfanConverter returns a fixed
     * label instead of a count.
     */
    public String getSubTitle() {
        switch (this) {
            case JianfanConverter:
                return "OpenCC";
            case Yitizi:
                // Counts every character in the variant table through getAllZis().size(), not the
                // number of table rows.
                return JianhuaziRepository.yitiziTable.getValue().getAllZis().size() + getZu();
            case Hebingzi:
                return JianhuaziRepository.hebingziList.getValue().size() + getZu();
            case Tongxingzi:
                return JianhuaziRepository.tongxingziList.getValue().size() + getZu();
            // No tables in the repository leaves count at 0, which yields "0组".
            case Jianhuazi:
                // total over all simplified-character tables
                int count = 0;
                // Adds up the character count of each table in turn; tables of 350 and 132
                // characters give 482.
                for (JianhuaziTable table: JianhuaziRepository.jianhuaziTables()) {
                    count += table.getAllZis().size();
                }
                return count + getZu();
            // No current constant reaches this branch; it throws only if a constant is added
            // without its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Unit suffix shared by every count-based subtitle.
     */
    private String getZu() {return AppSettings.getChineseVersion().getValue("组","組");}

    /**
     * Yitizi and Jianhuazi get two column headers, while Hebingzi, Tongxingzi and JianfanConverter
     * all get the four-column default. Each case in getTitlesCht must keep the same length and
     * order so either variant fits the same columns.
     */
    private String[] getTitlesChs() {
        switch (this) {
            case Yitizi: return new String[]{"正体字","异体字"};
            case Jianhuazi: return new String[]{"简化字", "繁体字"};
            default:
                return new String[]{"简化字", "传统汉字", "解说", "韵书、字书参考"};
        }

    }
    private String[] getTitlesCht() {
        switch (this) {
            case Yitizi: return new String[]{"正體字", "異體字"};
            case Jianhuazi: return new String[]{"簡化字", "繁體字"};
            default:
                return new String[]{"簡化字", "傳統漢字", "解說", "韻書、字書參考"};
        }

    }
    /**
     * Both arrays are built on every call and the setting decides which one is returned.
     */
    public String[] getTitles() {
        return AppSettings.getChineseVersion().getValue(getTitlesChs(), getTitlesCht());
    }

    /**
     * Each constant has its own prose text here, and the default branch throws for any constant
     * without a case. The traditional version below covers the same set of cases.
     */
    private String getDescriptionChs() {
        switch (this) {
            case Yitizi: return "\u4e00\u3001\u6839\u636e 1986 \u5e74 10 \u6708 10 \u65e5\u91cd\u65b0\u53d1\u8868\u300a\u7b80\u5316\u5b57\u603b\u8868\u300b\u7684\u8bf4\u660e\uff0c\u786e\u8ba4\u300a\u7b80\u5316\u5b57\u603b\u8868\u300b\u6536\u5165\u7684\u201c\u4723\u3001\u4729\u3001\u6654\u3001\u8a5f\u3001\u8bc3\u3001\u4ca1\u3001\u4337\u3001\u522c\u3001\u9c99\u3001\u8bd3\u3001\u96e0\u201d11 \u4e2a\u7c7b\u63a8\u7b80\u5316\u5b57\u4e3a\u89c4\u8303\u5b57\uff0c\u4e0d\u518d\u4f5c\u4e3a\u6dd8\u6c70\u7684\u5f02\u4f53\u5b57\u3002 \n\u4e8c\u3001\u6839\u636e 1988 \u5e74 3 \u6708 25 \u65e5\u56fd\u5bb6\u8bed\u8a00\u6587\u5b57\u5de5\u4f5c\u59d4\u5458\u4f1a\u4e0e\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u65b0\u95fb\u51fa\u7248\u7f72\u201c\u5173\u4e8e\u53d1\u5e03\u300a\u73b0\u4ee3\u6c49\u8bed\u901a\u7528\u5b57\u8868\u300b\u7684\u8054\u5408\u901a\u77e5\u201d\u4e2d\u7684\u89c4\u5b9a\uff0c\u786e\u8ba4\u300a\u5370\u5237\u901a\u7528\u6c49\u5b57\u5b57\u5f62\u8868\u300b\u6536\u5165\u7684\u201c\u7fe6\u3001\u90b1\u3001\u65bc\u3001\u6fb9\u3001\u9abc\u3001\u5f77\u3001\u83f0\u3001\u6eb7\u3001\u5fbc\u3001\u85b0\u3001\u9ecf\u3001\u6849\u3001\u6123\u3001\u6656\u3001\u51cb\u201d\u7b49 15 \u4e2a\u5b57\u4e3a\u89c4\u8303\u5b57\uff0c\u6536\u5165\u300a\u73b0\u4ee3\u6c49\u8bed\u901a\u7528\u5b57\u8868\u300b\uff0c\u4e0d\u518d\u4f5c\u4e3a\u6dd8\u6c70\u7684\u5f02\u4f53\u5b57\u3002 \n\u7ecf\u8fc7\u4e0a\u8ff0\u8c03\u6574\u540e\uff0c\u8fd9\u4e2a\u5b57\u8868\u7684\u5f02\u4f53\u5b57\u7531\u539f\u6765\u7684 810 \u7ec4\u51cf\u5c11\u5230 796\u7ec4\uff0c\u6dd8\u6c70\u7684\u5f02\u4f53\u5b57\u539f\u6765\u7684 1053 \u4e2a\u51cf\u5c11\u5230 1027 \u4e2a\u3002\u5df2\u6062\u590d\u7684\u7ec4\u540e\u9762\u52a0\u203b\uff0c\u5df2\u6062\u590d\u7684\u5b57\u7528\u9ed1\u4f53\u8868\u793a\u3002";
            case Jianhuazi: return "《简化字总表》是首个系统化的简化字标准，于2013年由《通用规范汉字表》（基本沿袭《简化字总表》之标准，但没有提及字表以外的汉字是否类推简化）取代。\n\n"
                    + "《简化字总表》最初在1964年发表，是为了修补1956年公布的《汉字简化方案》的缺漏。《简化字总表》改进了《汉字简化方案》系统欠缺及不作说明而导致的社会上用字混乱的问题。后二简字草案于1977年公布，试行了一段时间后中止，1980年起再行修订，但是二简字修订草案最后未被采用，二简字被废除，因此1986年再次发布《简化字总表》。《简化字总表》的最终版本是1986年修订版，共收2,274个简化字及14个简化偏旁：第一表收不可用作简化偏旁的简化字350个，第二表收可作简化偏旁用的简化字132个及讠（訁）、饣（飠）、纟（糹）、钅（釒）、呙（咼）等14个简化偏旁，第三表收类推简化字1,753个，《附录》收习惯被看作简化字的规范汉字39个，其《说明》里有提到表外字“凡用第二表的简化字或简化偏旁作为偏旁的，一般应该同样简化”。";
            case Hebingzi: return "「简化合并字」指多个传统汉字合并为一个简化字，造成歧义、混乱，且不可用电脑「一键转化」复原。如：「干（干戈）、幹（主幹）、乾（乾淨）」合并成「干」，它们是三个意思不同的词。字表收集117组，作简要解释。";
            case Tongxingzi: return "「简化同形字」指简化字和历史传承字撞车，造成歧义、混乱，且不可用电脑「一键转化」复原。如：安静义的「寧」简化为「宁」，但历史传承字中有一个「宁」字，普通话音zhu4，意思是积聚、储藏，是上古汉语重要字词，和「寧」毫无关系。字表收集74个，作简要讲解。";
            case JianfanConverter: return "使用开放中文转换：中文简繁转换开源项目，支持词汇级别的转换、异体字转换和地区习惯用词转换（中国大陆、台湾、香港、日本新字体）。不提供普通话与粤语的转换。";
            default: throw new NoWhenBranchMatchedException();
        }
    }
    /**
     * Adding a constant means adding a matching case here and in getDescriptionChs, or
     * getDescription throws for it.
     */
    private String getDescriptionCht() {
        switch (this) {
            case Yitizi: return "\u4e00\u3001\u6839\u636e 1986 \u5e74 10 \u6708 10 \u65e5\u91cd\u65b0\u53d1\u8868\u300a\u7b80\u5316\u5b57\u603b\u8868\u300b\u7684\u8bf4\u660e\uff0c\u786e\u8ba4\u300a\u7b80\u5316\u5b57\u603b\u8868\u300b\u6536\u5165\u7684\u201c\u4723\u3001\u4729\u3001\u6654\u3001\u8a5f\u3001\u8bc3\u3001\u4ca1\u3001\u4337\u3001\u522c\u3001\u9c99\u3001\u8bd3\u3001\u96e0\u201d11 \u4e2a\u7c7b\u63a8\u7b80\u5316\u5b57\u4e3a\u89c4\u8303\u5b57\uff0c\u4e0d\u518d\u4f5c\u4e3a\u6dd8\u6c70\u7684\u5f02\u4f53\u5b57\u3002 \n\u4e8c\u3001\u6839\u636e 1988 \u5e74 3 \u6708 25 \u65e5\u56fd\u5bb6\u8bed\u8a00\u6587\u5b57\u5de5\u4f5c\u59d4\u5458\u4f1a\u4e0e\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u65b0\u95fb\u51fa\u7248\u7f72\u201c\u5173\u4e8e\u53d1\u5e03\u300a\u73b0\u4ee3\u6c49\u8bed\u901a\u7528\u5b57\u8868\u300b\u7684\u8054\u5408\u901a\u77e5\u201d\u4e2d\u7684\u89c4\u5b9a\uff0c\u786e\u8ba4\u300a\u5370\u5237\u901a\u7528\u6c49\u5b57\u5b57\u5f62\u8868\u300b\u6536\u5165\u7684\u201c\u7fe6\u3001\u90b1\u3001\u65bc\u3001\u6fb9\u3001\u9abc\u3001\u5f77\u3001\u83f0\u3001\u6eb7\u3001\u5fbc\u3001\u85b0\u3001\u9ecf\u3001\u6849\u3001\u6123\u3001\u6656\u3001\u51cb\u201d\u7b49 15 \u4e2a\u5b57\u4e3a\u89c4\u8303\u5b57\uff0c\u6536\u5165\u300a\u73b0\u4ee3\u6c49\u8bed\u901a\u7528\u5b57\u8868\u300b\uff0c\u4e0d\u518d\u4f5c\u4e3a\u6dd8\u6c70\u7684\u5f02\u4f53\u5b57\u3002 \n\u7ecf\u8fc7\u4e0a\u8ff0\u8c03\u6574\u540e\uff0c\u8fd9\u4e2a\u5b57\u8868\u7684\u5f02\u4f53\u5b57\u7531\u539f\u6765\u7684 810 \u7ec4\u51cf\u5c11\u5230 796\u7ec4\uff0c\u6dd8\u6c70\u7684\u5f02\u4f53\u5b57\u539f\u6765\u7684 1053 \u4e2a\u51cf\u5c11\u5230 1027 \u4e2a\u3002\u5df2\u6062\u590d\u7684\u7ec4\u540e\u9762\u52a0\u203b\uff0c\u5df2\u6062\u590d\u7684\u5b57\u7528\u9ed1\u4f53\u8868\u793a\u3002";
            case Jianhuazi: return "《簡化字總表》是首個系統化的簡化字標準，於2013年由《通用規範漢字表》（基本沿襲《簡化字總表》之標準，但沒有提及字表以外的漢字是否類推簡化）取代。\n\n"
                    + "《簡化字總表》最初在1964年發表，是為了修補1956年公布的《漢字簡化方案》的缺漏。《簡化字總表》改進了《漢字簡化方案》系統欠缺及不作說明而導致的社會上用字混亂的問題。後二簡字草案於1977年公布，試行了一段時間後中止，1980年起再行修訂，但是二簡字修訂草案最後未被采用，二簡字被廢除，因此1986年再次發布《簡化字總表》。《簡化字總表》的最終版本是1986年修訂版，共收2,274個簡化字及14個簡化偏旁：第一表收不可用作簡化偏旁的簡化字350個，第二表收可作簡化偏旁用的簡化字132個及讠（訁）、饣（飠）、纟（糹）、钅（釒）、呙（咼）等14個簡化偏旁，第三表收類推簡化字1,753個，《附錄》收習慣被看作簡化字的規範漢字39個，其《說明》裏有提到表外字“凡用第二表的簡化字或簡化偏旁作為偏旁的，一般應該同樣簡化”。";
            case Hebingzi: return "「簡化合并字」指多個傳統漢字合并為一個簡化字，造成歧義、混亂，且不可用電腦「一鍵轉化」復原。如：「干（干戈）、幹（主幹）、乾（乾淨）」合并成「干」，它們是三個意思不同的詞。字表收集117組，作簡要解釋。";
            case Tongxingzi: return "「簡化同形字」指簡化字和歷史傳承字撞車，造成歧義、混亂，且不可用電腦「一鍵轉化」復原。如：安靜義的「寧」簡化為「宁」，但歷史傳承字中有一個「宁」字，普通話音zhu4，意思是積聚、儲藏，是上古漢語重要字詞，和「寧」毫無關係。字表收集74個，作簡要講解。";
            case JianfanConverter: return "使用開放中文轉換：中文簡繁轉換開源項目，支持詞彙級別的轉換、異體字轉換和地區習慣用詞轉換（中國大陸、臺灣、香港、日本新字體）。不提供普通話與粤語的轉換。";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds both description strings, then returns the one that matches the current setting.
     */
    public String getDescription() {
        return AppSettings.getChineseVersion().getValue(getDescriptionChs(), getDescriptionCht());
    }

    /**
     * Jianhuazi has its own font set; every other constant, Yitizi included, reaches
     * FontSet.Yitizi, because the Yitizi label falls through to the default.
     */
    public FontSet getZiImageType() {
        switch (this) {
            case Jianhuazi: return FontSet.Jinahuazi;
            case Yitizi:
            default:
                return FontSet.Yitizi;
        }
    }

    /**
     * Only Hebingzi and Tongxingzi return data from the repository. The other three constants get
     * a new empty list on every call, so this method supplies them with no items.
     */
    public ArrayList<SimplifiedChineseItem> getZis() {
        switch (this) {
            case Hebingzi:
                return JianhuaziRepository.hebingziList.getValue();
            case Tongxingzi:
                return JianhuaziRepository.tongxingziList.getValue();
            default:
                return new ArrayList<>();
        }
    }
}
