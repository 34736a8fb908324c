/*
 * After an image loads successfully, this listener saves it to local storage in the background
 * when no local copy exists yet. Work, index and size pick the file slot, and the save runs in the
 * given scope on the IO dispatcher. The shared state acts as the gate and is also handed on to the
 * save task. Only success is handled; error, cancel and start do nothing.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;
import kotlin.coroutines.Continuation;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import storage.ImageFiles;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ImageDownloadListener implements ImageRequest.Listener {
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
   public final void onSuccess(ImageRequest request, SuccessResult result) {
      Object value = this.state.getValue();
      // The save is attempted only while the state holds a String; any other value, null included,
      // skips it.
      if (value instanceof String) {
         LanrotiaWork work = this.work;
         // Save the loaded image only when it is not stored locally yet
         if (!ImageFiles.getImageFile(work, LanrotiaImageCard.folderPosition(work), this.index, this.size).exists()) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            BuildersKt.launch(this.scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveImageTask(result, this.work, this.index, this.size, this.state, (Continuation)null));
         }
      }

   }

   @Override
   public final void onError(ImageRequest request, coil.request.ErrorResult result) {
   }

   @Override
   public final void onCancel(ImageRequest request) {
   }

   @Override
   public final void onStart(ImageRequest request) {
   }
}
