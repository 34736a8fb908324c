/*
 * Holds the suspended state of ImageDownloader.fetchFileInfo: the image in L$0, the resume result,
 * and the state label.
 */
package app.resource;

import com.galterel.shufa.data.LanrotiaImage;

public final class ImageLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public LanrotiaImage L$0;
   public Object result;
   public int label;
   public final ImageDownloader owner;

   public ImageLoadContinuation(ImageDownloader owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells fetchFileInfo that it is being resumed rather than
      // entered fresh.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchFileInfo(this.L$0, this);
   }
}
