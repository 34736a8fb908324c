/*
 * Stages of a download job: start, first and second download phases, normal finish, or an end by
 * forced stop or by exception.
 */
package app.resource;

public enum DownloadStatus {
   Started,
   FirstDownloading,
   SecondDownloading,
   Finished,
   ForceTerminated,
   ExceptionTerminated;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
