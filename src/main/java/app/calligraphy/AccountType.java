/*
 * Enumerates account kinds, each holding two label strings passed in order to the constructor and
 * exposed as chs and cht. getChinese hands both labels to the app's Chinese version setting,
 * getIcon maps each kind to an icon id and getSyncVip returns a flag per kind. getEntries returns
 * the Kotlin EnumEntries built once from values() in the static initializer.
 */
package app.calligraphy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountType {
   Unknown("\u672a\u77e5", "\u672a\u77e5"),
   Phone("\u624b\u673a", "\u624b\u6a5f"),
   Wechat("\u5fae\u4fe1", "\u5fae\u4fe1"),
   Password("\u5bc6\u7801", "\u5bc6\u78bc"),
   Google("Google", "Google");

   private static final EnumEntries<AccountType> $ENTRIES;
   private final String chs;
   private final String cht;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(AccountType.values());
   }

   public static EnumEntries<AccountType> getEntries() {
      return $ENTRIES;
   }

   private AccountType(String chs, String cht) {
      this.chs = chs;
      this.cht = cht;
   }

   /**
    * Returns whatever getValue of AppSettings.getChineseVersion() gives for the pair chs, cht.
    */
   public final String getChinese() {
      return AppSettings.getChineseVersion().getValue(this.chs, this.cht);
   }

   public final String getChs() {
      return this.chs;
   }

   public final String getCht() {
      return this.cht;
   }

   /**
    * Google gets its own id, and every other kind, Unknown included, shares a single id.
    */
   public final int getIcon() {
      int icon;
      switch (this) {
         case Google:
            icon = 2131165346;
            break;
         default:
            icon = 2131165499;
      }

      return icon;
   }

   /**
    * True for Phone, Google and Password; false for Unknown and Wechat.
    */
   public final boolean getSyncVip() {
      boolean syncVip;
      switch (this) {
         case Phone:
         case Google:
         case Password:
            syncVip = true;
            break;
         default:
            syncVip = false;
      }

      return syncVip;
   }
}
