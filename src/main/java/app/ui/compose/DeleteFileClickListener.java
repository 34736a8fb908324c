/*
 * On click, deletes the stored image of a download task and hands the task back for download. The
 * host activity is cast according to mode, and its view model's file manager supplies the image
 * type. ImageStorage maps the task's image and that type to a file. The task then goes to the file
 * manager's download with true. Both branches take the same steps on different activity classes.
 */
package app.ui.compose;

import android.view.View;

import app.calligraphy.ImageType;
import app.storage.ImageStorage;
import download.DownloadTask;

import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.article.PdfActivity;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import com.galterel.shufa.view.BaseActivity;

import java.io.File;

/**
 * Deletes the file for state.image and refreshes the file manager. Mode 0 expects a PdfActivity and
 * any other mode a WorkActivity, or the cast throws.
 */
public final class DeleteFileClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadTask state;
    public final BaseActivity activity;

    public DeleteFileClickListener(BaseActivity activity, DownloadTask state, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        DownloadTask state = this.state;
        final BaseActivity activity = this.activity;
        // Mode 0 takes the PdfActivity branch; every other value, negative ones included, takes
        // the WorkActivity branch.
        switch (mode) {
            case 0: {
                final PdfActivity pdfActivity = (PdfActivity) activity;
                final LanrotiaWork currentWork = PdfActivity.currentWork;
                // Throws here if the activity or the task is null, before any file is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                final ImageType imageType = pdfActivity.getViewModel().getFileManager().imageType;
                // The path depends on the file manager's current image type, so the file deleted
                // is the one stored for that type.
                final File file = ImageStorage.getImagePath(state.image, imageType);
                if (file.exists()) {
                    file.delete();
                }
                // This call runs whether or not a file existed or was deleted.
                pdfActivity.getViewModel().getFileManager().download(state, true);
                break;
            }
            default: {
                final WorkActivity workActivity = (WorkActivity) activity;
                final int ignored = WorkActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                final ImageType imageType = workActivity.getViewModel().getFileManager().imageType;
                final File file = ImageStorage.getImagePath(state.image, imageType);
                if (file.exists()) {
                    file.delete();
                }
                workActivity.getViewModel().getFileManager().download(state, true);
                break;
            }
        }
    }
}
