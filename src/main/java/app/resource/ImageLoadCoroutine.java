package app.resource;

import app.view.compose.ImageDownloadCallback;
import com.galterel.shufa.data.LanrotiaImage;

/**
 * runs one download for the captured image and info; any exception goes to callback.onFailure
 * instead of propagating
 */
public final class ImageLoadCoroutine extends u3.h_2 implements b4.e_2 {
   public final ImageDownloader owner;
   public final LanrotiaImage image;
   public final ImageInfo info;
   public final ImageDownloadCallback callback;

   public ImageLoadCoroutine(ImageDownloader owner, LanrotiaImage image, ImageInfo info, ImageDownloadCallback callback, s3.d_2 completion) {
      super(2, completion);
      this.owner = owner;
      this.image = image;
      this.info = info;
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ImageDownloadCallback callback = this.callback;

      try {
         ImageDownloader.downloadFile(this.owner, this.image, this.info, callback);
      } catch (Exception e) {
         String message = e.getMessage();
         // a null exception message is reported as "Unknown", so onFailure always gets a string
         callback.onFailure(message == null ? "Unknown" : message);
      }

      return o3.r_2.a;
   }

   @Override
   public final s3.d_2 create(Object value, s3.d_2 completion) {
      return new ImageLoadCoroutine(this.owner, this.image, this.info, this.callback, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // each call builds a fresh instance with the same owner, image, info and callback
      ImageLoadCoroutine coroutine = (ImageLoadCoroutine)this.create(p1, (s3.d_2)p2);
      o3.r_2 unit = o3.r_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
