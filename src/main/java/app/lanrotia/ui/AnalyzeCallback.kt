package app.lanrotia.ui

import android.content.Intent
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

/**
 * The analyze screen's two actions, selected by kind: 0 picks an image from the gallery (its
 * result comes back to onActivityResult under the activity's requestCode and is imported);
 * any other kind saves the shown image, after the storage permission check.
 */
class AnalyzeCallback(
    private val activity: SingleAnalyzeActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.startActivityForResult(
                Intent(Intent.ACTION_PICK).setType("image/*"),
                activity.requestCode
            )
            else -> activity.checkStoragePermission(activity.viewModel.displayedBitmap.value)
        }
    }
}
