/*
 * Static lookup tables that turn each enum constant into a small case number for switch
 * statements. Each array is sized to its enum's constant count and indexed by ordinal, and it
 * holds 1, 2, 3 and so on in the order listed below; slots that are never assigned stay 0. All
 * tables are filled once, when the class is first initialized. Ordinals are therefore taken from
 * the enums actually loaded at run time, not from fixed numbers.
 */
package app.calligraphy;

/**
 * Abstract with only static members, so it cannot be instantiated directly; callers read the
 * arrays directly.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by ScriptLength ordinal: Short maps to 1 and Long maps to 2.
     */
    public static final int[] $SwitchMap$app$calligraphy$LengthType;
    /**
     * Indexed by Authenticity ordinal, with values 1 to 4 running from Unknown through Fake.
     */
    public static final int[] $SwitchMap$app$calligraphy$Authenticity;
    /**
     * Indexed by WorkMedium ordinal, with values 1 to 6 running from Unknown through Hua.
     */
    public static final int[] $SwitchMap$app$calligraphy$ArtworkForm;
    /**
     * Indexed by Dynasty ordinal, with values 1 to 16 running from Unknown through Current in the
     * order assigned below.
     */
    public static final int[] $SwitchMap$app$calligraphy$Dynasty;
    /**
     * Indexed by CalligraphyScript ordinal, with values 1 to 8 running from Kai through Others.
     */
    public static final int[] $SwitchMap$app$calligraphy$ScriptStyle;

    static {
        // Sizing by values().length keeps every ordinal in range, so a constant later added to the
        // enum gets a 0 slot instead of an index error.
        $SwitchMap$app$calligraphy$LengthType = new int[ScriptLength.values().length];
        // Each assignment sits in its own try. If a referenced constant no longer exists,
        // NoSuchFieldError skips only that entry. The other entries still fill in and the missing
        // one stays 0, which matches no case in a switch, so control goes to the default branch.
        try {
            $SwitchMap$app$calligraphy$LengthType[ScriptLength.Short.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$LengthType[ScriptLength.Long.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Example: if Doubtful has ordinal 2, slot 2 receives 3, so a switch on Doubtful jumps to
        // case 3 whatever its ordinal is.
        $SwitchMap$app$calligraphy$Authenticity = new int[Authenticity.values().length];
        try {
            $SwitchMap$app$calligraphy$Authenticity[Authenticity.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Authenticity[Authenticity.GenerallyRecognized.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Authenticity[Authenticity.Doubtful.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Authenticity[Authenticity.Fake.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Unknown takes case 1 here, as it does in the Authenticity and Dynasty tables.
        $SwitchMap$app$calligraphy$ArtworkForm = new int[WorkMedium.values().length];
        try {
            $SwitchMap$app$calligraphy$ArtworkForm[WorkMedium.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ArtworkForm[WorkMedium.Ling.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ArtworkForm[WorkMedium.Juan.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ArtworkForm[WorkMedium.Tie.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ArtworkForm[WorkMedium.Bei.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ArtworkForm[WorkMedium.Hua.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Case numbers follow the order listed here, not the ordinals, so reordering Dynasty
        // constants moves the slots but does not change the numbers a switch sees.
        $SwitchMap$app$calligraphy$Dynasty = new int[Dynasty.values().length];
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.PreQin.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Qin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Han.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.SanGuo.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Jin.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.NanBeiChao.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Sui.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Tang.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.WuDai.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Song.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Yuan.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Ming.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Qing.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Recent.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$Dynasty[Dynasty.Current.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        // Last table filled; once this block ends, this class does not write to any of the arrays
        // again.
        $SwitchMap$app$calligraphy$ScriptStyle = new int[CalligraphyScript.values().length];
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.Kai.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.XingKai.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.Xing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.XingCao.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.Cao.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.Li.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.Zhuan.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Others gets 8, the highest script case; any CalligraphyScript constant not listed
            // here keeps 0.
            $SwitchMap$app$calligraphy$ScriptStyle[CalligraphyScript.Others.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
