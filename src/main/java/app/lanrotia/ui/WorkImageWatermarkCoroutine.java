package app.lanrotia.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.calligraphy.AppSettings;
import app.calligraphy.Watermark;
import app.coroutine.SuspendLambdaWithArity;
import widget.ConfirmDialogState;
import app.function.ComposeFunction2;
import app.lang.LazyValue;
import app.lang.UnitValue;
import app.resource.ImageDownloader;
import app.support.ContinuationInterceptorKey;
import app.view.compose.ImageHolder;
import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

/**
 * Decodes the saved file of a work image and passes it to Watermark.addWatermark with its tag and
 * the activity's dialog state.
 */
public final class WorkImageWatermarkCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final ImageHolder image;
    public final WorkActivity activity;

    public WorkImageWatermarkCoroutine(ImageHolder image, WorkActivity activity, s3.d_2 continuation) {
        super(2, continuation);
        this.image = image;
        this.activity = activity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new WorkImageWatermarkCoroutine(image, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkImageWatermarkCoroutine coroutine = (WorkImageWatermarkCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        LazyValue lazy = ImageDownloader.lazyTask;
        ImageHolder image = this.image;
        LanrotiaImage lanrotiaImage = image.lanrotiaImage;
        int index = WorkActivity.zero;
        WorkActivity activity = this.activity;
        // The path is resolved against the activity's save directory. decodeFile returns null if
        // the file is missing or cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(ContinuationInterceptorKey.getImageFile(lanrotiaImage, activity.getSaveDirectory()).getAbsolutePath());
        String watermarkText = Watermark.watermarkText;
        w0.b.t(bitmap);
        LanrotiaImage lanrotiaImage2 = image.lanrotiaImage;
        // The tag is the work folder, an underscore, then the file name. For example, "w1" and
        // "p07.jpg" give "w1_p07.jpg".
        String tag = lanrotiaImage2.getWorkFolder() + "_" + lanrotiaImage2.getFileName();
        ConfirmDialogState confirmDialog = activity.getViewModel().confirmDialog;
        AppSettings.INSTANCE.getClass();

        AzureConfig config = AppSettings.config;
        // Without a loaded config the image watermark flag defaults to true, the opposite of the
        // single-image path.
        boolean imageWatermark = config != null ? config.getImageWatermark() : true;
        Watermark.addWatermark(bitmap, tag, confirmDialog, lanrotiaImage2, imageWatermark);
        return UnitValue.INSTANCE;
    }
}
