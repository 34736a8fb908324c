package app.calligraphy.tools

import android.graphics.Bitmap
import android.graphics.PointF
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/** Finds where a character's ink is centred, for the centroid 米字格. */
object CentroidFinder {
    /**
     * Writes the ink's centroid (in bitmap pixels) into [out] and returns the ink's extent as a
     * share of the bitmap (the larger of its bounding box's width and height shares, 0..1); -1
     * when the bitmap has no ink, leaving [out] untouched.
     */
    fun findCentroid(bitmap: Bitmap, out: PointF): Float {
        val mask = CvBitmaps.inkMask(CvBitmaps.toMat(bitmap))
        val m = Imgproc.moments(mask, true)
        if (m.m00 <= 0.0) return -1f
        out.set((m.m10 / m.m00).toFloat(), (m.m01 / m.m00).toFloat())
        val points = Mat()
        Core.findNonZero(mask, points)
        val box = Imgproc.boundingRect(points)
        return maxOf(box.width.toFloat() / mask.cols(), box.height.toFloat() / mask.rows())
    }
}
