/*
 * Saves the bitmap currently shown on the analysis screen through ImageSaver. The view model
 * supplies the bitmap, a tag for the file name and the notifier passed to the saver. The global
 * config decides whether a watermark is applied.
 */
package app.lanrotia.ui;

import android.graphics.Bitmap;

import app.calligraphy.AppSettings;
import manager.ImageSaver;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.ConfirmDialogState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SaveAnalyzeBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SingleAnalyzeActivity activity;

   public SaveAnalyzeBitmap(SingleAnalyzeActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveAnalyzeBitmap(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveAnalyzeBitmap)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SingleAnalyzeActivity activity = this.activity;
      Bitmap bitmap = (Bitmap)activity.getViewModel().getDisplayedBitmap().getValue();
      // With nothing displayed there is nothing to save, so the coroutine ends without calling the
      // saver.
      if (bitmap == null) {
         return Unit.INSTANCE;
      } else {
         // The tag is joined directly to the epoch milliseconds: tag "kai" at time 12345 gives
         // "kai12345". Saves made at different milliseconds therefore get different names.
         String fileName = activity.getViewModel().getAnalysisTag() + System.currentTimeMillis();
         ConfirmDialogState notifier = activity.getViewModel().getNotifier();
         AzureConfig config = AppSettings.config;
         // When no config is loaded, the image is saved without a watermark.
         boolean watermark = false;
         if (config != null) {
            watermark = config.getSingleWatermark();
         }

         ImageSaver.saveImage(bitmap, fileName, notifier, null, watermark);
         return Unit.INSTANCE;
      }
   }
}
