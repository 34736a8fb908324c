/*
 * Immutable pair of a size and an MD5 string; two instances are equal when both fields match.
 */
package app.resource;

public final class ImageInfo {
   public final long size;
   public final String contentMd5;

   public ImageInfo(long size, String contentMd5) {
      this.size = size;
      this.contentMd5 = contentMd5;
   }

   @Override
   public final String toString() {
      return new StringBuilder("ImageInfo(size=").append(this.size).append(", contentMd5=").append(this.contentMd5).append(')').toString();
   }

   @Override
   public final int hashCode() {
      // Folds the 64-bit size into an int the same way Long.hashCode does; for example, size 1
      // gives 1.
      int result = (int)(this.size ^ this.size >>> 32);
      // A null MD5 hashes as 0, and equals compares it null-safely through areEqual.
      return result * 31 + (this.contentMd5 == null ? 0 : this.contentMd5.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageInfo)) {
         return false;
      } else {
         ImageInfo info = (ImageInfo)other;
         if (this.size != info.size) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.contentMd5, info.contentMd5);
         }
      }
   }
}
