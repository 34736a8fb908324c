/*
 * Loads each pending puzzle item's image with Coil, one at a time and in order. The current mode's
 * layout manager then merges the images into one bitmap. Rounding, stroke colour, square size and
 * gap come from Compose states, with size and gap converted from dp to pixels. A progress dialog
 * covers the whole run and is dismissed both on success and on the first image that fails.
 */
package app.ui.tool

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import app.resource.UiHelper
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.galterel.shufa.ui.tool.PuzzleViewModel
import app.ui.tool.InkColor as Color

class PuzzleBitmapLoader(
    private val viewModel: PuzzleViewModel,
    private val context: Context,
    private val maxSize: Int,
    private val isRounded: MutableState<Boolean>,
    private val widthState: MutableState<Int>,
    private val colorState: MutableState<Color>,
    private val heightState: MutableState<Int>,
    private val bitmapState: MutableState<Bitmap?>,
    private val doneState: MutableState<Boolean>
) {
    suspend fun load() {
        val items = viewModel.pendingItems
        viewModel.dialogState.show(
            if (items.size > 20) UiHelper.localize("loading_large_chars") else UiHelper.localize(
                "loading_progress"
            )
        )

        val imageLoader = ImageLoader.Builder(context).build()
        val bitmaps = arrayOfNulls<Bitmap>(items.size)

        for (i in items.indices) {
            val uri = viewModel.pendingItems[i].url
            var result: Bitmap? = null
            val m = ImageRequest.Builder(context)
            m.data(uri)
            // Keeps the decoded images as software bitmaps, which stay readable by code, unlike
            // hardware bitmaps.
            m.allowHardware(false)
            m.size(Size(Dimension.Pixels(maxSize), Dimension.Pixels(maxSize)))
            // The target captures the loaded image as a bitmap.
            m.target { result = it.toBitmap() }
            // execute suspends until the request ends. The target only runs on success, so after a
            // failure result is still null.
            imageLoader.execute(m.build())
            val bitmap = result
            if (bitmap == null) {
                viewModel.dialogState.dismiss()
                // Stops at the first failure: later items are never requested, and bitmapState and
                // doneState stay as they were.
                return
            }
            bitmaps[i] = bitmap
        }

        viewModel.mode.value.layoutManager.let { bmpFactory ->
            bitmapState.value = bmpFactory.createBitmap(
                roundedCorners = isRounded.value,
                squareSize = UiHelper.dpToPxInt(widthState.value),
                strokeColor = colorState.value.color,
                bitmaps = bitmaps,
                gapWidth = UiHelper.dpToPxInt(heightState.value)
            )
            // Set after bitmapState, so an observer that sees true already finds the merged bitmap
            // assigned.
            doneState.value = true
            viewModel.dialogState.dismiss()
        }
    }
}
