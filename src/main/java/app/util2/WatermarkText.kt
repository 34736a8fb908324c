package app.util2

import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziPreferType
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/** The VIP watermark text is drawn in the plain Hershey font at scale 2, 3 px thick. */
private const val WATERMARK_FONT = Imgproc.FONT_HERSHEY_SIMPLEX
private const val WATERMARK_SCALE = 2.0
private const val WATERMARK_THICKNESS = 3

/** The size [text] takes in the watermark font; [baseLine] receives the baseline offset. */
fun watermarkTextSize(text: String, baseLine: IntArray): Size =
    Imgproc.getTextSize(text, WATERMARK_FONT, WATERMARK_SCALE, WATERMARK_THICKNESS, baseLine)

/** Draws [text] on [mat] in the watermark font, its bottom-left corner at [origin]. */
fun putWatermarkText(mat: Mat, text: String, origin: Point, color: Scalar) =
    Imgproc.putText(mat, text, origin, WATERMARK_FONT, WATERMARK_SCALE, color, WATERMARK_THICKNESS)

/**
 * The prefer type saved for the calligrapher picks (sortWorks reads it next to
 * HomeViewModel.selectedCalligraphers): the 集字 settings switch, Filter while it is off.
 */
val HomeViewModel.Companion.preferType: JiziPreferType
    get() = defaultPreferType
