/*
 * Lays out the puzzle screen body: a column tinted with the chosen background colour that shows a
 * zoomable image view once a bitmap is present. Whenever the mode, background, puzzle flag, scale,
 * offset or rotation changes, a reset coroutine is relaunched with the shared states. The bitmap
 * state, which that coroutine also receives, decides whether the image view is drawn at all.
 */
package app.ui.tool

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galterel.shufa.ui.tool.PuzzleViewModel
import app.lanrotia.ui.StrokeTouchListener
import app.resource.LayoutSize
import app.resource.UiHelper.dpToPxInt
import app.locale.AppUtils
import app.ui.tool.PuzzleResetCoroutine
import app.ui.tool.InkColor as JiziBgColor

class PuzzlePageContent(
    private val viewModel: PuzzleViewModel,
    private val backgroundState: MutableState<JiziBgColor>,
    private val puzzleState: MutableState<Boolean>,
    private val scaleState: MutableState<Int>,
    private val offsetState: MutableState<Int>,
    private val rotationState: MutableState<Int>,
    private val loadedState: MutableState<Boolean>,
    private val context: Context,
    private val bitmapState: MutableState<Bitmap?>,
) {
    @Composable
    fun invoke(
        padding: PaddingValues,
    ) {
        // Changing any key cancels the running reset and starts a new one; rotationState serves
        // only as a key here.
        LaunchedEffect(
            viewModel.mode.value,
            AppUtils.getStateValue(backgroundState),
            AppUtils.getBooleanValue(puzzleState),
            scaleState.value,
            offsetState.value,
            rotationState.value,
        ) {
            // The effect's own coroutine scope is passed in, so work started in it ends when a key
            // changes or this leaves composition.
            PuzzleResetCoroutine(
                loadedState,
                viewModel,
                context,
                puzzleState,
                offsetState,
                backgroundState,
                scaleState,
                bitmapState,
                null,
            ).invoke(this, null)
        }

        // The view is created once and kept in a remembered state holder, so recompositions reuse
        // the same SubsamplingScaleImageView instead of building a new one.
        val subsamplingImageView =
            remember {
                mutableStateOf(
                    SubsamplingScaleImageView(context).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                LayoutSize.Match.lp,
                                LayoutSize.Match.lp,
                            )
                        // Ten dp of inner padding on every side, converted to pixels because the
                        // View API takes pixels.
                        val padding = dpToPxInt(10)
                        setPadding(padding, padding, padding, padding)
                    },
                )
            }

        // The caller's padding is applied before the background, so the padded margin stays
        // untinted.
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .background(backgroundState.value.composeColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While bitmapState is null, only the empty tinted column is shown.
            if (bitmapState.value != null) {
                // factory hands the remembered holder to SearchFieldCallback to produce the view.
                // update reruns StrokeTouchListener with that holder and the bitmap state whenever
                // the state it reads changes. Both casts to MutableState<Any?> are unchecked.
                AndroidView(
                    factory = { ctx -> app.lanrotia.ui.SearchFieldCallback(13, subsamplingImageView as MutableState<Any?>)(ctx) as SubsamplingScaleImageView },
                    update = { StrokeTouchListener(subsamplingImageView as MutableState<Any?>, bitmapState as MutableState<Any?>, 2)(it) },
                )
            }
        }
    }
}
