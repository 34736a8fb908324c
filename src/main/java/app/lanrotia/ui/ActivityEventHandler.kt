package app.lanrotia.ui

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import widget.ConfirmDialogState
import coil.compose.AsyncImagePainter.State as ActionEvent
import coil.compose.AsyncImagePainter.State.Success as SelectionEvent

internal class ActivityEventHandler(
    private val activity: SingleAnalyzeActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // kind selects which of the activity's callbacks this instance serves
        when (kind) {
            0 -> {
                // Throws ClassCastException if a kind 0 handler receives anything but an
                // ActionEvent.
                val actionEvent = event as ActionEvent
                if (actionEvent is SelectionEvent) {
                    // Only selection events start an analysis; the image is copied into an
                    // ARGB_8888 bitmap first and becomes the original the filters start from.
                    val bitmap = actionEvent.target.drawable.toBitmap(config = Bitmap.Config.ARGB_8888)
                    activity.viewModel.originalBitmap.value = bitmap
                    activity.viewModel.runAnalysis(bitmap, false)
                }
            }
            else -> {
                // The cast only checks the event type, and any other type throws.
                event as ConfirmDialogState
                activity.onConfirm()
            }
        }
    }
}
