package app.lanrotia.ui

import android.graphics.BitmapFactory
import android.net.Uri
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the picked image (run off the main thread) and makes it the analyze screen's original
 * image, then analyzes it; an unreadable image only shows a message.
 */
suspend fun Uri.ImportAnalyzeImage(activity: SingleAnalyzeActivity) {
    val bitmap = try {
        activity.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    withContext(Dispatchers.Main) {
        if (bitmap == null) {
            activity.viewModel.notifier.show(app.resource.UiHelper.localize("photo_loading"))
        } else {
            activity.viewModel.originalBitmap.value = bitmap
            activity.viewModel.runAnalysis(bitmap, false)
        }
    }
}
