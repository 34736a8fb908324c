/*
 * Lists the grid overlay styles as JiziItem options; every item has no label, no parameter and no
 * VIP flag. fromId turns a stored ordinal back into a constant.
 */
package app.resource;

import android.widget.SeekBar;
import app.calligraphy.tools.JiziItem;

public enum GridType implements JiziItem {
   GridNone,
   Grid9GongGe,
   GridMi,
   Grid16GoneGe,
   GridMiCircle,
   Grid36GoneGe;

   public static final GridTypeCompanion Companion = new GridTypeCompanion();
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   /**
    * Both chineseType and getChinese return an empty label.
    */
   public final String chineseType() {
      return "";
   }

   @Override
   public String getChinese() {
      return "";
   }

   @Override
   public int getDefaultValue() {
      return 0;
   }

   @Override
   public boolean hasParam() {
      return false;
   }

   public final boolean isVip() {
      return false;
   }

   @Override
   public boolean isVipProperty() {
      return false;
   }

   /**
    * Ignores its arguments and leaves the seek bar unchanged.
    */
   public void setSeekBar(SeekBar seekBar, int value) {
   }

   /**
    * Never asks for a loading indicator.
    */
   public boolean showLoading() {
      return false;
   }

   // falls back to GridNone when no constant has the given ordinal
   public static final GridType fromId(int id) {
      // Example: fromId(2) gives GridMi, while fromId(9) matches no constant.
      for (GridType type : values()) {
         if (type.ordinal() == id) {
            return type;
         }
      }

      return GridNone;
   }

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
