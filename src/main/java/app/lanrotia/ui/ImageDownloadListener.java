package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;
import continuation.Continuation;
import imageload.ImageLoadListener;
import imageload.ImageSuccessResult;
import app.locale.CoroutineBuilders;
import scheduling.IoScheduler;
import storage.ImageFiles;
import app.util.CoroutineScope;
import app.util.Dispatchers;

/**
 * Stores a successfully loaded image locally. Errors, cancels and starts are ignored and leave
 * state untouched.
 */
public final class ImageDownloadListener implements ImageLoadListener {
   public final LanrotiaWork work;
   public final int index;
   public final int size;
   public final CoroutineScope scope;
   public final MutableState state;

   public ImageDownloadListener(LanrotiaWork work, int index, int size, CoroutineScope scope, MutableState state) {
      this.work = work;
      this.index = index;
      this.size = size;
      this.scope = scope;
      this.state = state;
   }

   @Override
   public final void onSuccess(ImageSuccessResult result) {
      Object value = this.state.getValue();
      // Saving happens only while state holds a String, and any other value skips it.
      if (value instanceof String) {
         LanrotiaWork work = this.work;
         // Save the loaded image only when it is not stored locally yet
         if (!ImageFiles.getImageFile(work, LanrotiaImageCard.folderPosition(work), this.index, this.size).exists()) {
            IoScheduler dispatcher = Dispatchers.IO;
            // The write runs on the IO dispatcher within scope, off the callback's thread.
            CoroutineBuilders.launch(this.scope, dispatcher, null, new SaveImageTask(result, this.work, this.index, this.size, this.state, (Continuation)null), 2);
         }
      }

   }

   @Override
   public final void onError() {
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onStart() {
   }
}
