package app.resource;

/**
 * held in ImageJob.status, which equals compares by identity
 */
public enum DownloadStatus {
   Started,
   FirstDownloading,
   SecondDownloading,
   Finished,
   ForceTerminated,
   ExceptionTerminated;

   private static final v3.a $ENTRIES = w0.a.q(values());

   public static v3.a getEntries() {
      return $ENTRIES;
   }
}
