/*
 * Listens to a Coil ImageRequest for one single. On success it resolves the local file for that
 * single and launches SingleImageLoader on the IO dispatcher in the activity's lifecycle scope.
 * Start, cancel and error events are ignored.
 */
package app.lanrotia.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import coil.request.ImageRequest;
import coil.request.SuccessResult;
import kotlinx.coroutines.BuildersKt;
import app.locale.DateFormatter;
import app.view.compose.ImageRequestRemember;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.lanrotia.SingleActivity;
import com.galterel.shufa.ui.lanrotia.SingleImageLoaderKt;

import java.io.File;

public final class SingleSaveCallback implements ImageRequest.Listener {
    public final LanrotiaSingle single;
    public final SingleActivity.SingleViewHolder holder;

    public SingleSaveCallback(LanrotiaSingle single, SingleActivity.SingleViewHolder holder) {
        this.single = single;
        this.holder = holder;
    }

    @Override
    public void onStart(ImageRequest request) {}

    @Override
    public void onCancel(ImageRequest request) {}

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        LanrotiaSingle charObj = this.single;
        // Rebuilds the request from the single and maps it to a file. A null file means nothing is
        // launched.
        final File file = DateFormatter.toFile(ImageRequestRemember.buildRequest(charObj));
        if (file == null) return;
        int viewType = this.holder.getItemViewType();
        SingleActivity.SingleViewHolder viewHolder = this.holder;
        // The lambda ignores its scope and passes the file, single, activity and holder straight
        // to SingleImageLoader.
        final kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> task = (scope, continuation) -> SingleImageLoaderKt.SingleImageLoader(file, charObj, viewHolder.activity, viewHolder, continuation);
        // The lifecycle scope ties the load to the activity, so it is cancelled when the activity
        // is destroyed. The IO dispatcher keeps file work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewHolder.activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }

    @Override
    public void onError(ImageRequest request, coil.request.ErrorResult result) {}
}
