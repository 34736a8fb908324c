package app.lanrotia.ui

import android.graphics.Bitmap
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The hand-over of computed filter and analysis bitmaps to the analysis page (AnalyzeLoadCoroutine,
 * a coroutine body compiled as a suspend lambda) as the suspend block withContext runs.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun Segment(
    viewModel: AnalyzeViewModel,
    bitmap: Bitmap,
    resetFlag: Boolean,
    outputs: HashMap<Any, Bitmap>,
): suspend CoroutineScope.() -> Unit =
    AnalyzeLoadCoroutine(viewModel, bitmap, resetFlag, outputs, null) as suspend CoroutineScope.() -> Unit
