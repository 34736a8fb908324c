/*
 * Records a coroutine Job together with its start time and a status that can change after
 * creation.
 */
package app.resource;

import kotlinx.coroutines.Job;

public final class ImageJob {
   public final Job job;
   public final long startTime;
   /**
    * status is part of equals and hashCode, so changing it alters the hash of a job already stored
    * in a hash set or used as a map key.
    */
   public DownloadStatus status;

   public ImageJob(Job job, long startTime, DownloadStatus status) {
      this.job = job;
      this.startTime = startTime;
      this.status = status;
   }

   public final void setStatus(DownloadStatus status) {
      this.status = status;
   }

   @Override
   public final String toString() {
      return "ImageJob(job=" + this.job + ", startTime=" + this.startTime + ", status=" + this.status + ")";
   }

   @Override
   public final int hashCode() {
      // job and status must not be null, because hashCode calls their hashCode directly.
      int result = this.job.hashCode();
      result = result * 31 + (int)(this.startTime ^ this.startTime >>> 32);
      result = result * 31 + this.status.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageJob)) {
         return false;
      } else {
         ImageJob imageJob = (ImageJob)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.job, imageJob.job)) {
            return false;
         } else if (this.startTime != imageJob.startTime) {
            return false;
         } else {
            return this.status == imageJob.status;
         }
      }
   }
}
