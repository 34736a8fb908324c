/*
 * Immutable value type for one row of the Kangxizidian table, with equality, hashing and text
 * output over all eleven fields. Five string fields are required at construction, and three may be
 * null.
 */
package app.calligraphy;

public final class KangxiCharacter {

    public final String ancient;

    public final int id;

    public final String juan;

    public final String part;

    public final String partStroke;

    public final int strokeCount;

    public final String text;

    public final String unicode;
    public final boolean zeng;

    public final String wordHeader;

    public final String zhuyin;
    /**
     * Matches an ampersand followed by kxr- and digits, capturing the part without the ampersand;
     * for &kxr-12, group 1 is kxr-12.
     */
    public static final kotlin.text.Regex kxrPattern = new kotlin.text.Regex("&(kxr-\\d+)");

    /**
     * juan, part, wordHeader, unicode and text must be non-null, or the Kotlin check throws before
     * any field is set; partStroke, zhuyin and ancient may be null.
     */
    public KangxiCharacter(int id, String juan, String part, String wordHeader, String unicode, int strokeCount, String partStroke, String zhuyin, String ancient, String text, boolean zeng) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(juan, "juan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(part, "part");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wordHeader, "wordHeader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unicode, "unicode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.juan = juan;
        this.part = part;
        this.wordHeader = wordHeader;
        this.unicode = unicode;
        this.strokeCount = strokeCount;
        this.partStroke = partStroke;
        this.zhuyin = zhuyin;
        this.ancient = ancient;
        this.text = text;
        this.zeng = zeng;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KangxiCharacter)) {
            return false;
        }
        KangxiCharacter kangxiCharacter = (KangxiCharacter) obj;
        int i = this.id;
        int i2 = kangxiCharacter.id;
        // Two entries are equal only when all eleven fields match, with strings compared by value
        // and null-safely.
        return i == i2 && kotlin.jvm.internal.Intrinsics.areEqual(this.juan, kangxiCharacter.juan) && kotlin.jvm.internal.Intrinsics.areEqual(this.part, kangxiCharacter.part) && kotlin.jvm.internal.Intrinsics.areEqual(this.wordHeader, kangxiCharacter.wordHeader) && kotlin.jvm.internal.Intrinsics.areEqual(this.unicode, kangxiCharacter.unicode) && this.strokeCount == kangxiCharacter.strokeCount && kotlin.jvm.internal.Intrinsics.areEqual(this.partStroke, kangxiCharacter.partStroke) && kotlin.jvm.internal.Intrinsics.areEqual(this.zhuyin, kangxiCharacter.zhuyin) && kotlin.jvm.internal.Intrinsics.areEqual(this.ancient, kangxiCharacter.ancient) && kotlin.jvm.internal.Intrinsics.areEqual(this.text, kangxiCharacter.text) && this.zeng == kangxiCharacter.zeng;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over the same fields as equals and in the same
        // order, so equal entries hash alike; a null string adds 0.
        int f = ((((((((this.id * 31) + java.util.Objects.hashCode(this.juan)) * 31) + java.util.Objects.hashCode(this.part)) * 31) + java.util.Objects.hashCode(this.wordHeader)) * 31) + java.util.Objects.hashCode(this.unicode)) * 31;
        int i = this.strokeCount;
        String str = this.partStroke;
        int hashCode = (((f + i) * 31) + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.zhuyin;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.ancient;
        // The boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode returns.
        return ((((((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + java.util.Objects.hashCode(this.text)) * 31) + (this.zeng ? 1231 : 1237)));
    }

    @Override
    public final String toString() {
        // The text begins with Kangxizidian( rather than the class name and lists the fields in
        // constructor order.
        return new StringBuilder("Kangxizidian(id=").append(this.id).append(", juan=").append(this.juan)
                .append(", part=").append(this.part).append(", wordHeader=").append(this.wordHeader).append(", unicode=").append(this.unicode)
                .append(", strokeCount=").append(this.strokeCount).append(", partStroke=").append(this.partStroke).append(", zhuyin=").append(this.zhuyin)
                .append(", ancient=").append(this.ancient).append(", text=").append(this.text).append(", zeng=").append(this.zeng).append(')').toString();
    }
}
