package app.lanrotia.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.calligraphy.AppSettings;
import app.calligraphy.CalligraphyTextUtils;
import app.calligraphy.Watermark;
import app.coroutine.SuspendLambdaWithArity;
import widget.ConfirmDialogState;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.io.File;
import java.util.List;

/**
 * Decodes the downloaded file of one single and passes the bitmap to Watermark.addWatermark with a
 * tag and the activity's dialog state.
 */
public final class ImageWatermarkCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final File file;
    public final LanrotiaSingle single;
    public final SingleActivity activity;

    public ImageWatermarkCoroutine(File file, LanrotiaSingle single, SingleActivity activity, s3.d_2 continuation) {
        super(2, continuation);
        this.file = file;
        this.single = single;
        this.activity = activity;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        LanrotiaSingle single = this.single;
        SingleActivity activity = this.activity;
        return new ImageWatermarkCoroutine(file, single, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageWatermarkCoroutine coroutine = (ImageWatermarkCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        // decodeFile returns null when the file is missing or cannot be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(this.file.getAbsolutePath());
        String watermarkText = Watermark.watermarkText;
        w0.b.t(bitmap);
        LanrotiaSingle single = this.single;
        // The tag joins the work folder and the file name with an underscore. For example, folder
        // "w1" and file "03.png" give "w1_03.png".
        String tag = CalligraphyTextUtils.getWorkOfSingle(single).getFolder() + "_" + single.getFileName();
        List loadedList = SingleActivity.loadedList;
        SingleActivity activity = this.activity;
        ConfirmDialogState confirmDialog = activity.getViewModel().confirmDialog;
        AppSettings.INSTANCE.getClass();
        AzureConfig config = AppSettings.config;
        // Without a loaded config the single watermark flag falls back to false. The work-image
        // path falls back to true instead.
        Watermark.addWatermark(bitmap, tag, confirmDialog, single, config != null ? config.getSingleWatermark() : false);
        return UnitValue.INSTANCE;
    }
}
