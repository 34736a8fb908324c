/*
 * Wraps the puzzle activity's saveImage as a bitmap callback that forwards each received bitmap to
 * that activity.
 */
package app.ui.tool

import android.graphics.Bitmap
import com.galterel.shufa.ui.tool.PuzzleActivity

internal class PuzzleSaveImageRef(private val receiver: PuzzleActivity) : Function1<Bitmap, Unit> {
    override operator fun invoke(bitmap: Bitmap) {
        val list = PuzzleActivity.pendingImages
        receiver.saveImage(bitmap)
    }
}
