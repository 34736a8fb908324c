/*
 * Maps the two sizes to Android's layout-param values WRAP_CONTENT (-2) and MATCH_PARENT (-1),
 * which getLp returns.
 */
package app.resource;

public enum LayoutSize {
   Wrap(-2),
   Match(-1);

   private final int lp;
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private LayoutSize(int lp) {
      this.lp = lp;
   }

   public final int getLp() {
      return this.lp;
   }

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
