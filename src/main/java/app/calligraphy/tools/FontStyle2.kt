package app.calligraphy.tools

import android.graphics.Bitmap
import app.locale.LocaleText
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * The image filters of the single analysis (also named ParamFilterOp): each turns a character
 * image into a new bitmap with OpenCV. Binary, Canny and Sharpen take a slider value.
 */
enum class FontStyle2(val cn: String, val cht: String, private val param: Boolean, override val defaultValue: Int, override val isVipProperty: Boolean) : JiziItem {
    Original("原图", "原圖", false, 0, false),
    Gray("灰度", "灰度", false, 0, false),
    Invert("反色", "反色", false, 0, false),
    Binary("二值化", "二值化", true, 128, false),
    Canny("边缘", "邊緣", true, 100, true),
    Sharpen("锐化", "銳化", true, 5, true),
    Mi("米字格", "米字格", false, 0, false);

    override val chinese: String get() = LocaleText.pick(cn, cht)

    override fun hasParam(): Boolean = param

    /** A new bitmap with this filter applied; param null means defaultValue. */
    fun addFilter(bitmap: Bitmap, param: Int?): Bitmap {
        val value = param ?: defaultValue
        val src = CvBitmaps.toMat(bitmap)
        val out = Mat()
        when (this) {
            Original -> src.copyTo(out)
            Gray -> Imgproc.cvtColor(src, out, Imgproc.COLOR_RGBA2GRAY)
            Invert -> {
                val rgb = Mat()
                Imgproc.cvtColor(src, rgb, Imgproc.COLOR_RGBA2RGB)
                Core.bitwise_not(rgb, out)
            }
            Binary -> {
                val gray = Mat()
                Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY)
                Imgproc.threshold(gray, out, value.toDouble(), 255.0, Imgproc.THRESH_BINARY)
            }
            Canny -> {
                val gray = Mat()
                Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY)
                val edges = Mat()
                Imgproc.Canny(gray, edges, value.toDouble(), value * 2.0)
                Core.bitwise_not(edges, out)
            }
            Sharpen -> {
                val blurred = Mat()
                Imgproc.GaussianBlur(src, blurred, org.opencv.core.Size(0.0, 0.0), 3.0)
                val amount = value / 5.0
                Core.addWeighted(src, 1 + amount, blurred, -amount, 0.0, out)
            }
            Mi -> {
                src.copyTo(out)
                CvBitmaps.drawMiGrid(out, Point(out.cols() / 2.0, out.rows() / 2.0), Scalar(255.0, 0.0, 0.0, 255.0))
            }
        }
        return CvBitmaps.toBitmap(out)
    }
}

/** Bitmap and Mat conversions and drawing shared by FontStyle2 and FontCategory. */
internal object CvBitmaps {
    fun toMat(bitmap: Bitmap): Mat = Mat().also { Utils.bitmapToMat(bitmap, it) }

    fun toBitmap(mat: Mat): Bitmap =
        Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888).also { Utils.matToBitmap(mat, it) }

    /** 255 where the ink is: Otsu threshold, inverted for dark ink on a light ground (a rubbing is light on dark). */
    fun inkMask(rgba: Mat): Mat {
        val gray = Mat()
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY)
        val darkGround = Core.mean(gray).`val`[0] < 128
        val mask = Mat()
        Imgproc.threshold(gray, mask, 0.0, 255.0,
            (if (darkGround) Imgproc.THRESH_BINARY else Imgproc.THRESH_BINARY_INV) or Imgproc.THRESH_OTSU)
        return mask
    }

    /** The 米字格 through center: frame, cross and both diagonals. */
    fun drawMiGrid(mat: Mat, center: Point, color: Scalar) {
        val w = mat.cols().toDouble() - 1
        val h = mat.rows().toDouble() - 1
        Imgproc.rectangle(mat, Point(0.0, 0.0), Point(w, h), color, 2)
        Imgproc.line(mat, Point(0.0, center.y), Point(w, center.y), color, 1)
        Imgproc.line(mat, Point(center.x, 0.0), Point(center.x, h), color, 1)
        val d = maxOf(w, h)
        Imgproc.line(mat, Point(center.x - d, center.y - d), Point(center.x + d, center.y + d), color, 1)
        Imgproc.line(mat, Point(center.x - d, center.y + d), Point(center.x + d, center.y - d), color, 1)
    }
}
