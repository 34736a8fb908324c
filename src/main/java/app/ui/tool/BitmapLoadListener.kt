/*
 * Image-load callback that ignores start, cancel and error, and on success stores the drawable,
 * converted to a Bitmap, in the shared reference; otherwise that reference keeps its earlier
 * value.
 */
package app.ui.tool

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.image.ImageLoadListener
import app.image.ImageSuccessResult
import kotlin.jvm.internal.Ref

private class BitmapLoadListener(private val bitmapRef: Ref.ObjectRef<Bitmap?>) : ImageLoadListener {
    override fun onCancel() {}

    override fun onError() {}

    override fun onStart() {}

    override fun onSuccess(result: ImageSuccessResult): Unit {
        bitmapRef.element = result.drawable.toBitmap()
    }
}
