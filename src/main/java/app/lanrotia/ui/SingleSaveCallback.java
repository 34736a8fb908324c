package app.lanrotia.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.image.ImageLoadListener;
import app.image.ImageSuccessResult;
import app.locale.CoroutineBuilders;
import app.locale.DateFormatter;
import app.view.compose.ImageRequestRemember;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.lanrotia.SingleActivity;
import com.galterel.shufa.ui.lanrotia.SingleImageLoader;

import java.io.File;

/**
 * Image-load listener for one single. Only a successful load does anything; start, cancel and
 * error are ignored.
 */
public final class SingleSaveCallback implements ImageLoadListener {
    public final LanrotiaSingle single;
    public final SingleActivity.SingleViewHolder holder;

    public SingleSaveCallback(LanrotiaSingle single, SingleActivity.SingleViewHolder holder) {
        this.single = single;
        this.holder = holder;
    }

    @Override
    public void onStart() {}

    @Override
    public void onCancel() {}

    @Override
    public void onSuccess(ImageSuccessResult result) {
        LanrotiaSingle charObj = this.single;
        // The file comes from the request built for this single. A null file ends the callback
        // without starting a loader.
        final File file = DateFormatter.toFile(ImageRequestRemember.buildRequest(charObj));
        if (file == null) return;
        int viewType = SingleActivity.SingleViewHolder.viewType;
        SingleActivity.SingleViewHolder viewHolder = this.holder;
        final SingleImageLoader task = new SingleImageLoader(file, charObj, viewHolder.activity, viewHolder, null);
        // Launched in the activity's lifecycle scope, so the loader is cancelled once that
        // lifecycle is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewHolder.activity), l4.l0_2.c, null, task, 2);
    }

    @Override
    public void onError() {}
}
