/*
 * Reports the outcome of a 7z extraction through DataInstaller.extractResult, which extractArchive
 * polls; the start, file-count and progress events are ignored.
 */
package app.resource;

import android.util.Log;
import com.hzy.lib7z.IExtractCallback;
import java.io.File;

public final class UnzipCallback implements IExtractCallback {
   public final File file;

   public UnzipCallback(File file) {
      this.file = file;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onGetFileNum(int fileNum) {
   }

   @Override
   public final void onProgress(String name, long progress) {
   }

   @Override
   public final void onError(int errorCode, String message) {
      // Setting -1 ends the wait, so extractArchive returns false.
      Log.e("Unzip", "unzip failed " + message + " " + errorCode);
      DataInstaller.extractResult.set(-1);
   }

   @Override
   public final void onSucceed() {
      // The archive is deleted before the result is set, so it is already gone when extractArchive
      // returns true.
      this.file.delete();
      DataInstaller.extractResult.set(1);
   }
}
