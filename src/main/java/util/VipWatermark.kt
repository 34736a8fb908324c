package util

import android.graphics.Bitmap

/** The bitmap with the VIP watermark (app.util2.addVipWatermark) as an extension. */
fun Bitmap.addVipWatermark(): Bitmap = app.util2.addVipWatermark(this)
