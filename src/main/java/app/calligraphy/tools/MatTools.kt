package app.calligraphy.tools

import android.graphics.Bitmap
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * OpenCV helpers of the VIP watermark (addVipWatermark): Bitmap to and from an RGBA Mat, and the
 * band, mark and text colours drawn over the picture (RGB order, as the Mat holds them).
 */
object MatTools {
    /** The shared instance the conversion helpers take. */
    @JvmStatic
    val instance: MatTools get() = this

    /** The band behind the watermark text: white. */
    @JvmField
    val fillColor = Scalar(255.0, 255.0, 255.0)

    /** The mark at the picture's centre: red. */
    @JvmField
    val markColor = Scalar(255.0, 0.0, 0.0)

    /** The watermark text: red. */
    @JvmField
    val textColor = Scalar(255.0, 0.0, 0.0)

    /** The bitmap's pixels as an 8-bit RGBA Mat. */
    @JvmStatic
    fun fromBitmap(tools: MatTools, bitmap: Bitmap): Mat = CvBitmaps.toMat(bitmap)

    /** A new ARGB_8888 bitmap of the Mat's size holding its pixels (gray, RGB or RGBA). */
    @JvmStatic
    fun toBitmap(tools: MatTools, mat: Mat): Bitmap = CvBitmaps.toBitmap(mat)

    /** A cross marker at point, in color, with lines thickness px wide. */
    @JvmStatic
    fun drawMark(mat: Mat, point: Point, color: Scalar, thickness: Int) {
        Imgproc.drawMarker(mat, point, color, Imgproc.MARKER_CROSS, 20, thickness)
    }
}
