/*
 * Installs the bundled data and dictionary archives. Old databases are deleted, a raw resource is
 * copied into the files directory with each byte XORed, and the resulting 7z archive is extracted
 * into data or dict. On success, a key from a lazy provider is saved in AppSettings.
 * extractArchive starts Z7Extractor and then polls the shared extractResult, which UnzipCallback
 * sets to 1 or -1, so only one extraction may run at a time. Progress is reported to the given
 * ActionButton along the way.
 */
package app.resource;

import android.content.Context;
import app.calligraphy.AppScopes;
import app.calligraphy.AppSettings;
import app.calligraphy.KangxiLookup;
import appcontext.AppContextHolder;
import app.ui.ActionButton;
import com.hzy.lib7z.Z7Extractor;
import com.galterel.shufa.App;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DataInstaller {
   public static final File filesDir;
   public static final File dataDir;
   public static final File dictDir;
   // 0 while extracting, 1 on success, -1 on failure
   public static final AtomicInteger extractResult;
   public static final kotlin.Lazy dataKey;
   public static final kotlin.Lazy dictKey;

   public static void installResource(ActionButton btn, int progress) throws IOException, InterruptedException {
      // Both databases, with their -shm and -wal files, are removed before the new data is
      // unpacked.
      Iterator iterator = kotlin.collections.CollectionsKt.listOf(new String[]{"galterel.db", "chinese.db"}).iterator();

      while (iterator.hasNext()) {
         deleteDatabase((String)iterator.next());
      }

      File out = new File(filesDir, "resource.7z");
      // Any earlier archive is discarded so the copy starts from an empty file.
      out.delete();
      out.createNewFile();
      btn.setProgress(progress + 5);
      Context appContext = App.context;
      InputStream asset = AppContextHolder.getContext().getResources().openRawResource(2131689478);
      copyDecrypted(out, asset);
      btn.setProgress(progress + 10);
      // The resource MD5 setting is written only when extraction succeeds, so a failed install
      // leaves the stored value unchanged.
      if (extractArchive(dataDir, out, btn, progress + 15)) {
         String value = (String)dataKey.getValue();
         AppSettings.INSTANCE.setResourceMd5(value);
      }
   }

   public static void installDict(ActionButton button) throws IOException, InterruptedException {
      kotlin.Lazy kangxiDatabase = KangxiLookup.database;
      // an open database is closed before its files are deleted
      if (kangxiDatabase.isInitialized()) ((androidx.room.RoomDatabase) kangxiDatabase.getValue()).close();
      deleteDatabase("kxzd.db");
      kotlin.Lazy scopesDatabase = AppScopes.database;
      if (scopesDatabase.isInitialized()) ((androidx.room.RoomDatabase) scopesDatabase.getValue()).close();
      deleteDatabase("ghy.db");
      deleteDatabase("variants.db");
      File out = new File(filesDir, "dict.7z");
      // The archive is not recreated here; FileOutputStream in copyDecrypted creates the file.
      out.delete();
      button.setProgress(5);
      Context appContext = App.context;
      InputStream asset = AppContextHolder.getContext().getResources().openRawResource(2131689475);
      copyDecrypted(out, asset);
      button.setProgress(10);
      // With start 0, the first progress shown by the wait loop is 15: start plus 10, plus 5 per
      // poll.
      if (extractArchive(dictDir, out, button, 0)) {
         String value = (String)dictKey.getValue();
         AppSettings.INSTANCE.setDictResMd5(value);
      }
   }

   // copies the stream into the file, undoing the XOR 0x35 obfuscation; closes both streams
   public static void copyDecrypted(File out, InputStream asset) throws IOException {
      Throwable failure = null;

      try {
         OutputStream output = new FileOutputStream(out);
         Throwable writeFailure = null;

         try {
            byte[] buf = new byte[4096];
            int n;
            // Copying stops when read returns -1. Each chunk is decoded in place before it is
            // written, so the file holds the decoded bytes.
            while ((n = asset.read(buf)) > 0) {
               for (int i = 0; i < n; ++i) {
                  buf[i] ^= 0x35;
               }

               output.write(buf, 0, n);
            }
         } catch (Throwable e) {
            writeFailure = e;
            throw e;
         } finally {
            // closeFinally closes the output; if closing also throws, that error is attached to
            // the one already in flight.
            kotlin.io.CloseableKt.closeFinally(output, writeFailure);
         }
      } catch (Throwable e) {
         failure = e;
         throw e;
      } finally {
         kotlin.io.CloseableKt.closeFinally(asset, failure);
      }
   }

   public static boolean extractArchive(File dir, File out, ActionButton button, int start) throws InterruptedException {
      // Reset this first, because a value left from a previous run would end the wait loop at
      // once.
      extractResult.set(0);
      if (dir.isDirectory() && dir.exists()) {
         // remove the old contents, deepest entries first
         kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
         // The bottom-up walk also yields dir itself last, so the directory is removed and then
         // recreated by the next block.
         kotlin.io.FileTreeWalk walk = new kotlin.io.FileTreeWalk(dir, direction);
         Iterator entries = walk.iterator();
         boolean allDeleted = true;
         while (entries.hasNext()) {
            File entry = (File)entries.next();
            allDeleted = (entry.delete() || !entry.exists()) && allDeleted;
         }
      }

      // A plain file at the target path is replaced by a directory.
      if (dir.exists()) {
         if (dir.isFile()) {
            dir.delete();
            dir.mkdir();
         }
      } else {
         dir.mkdir();
      }

      // Extraction reports back through the callback, which sets extractResult and deletes the
      // archive on success.
      Z7Extractor.extractFile(out.getAbsolutePath(), dir.getAbsolutePath(), new UnzipCallback(out));
      int count = start + 10;

      // wait for the extract callback, advancing the progress meanwhile
      while (extractResult.get() == 0) {
         Thread.sleep(50L);
         // Progress keeps rising for as long as the wait lasts: 20 polls, about one second, add
         // 100.
         count += 5;
         if (button != null) {
            button.setProgress(count);
         }
      }

      return extractResult.get() == 1;
   }

   /**
    * Reads filesDir/dict/subPath as UTF-8. Any failure, such as a missing file, returns empty text
    * instead of throwing.
    */
   public static String readDictFile(Context context, String subPath) {
      String text = "";

      try {
         File file = new File(context.getFilesDir(), "dict/".concat(subPath));
         try (java.io.InputStreamReader reader = new java.io.InputStreamReader(new FileInputStream(file), kotlin.text.Charsets.UTF_8)) {
            text = kotlin.io.TextStreamsKt.readText(reader);
         }
      } catch (Exception ignored) {
      }

      return text;
   }

   // deletes the database file together with its -shm and -wal files
   public static void deleteDatabase(String dbName) {
      Context appContext = App.context;
      // Databases are kept in the databases folder beside the files directory, under the app's
      // data directory.
      File parentFile = AppContextHolder.getContext().getFilesDir().getParentFile();
      File databases = new File(parentFile, "databases");
      String[] names = {dbName, dbName.concat("-shm"), dbName.concat("-wal")};
      File[] files = databases.listFiles();
      if (files == null) {
         return;
      }

      for (File file : files) {
         // Only exact name matches are deleted, so other databases that share a prefix are kept.
         if (!file.isDirectory() && kotlin.collections.ArraysKt.contains(names, file.getName())) {
            file.delete();
         }
      }
   }

   static {
      Context appContext = App.context;
      // All three directories are fixed when the class loads, so the app context must exist before
      // first use.
      filesDir = AppContextHolder.getContext().getFilesDir();
      dataDir = new File(filesDir, "data");
      dictDir = new File(filesDir, "dict");
      new HashMap<>();
      extractResult = new AtomicInteger(0);
      dataKey = kotlin.LazyKt.lazy(ResourceProvider.TEXT_PROVIDER_B);
      dictKey = kotlin.LazyKt.lazy(ResourceProvider.TEXT_PROVIDER_A);
   }
}
