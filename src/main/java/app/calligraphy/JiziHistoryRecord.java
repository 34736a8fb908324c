/*
 * Holds one JiziHistory row as a value object: a character, the selected text, a log id, a font
 * file name and a timestamp that can change. equals, hashCode and toString cover all six fields in
 * column order.
 */
package app.calligraphy;

public final class JiziHistoryRecord {

    public final long id;

    /**
     * The only mutable field; because equals and hashCode read it, changing it after a record goes
     * into a hash set or becomes a map key leaves the record in the wrong bucket.
     */
    public long time;
    /**
     * Stored from the constructor's c argument; getCharacter returns it.
     */
    public final char kind;
    public final String selected;
    public final int logId;
    public final String fontFile;

    public JiziHistoryRecord(long id, long time, char c, String selected, int logId, String fontFile) {
        // A null selected or fontFile throws at construction; id, time and logId have no range
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "selected");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontFile, "fontFile");
        this.id = id;
        this.time = time;
        this.kind = c;
        this.selected = selected;
        this.logId = logId;
        this.fontFile = fontFile;
    }

    /** The character this record is for: the c column. */
    public final char getCharacter() {
        return this.kind;
    }

    /** The saved collage item (PuzzleItem JSON) of this record: the selected column. */
    public final String getJson() {
        return this.selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JiziHistoryRecord)) {
            return false;
        }
        JiziHistoryRecord jiziHistoryRecord = (JiziHistoryRecord) obj;
        // Records are equal only when all six fields match, id included, so two saves of the same
        // content with different ids differ.
        if (this.id != jiziHistoryRecord.id || this.time != jiziHistoryRecord.time || this.kind != jiziHistoryRecord.kind || !kotlin.jvm.internal.Intrinsics.areEqual(this.selected, jiziHistoryRecord.selected) || this.logId != jiziHistoryRecord.logId || !kotlin.jvm.internal.Intrinsics.areEqual(this.fontFile, jiziHistoryRecord.fontFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low halves, so 0x100000002 becomes
        // 3; the parts are then combined with the usual multiply-by-31 pattern.
        long j = id;
        long j2 = time;
        return ((((((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + kind) * 31) + selected.hashCode()) * 31 + logId) * 31) + fontFile.hashCode();
    }

    @Override
    public final String toString() {
        long j = id;
        long j2 = time;
        char c = kind;
        String str = selected;
        int i = logId;
        String str2 = fontFile;
        StringBuilder sb = new StringBuilder();
        // Labels use the table's names, c and selected, rather than the getter names.
        sb.append("JiziHistory(id=");
        sb.append(j);
        sb.append(", time=");
        sb.append(j2);
        sb.append(", c=");
        sb.append(c);
        sb.append(", selected=");
        sb.append(str);
        sb.append(", logId=");
        sb.append(i);
        sb.append(", fontFile=");
        return sb.append(str2).append(')').toString();
    }
}
