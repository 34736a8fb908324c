/*
 * Saves one work image from the activity's save directory. It decodes the file that
 * ImageDownloader.localFile gives for the task's image and builds a tag from the work folder and
 * file name. It then passes the bitmap, the activity's confirm dialog, a null single and a
 * watermark flag to ImageSaver.saveImage. invoke creates a fresh instance and runs invokeSuspend
 * once, and the body does not suspend.
 */
package app.lanrotia.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.calligraphy.AppSettings;
import manager.ImageSaver;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.ConfirmDialogState;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.Unit;
import app.resource.ImageDownloader;
import download.DownloadTask;
import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

/**
 * Decodes the saved file of a work image and passes it to ImageSaver.saveImage with its tag and
 * the activity's dialog state.
 */
public final class WorkImageWatermarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the image field of this task is read.
     */
    public final DownloadTask image;
    public final WorkActivity activity;

    public WorkImageWatermarkCoroutine(DownloadTask image, WorkActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.image = image;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WorkImageWatermarkCoroutine(image, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkImageWatermarkCoroutine coroutine = (WorkImageWatermarkCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        DownloadTask image = this.image;
        LanrotiaImage lanrotiaImage = image.image;
        int index = WorkActivity.zero;
        WorkActivity activity = this.activity;
        // The path is derived from the image and the activity's save directory, so the file must
        // already exist there.
        Bitmap bitmap = BitmapFactory.decodeFile(ImageDownloader.localFile(lanrotiaImage, activity.getSaveDirectory()).getAbsolutePath());
        // A file that fails to decode makes checkNotNull throw NullPointerException.
        // ImageWatermarkCoroutine returns quietly in the same case.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap);
        LanrotiaImage lanrotiaImage2 = image.image;
        // The tag is the work folder, an underscore, then the file name. For example, folder A and
        // name p1.jpg give A_p1.jpg.
        String tag = lanrotiaImage2.getWorkFolder() + "_" + lanrotiaImage2.getFileName();
        ConfirmDialogState confirmDialog = activity.getViewModel().confirmDialog;
        AppSettings.INSTANCE.getClass();

        AzureConfig config = AppSettings.config;
        // With no config loaded the watermark defaults to true, the opposite of the default for
        // singles.
        boolean imageWatermark = config != null ? config.getImageWatermark() : true;
        // null goes where ImageWatermarkCoroutine passes its single.
        ImageSaver.saveImage(bitmap, tag, confirmDialog, null, imageWatermark);
        return Unit.INSTANCE;
    }
}
