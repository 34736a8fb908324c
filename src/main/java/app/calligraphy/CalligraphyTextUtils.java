/*
 * Static helpers that turn calligraphy works, singles and images into display strings and access
 * decisions. Most of them first resolve the owning work: for a single, its custom work, else the
 * repository entry for its work id, else a default work; an image falls back to the work open in
 * PdfActivity. Title and notice helpers read name, version, dynasty and author from that work and
 * return small HTML fragments with <small>, <font> or <br /> tags. The VIP checks combine a
 * single's own flag, its work's flag and the login state. displayChar merges a character with its
 * variant and simplified forms according to the app's Chinese setting.
 */
package app.calligraphy;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.article.PdfActivity;
import app.locale.LocaleText;
import app.resource.ChineseNumerals;
import app.resource.ChineseVariants;
import kotlin.Lazy;
import widget.CalligrapherHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CalligraphyTextUtils {
    /**
     * Each value is built by its LazyInitializers entry on the first getValue call and then kept
     * for later calls.
     */
    public static final Lazy calligrapherLazy = kotlin.LazyKt.lazy(LazyInitializers.calligrapher);
    public static final Lazy fallbackWorkLazy = kotlin.LazyKt.lazy(LazyInitializers.fallbackWork);

    /**
     * Wraps every occurrence of str2 in a red font tag, matching case-sensitively; a null str2, or
     * one not found, returns str unchanged. For example, "abcab" with "ab" puts the tag around
     * both "ab" runs.
     */
    public static final String highlightMatch(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        if (str2 == null) {
            return str;
        }
        if (kotlin.text.StringsKt.contains(str, str2, false)) {
            return kotlin.text.StringsKt.replace(str, str2, "<font color='#FF0000'>" + str2 + "</font>", false);
        }
        return str;
    }

    public static final boolean isChineseChar(char c) {
        return ChineseNumerals.isChineseChar(c);
    }

    public static final String getSingleAuthorName(LanrotiaSingle lanrotiaSingle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        return getWorkOfSingle(lanrotiaSingle).chineseAuthor();
    }

    public static final Calligrapher getSingleCalligrapher(LanrotiaSingle lanrotiaSingle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        // A calligrapher set on the single itself wins; only when there is none is the
        // calligrapher looked up from the author of the single's resolved work.
        Calligrapher customCalligrapher = lanrotiaSingle.getCustomCalligrapher();
        return customCalligrapher == null ? findCalligrapher(getWorkOfSingle(lanrotiaSingle)) : customCalligrapher;
    }

    /**
     * Scans every known calligrapher in order and returns the first whose authorName equals the
     * work's author, using null-safe equality; returns null when none matches.
     */
    public static final Calligrapher findCalligrapher(LanrotiaWork lanrotiaWork) {
        Object obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        CalligrapherRepository calligrapherRepository = CalligrapherRepository.INSTANCE;
        Iterator it = CalligrapherRepository.getAll().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((Calligrapher) obj).authorName, lanrotiaWork.getAuthor())) {
                break;
            }
        }
        return (Calligrapher) obj;
    }

    public static final boolean isVipLocked(LanrotiaSingle lanrotiaSingle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        Boolean vip = lanrotiaSingle.getVip();
        // True unless the single is VIP and the user is not. The single's own vip flag decides
        // when it is set, otherwise its work's flag does, and a VIP login makes the result true
        // either way. Example: vip null, work VIP, user not VIP gives false.
        return (vip != null ? !vip.booleanValue() : !getWorkOfSingle(lanrotiaSingle).getVip()) || LoginState.isVip();
    }

    public static final boolean isFree(LanrotiaSingle lanrotiaSingle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        return !isVipLocked(lanrotiaSingle);
    }

    /** True when opening the single needs VIP access first (isFree: a VIP single, non-VIP user). */
    public static final boolean requiresWorkAccess(LanrotiaSingle lanrotiaSingle) {
        return isFree(lanrotiaSingle);
    }

    public static final String displayChar(LanrotiaSingle lanrotiaSingle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        // Only the first character of the single's chars is shown; an empty string makes first
        // throw NoSuchElementException.
        char firstChar = kotlin.text.StringsKt.first(lanrotiaSingle.getChars());
        Character ch = (Character) ((HashMap) ChineseVariants.variantPairs.getValue()).get(Character.valueOf(firstChar));
        // c is the character's paired variant when variantPairs has one, otherwise the character
        // itself.
        char c = ch == null ? firstChar : ch.charValue();
        // Simplified form of the character, looked up directly or through its variant group
        String str2 = String.valueOf(c);
        // A character that is a key of the traditional map keeps its own form. Otherwise the
        // simplified form comes from c's own simplified entry, or else from the first variant
        // group, in map iteration order, that contains c and whose key has a simplified entry.
        if (!ChineseVariants.getTraditionalVariants().containsKey(Character.valueOf(c))) {
            Character key = null;
            if (ChineseVariants.getSimplifiedVariants().containsKey(Character.valueOf(c))) {
                key = Character.valueOf(c);
            } else {
                Iterator it = ChineseVariants.variantGroups.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    char charValue = ((Character) entry.getKey()).charValue();
                    if (((Set) entry.getValue()).contains(Character.valueOf(c)) && ChineseVariants.getSimplifiedVariants().containsKey(Character.valueOf(charValue))) {
                        key = Character.valueOf(charValue);
                        break;
                    }
                }
            }
            if (key != null) {
                Object obj2 = ChineseVariants.getSimplifiedVariants().get(key);
                kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
                str2 = (String) obj2;
            }
        }
        String str;
        // The bracketed variant is shown only when it differs from the character and is not itself
        // a traditional key; for example, 'A' paired with 'B' gives "A[B]".
        if (c != firstChar && !ChineseVariants.getTraditionalVariants().containsKey(Character.valueOf(c))) {
            str = firstChar + "[" + c + "]";
        } else {
            str = String.valueOf(firstChar);
        }
        // In traditional mode the label stops here. Otherwise the simplified form is appended in
        // parentheses unless it already appears, so "A[B]" with simplified form "C" becomes
        // "A[B](C)", while a character that is its own simplified form stays bare.
        if (AppSettings.getChineseVersion().isTraditional()) {
            return str;
        }
        if (kotlin.text.StringsKt.contains(str, str2, false)) {
            return str;
        }
        return str + "(" + str2 + ")";
    }

    public static final String versionSuffix(LanrotiaWork lanrotiaWork) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        CharSequence chineseVersion = lanrotiaWork.chineseVersion();
        // A null or empty version yields an empty suffix, so the titles carry no empty <small>
        // tag.
        if (!(chineseVersion == null || chineseVersion.length() <= 0)) {
            return " <small>" + lanrotiaWork.chineseVersion() + "</small>";
        }
        return "";
    }

    public static final LanrotiaWork getWorkOfImage(LanrotiaImage lanrotiaImage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaImage, "<this>");
        CalligrapherRepository calligrapherRepository = CalligrapherRepository.INSTANCE;
        LanrotiaWork work = CalligrapherRepository.getWork(lanrotiaImage.getWorkId());
        // When the repository has no work for the id, the work open in PdfActivity is used; if
        // that is null too, checkNotNull throws NullPointerException.
        if (work == null) {
            work = PdfActivity.currentWork;
            kotlin.jvm.internal.Intrinsics.checkNotNull(work);
        }
        return work;
    }

    public static final LanrotiaWork getWorkOfSingle(LanrotiaSingle lanrotiaSingle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaSingle, "<this>");
        // Lookup order: the single's custom work, then the repository by work id, then
        // CalligrapherHolder's default work.
        LanrotiaWork customWork = lanrotiaSingle.getCustomWork();
        if (customWork == null) {
            CalligrapherRepository calligrapherRepository = CalligrapherRepository.INSTANCE;
            customWork = CalligrapherRepository.getWork(lanrotiaSingle.getWorkId());
            if (customWork == null) {
                customWork = (LanrotiaWork) CalligrapherHolder.defaultWork.getValue();
            }
        }
        return customWork;
    }

    /**
     * Gives the name, the optional small version, then "[dynasty·author]" in small type;
     * workTitleQuoted differs only by wrapping the name in 《》.
     */
    public static final String workTitleLong(LanrotiaWork lanrotiaWork) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        return lanrotiaWork.chineseName() + versionSuffix(lanrotiaWork) + " <small>[" + lanrotiaWork.getDynasty().getShortChinese() + "·" + lanrotiaWork.chineseAuthor() + "]</small>";
    }

    public static final String workTitleQuoted(LanrotiaWork lanrotiaWork) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        return "《" + lanrotiaWork.chineseName() + "》" + versionSuffix(lanrotiaWork) + " <small>[" + lanrotiaWork.getDynasty().getShortChinese() + "·" + lanrotiaWork.chineseAuthor() + "]</small>";
    }

    public static final ArrayList filterGoodSingles(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Keeps singles whose broken level is below 4 (3 passes, 4 and up are dropped), in
            // their original order, in a new list.
            if (((LanrotiaSingle) obj).getBrokenLevel() < 4) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final String vipNotice(LanrotiaWork lanrotiaWork) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        // The second line is one of two wordings picked by LocaleText.select.
        return "VIP碑帖：" + workTitleQuoted(lanrotiaWork) + "<br />" + LocaleText.select("不支持当前米字格", "不支持當前米字格");
    }
}
