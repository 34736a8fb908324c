/*
 * Gives each GridType ordinal a case number from 1 to 6 so a switch can branch on GridType; for
 * example, GridMi, ordinal 2, maps to 1.
 */
package app.resource;

public abstract class GridTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[GridType.values().length];
      // Each NoSuchFieldError catch lets the table build even if a constant is missing at run
      // time, leaving 0 for that constant.
      try {
         mapping[GridType.GridMi.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[GridType.GridMiCircle.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[GridType.Grid36GoneGe.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[GridType.Grid16GoneGe.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[GridType.Grid9GongGe.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[GridType.GridNone.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
