/*
 * Measures and deletes cache directories: getCacheSizeText sums getDirSize over the lazily built
 * list in cacheDirs and formats the total in binary units, while deleteRecursively removes a file
 * tree depth first.
 */
package app.resource;

import java.io.File;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public abstract class CacheUtils {
   /**
    * ResourceProvider builds this on first use; getCacheSizeText reads it as a List of File
    * directories.
    */
   public static final kotlin.Lazy cacheDirs = kotlin.LazyKt.lazy(ResourceProvider.SEARCH_CHARS);

   /**
    * Children are deleted before their parent because File.delete fails on a non-empty directory;
    * the first failure stops the walk and returns false.
    */
   public static boolean deleteRecursively(File file) {
      if (file == null) {
         return true;
      } else {
         if (file.isDirectory()) {
            File[] files = file.listFiles();
            // A directory whose listing fails is left in place and still reported as true.
            if (files == null) {
               return true;
            }

            for (File it : files) {
               // An entry that is neither a file nor a directory counts as a failure.
               if (it.isFile() ? !it.delete() : (it.isDirectory() ? !deleteRecursively(it) : true)) {
                  return false;
               }
            }
         }

         return file.delete();
      }
   }

   /**
    * A plain file or an unlistable directory gives 0; if an exception is thrown, the sum gathered
    * so far is returned.
    */
   public static long getDirSize(File file) {
      long size = 0L;

      try {
         File[] files = file.listFiles();
         if (files == null) {
            return 0L;
         }

         int length = files.length;
         for (int i = 0; i < length; ++i) {
            long childSize;
            if (files[i].isDirectory()) {
               File child = files[i];
               childSize = getDirSize(child);
            } else {
               childSize = files[i].length();
            }

            size += childSize;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return size;
   }

   public static String getCacheSizeText() {
      Iterator iterator = ((List)cacheDirs.getValue()).iterator();
      long cacheSize = 0L;
      while (iterator.hasNext()) {
         cacheSize += getDirSize((File)iterator.next());
      }

      String message = "cacheSize==" + cacheSize;
      System.out.println(message);
      // Worked example: 1536000 bytes gives 1500 KB, then 1.46 MB, which is under 1 GB, so the
      // result is 1.5MB after half-up rounding to one place.
      long kiloBytes = cacheSize / 1024;
      double kb = (double)kiloBytes;
      // This is true only for fewer than 1024 bytes, which gives 0KB.
      if (kb < 1.0) {
         return new StringBuilder().append(kiloBytes).append("KB").toString();
      }

      double mb = kb / 1024;
      if (mb < 1.0) {
         BigDecimal decimal = new BigDecimal(String.valueOf(kb));
         return new StringBuilder().append(decimal.setScale(1, 4).toPlainString()).append("KB").toString();
      }

      double gb = mb / 1024;
      if (gb < 1.0) {
         BigDecimal decimal = new BigDecimal(String.valueOf(mb));
         return new StringBuilder().append(decimal.setScale(1, 4).toPlainString()).append("MB").toString();
      }

      double tb = gb / 1024;
      if (tb < 1.0) {
         BigDecimal decimal = new BigDecimal(String.valueOf(gb));
         return new StringBuilder().append(decimal.setScale(2, 4).toPlainString()).append("GB").toString();
      }

      BigDecimal decimal = new BigDecimal(tb);
      return new StringBuilder().append(decimal.setScale(2, 4).toPlainString()).append("TB").toString();
   }
}
