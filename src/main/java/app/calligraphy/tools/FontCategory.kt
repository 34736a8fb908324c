package app.calligraphy.tools

import android.graphics.Bitmap
import app.locale.LocaleText
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * The analyses of the single analysis screen: each marks the character's ink on a copy of the
 * image (bounding frame, outline, 米字格 through the ink's centroid) with OpenCV.
 */
enum class FontCategory(val cn: String, val cht: String, override val isVipProperty: Boolean) : JiziItem {
    OriginalPlus("原图", "原圖", false),
    BorderPlus("外框", "外框", false),
    ProfilePlus("轮廓", "輪廓", true),
    CentroidMiGridPlus("重心米字格", "重心米字格", true);

    override val chinese: String get() = LocaleText.pick(cn, cht)

    override fun hasParam(): Boolean = false

    override val defaultValue: Int get() = 0

    /** A new bitmap with this analysis drawn over bitmap; tag names the work (folder) the image is from. */
    fun doAnalysis(bitmap: Bitmap, tag: String?): Bitmap {
        val src = CvBitmaps.toMat(bitmap)
        val out = Mat()
        src.copyTo(out)
        if (this == OriginalPlus) return CvBitmaps.toBitmap(out)
        val mask = CvBitmaps.inkMask(src)
        val red = Scalar(255.0, 0.0, 0.0, 255.0)
        when (this) {
            BorderPlus -> {
                val points = Mat()
                org.opencv.core.Core.findNonZero(mask, points)
                if (!points.empty()) Imgproc.rectangle(out, Imgproc.boundingRect(points), red, 2)
            }
            ProfilePlus -> {
                val contours = ArrayList<MatOfPoint>()
                Imgproc.findContours(mask, contours, Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE)
                Imgproc.drawContours(out, contours, -1, red, 2)
            }
            else -> {
                val m = Imgproc.moments(mask, true)
                val center = if (m.m00 > 0) Point(m.m10 / m.m00, m.m01 / m.m00) else Point(out.cols() / 2.0, out.rows() / 2.0)
                CvBitmaps.drawMiGrid(out, center, red)
                Imgproc.circle(out, center, 4, red, -1)
            }
        }
        return CvBitmaps.toBitmap(out)
    }

    /** Applies this analysis to the current state of the image (the original is kept for callers that re-run). */
    fun addFilterPlus(original: Bitmap, current: Bitmap, param: Int?, tag: String?): Bitmap = doAnalysis(current, tag)
}
