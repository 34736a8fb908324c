package app.drawable

import android.graphics.Bitmap
import app.theme.LookupSource

/** Shared initializers and no-op handlers for the drawing view models. */
object ColorPalette {
    /** The GridMode demo thumbnails (LookupSource index 18): each mode applied to R.drawable.demo. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val initializer: () -> Map<Any?, Bitmap> = { LookupSource.Option18() as Map<Any?, Bitmap> }

    /** The click handler until a screen sets its own. */
    @JvmField
    val emptyHandler: () -> Unit = {}
}
