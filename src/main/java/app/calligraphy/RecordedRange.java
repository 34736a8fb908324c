/*
 * Defines two ranges, each with a label string and an integer start and end: Recorded spans 1 to
 * 3000 and Unknown 0 to 0. Getters return the bounds as stored, and getEntries returns the
 * EnumEntries built once from values().
 */
package app.calligraphy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordedRange {
   Recorded("\u6cd5\u5e16", 1, 3000),
   Unknown("\u672a\u77e5", 0, 0);

   private static final EnumEntries<RecordedRange> $ENTRIES;
   private final String chinese;
   private final int start;
   private final int end;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(RecordedRange.values());
   }

   public static final EnumEntries<RecordedRange> getEntries() {
      return $ENTRIES;
   }

   private RecordedRange(String chinese, int start, int end) {
      this.chinese = chinese;
      this.start = start;
      this.end = end;
   }

   public final String getChinese() {
      return this.chinese;
   }

   public final int getEnd() {
      return this.end;
   }

   public final int getStart() {
      return this.start;
   }
}
