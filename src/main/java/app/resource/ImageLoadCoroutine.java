/*
 * Wraps one ImageDownloader.downloadFile call as a two-argument coroutine body; invoke builds a
 * fresh copy bound to the given continuation and runs it at once.
 */
package app.resource;

import app.view.compose.ImageLoadCallback;
import com.galterel.shufa.data.LanrotiaImage;

/**
 * runs one download for the captured image and info; any exception goes to callback.b
 * instead of propagating
 */
public final class ImageLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ImageDownloader owner;
   public final LanrotiaImage image;
   public final ImageInfo info;
   public final ImageLoadCallback callback;

   public ImageLoadCoroutine(ImageDownloader owner, LanrotiaImage image, ImageInfo info, ImageLoadCallback callback, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.image = image;
      this.info = info;
      this.callback = callback;
   }

   /**
    * The body never suspends: it either finishes the download or reports the error, then returns
    * Unit.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      ImageLoadCallback callback = this.callback;

      try {
         ImageDownloader.downloadFile(this.owner, this.image, this.info, callback);
      } catch (Exception e) {
         String message = e.getMessage();
         // a null exception message is reported as "Unknown", so callback.b always gets a string
         callback.b(message == null ? "Unknown" : message);
      }

      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The first argument is ignored because the coroutine has no receiver; only the captured
      // fields are copied.
      return new ImageLoadCoroutine(this.owner, this.image, this.info, this.callback, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ImageLoadCoroutine coroutine = (ImageLoadCoroutine)this.create(p1, (kotlin.coroutines.Continuation)p2);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // Runs the copy directly rather than through the coroutine machinery, so the callback is
      // reached before invoke returns.
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
