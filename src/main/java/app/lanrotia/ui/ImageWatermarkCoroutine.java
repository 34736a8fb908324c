/*
 * Saves a single's downloaded image, running once per launch without suspending. It decodes the
 * file and builds a tag from the work folder and the single's file name. It then hands the bitmap,
 * the activity's confirm dialog and a watermark flag to ImageSaver.saveImage. The flag comes from
 * AppSettings.config and falls back to false when no config is loaded.
 */
package app.lanrotia.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.calligraphy.AppSettings;
import app.calligraphy.CalligraphyTextUtils;
import manager.ImageSaver;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.ConfirmDialogState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.io.File;
import java.util.List;

/**
 * Decodes the downloaded file of one single and passes the bitmap to ImageSaver.saveImage with a
 * tag and the activity's dialog state.
 */
public final class ImageWatermarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must point to a decodable image. A missing or unreadable file leads to no save and no
     * message.
     */
    public final File file;
    public final LanrotiaSingle single;
    public final SingleActivity activity;

    public ImageWatermarkCoroutine(File file, LanrotiaSingle single, SingleActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.single = single;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LanrotiaSingle single = this.single;
        SingleActivity activity = this.activity;
        return new ImageWatermarkCoroutine(file, single, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageWatermarkCoroutine coroutine = (ImageWatermarkCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the file is touched.
        kotlin.ResultKt.throwOnFailure(result);

        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and the early
        // return then skips saving silently.
        Bitmap bitmap = BitmapFactory.decodeFile(this.file.getAbsolutePath());
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        LanrotiaSingle single = this.single;
        // The tag is the folder, an underscore, then the file name. For example, folder A and file
        // name b.jpg give A_b.jpg.
        String tag = CalligraphyTextUtils.getWorkOfSingle(single).getFolder() + "_" + single.getFileName();
        List loadedList = SingleActivity.Companion.getLoadedList();
        SingleActivity activity = this.activity;
        ConfirmDialogState confirmDialog = activity.getViewModel().confirmDialog;
        // The getClass call only dereferences AppSettings.INSTANCE. The config itself is read from
        // the static field below.
        AppSettings.INSTANCE.getClass();
        AzureConfig config = AppSettings.config;
        // A null config means no single watermark. WorkImageWatermarkCoroutine defaults to true in
        // the same case.
        ImageSaver.saveImage(bitmap, tag, confirmDialog, single, config != null ? config.getSingleWatermark() : false);
        return Unit.INSTANCE;
    }
}
