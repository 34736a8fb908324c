/*
 * Holds the state of an image-analysis screen: a displayed bitmap, an undo history of bitmaps and
 * one precomputed output per FontCategory and ParamFilterOp entry. applyFilter takes the top of
 * undoStack as input, counts VIP usage, sets displayedBitmap and, when history is wanted, passes
 * the result to runAnalysis. runAnalysis recomputes every filter output in parallel on the IO
 * dispatcher, watermarks outputs whose usage limit is reached, then on the main thread either
 * shows the selected filter's output or pushes the image onto undoStack. updateUndoRedoState must
 * run after each stack change so canUndo and canRedo follow the stacks.
 */
package com.galterel.shufa.ui.lanrotia

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import lanrotia.isUsageLimitReached
import app.calligraphy.UsageLimit as StrokeCount
import com.galterel.shufa.model.AppViewModel
import widget.ConfirmDialogState
import app.calligraphy.tools.FontCategory
import app.calligraphy.tools.JiziItem
import filters.ParamFilterOp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.LookupSource
import util.addVipWatermark
import java.util.Stack

class AnalyzeViewModel : AppViewModel() {
    val notifier = ConfirmDialogState()
    /** [notifier] under the name the screen content reads. */
    val dialogState get() = notifier
    /**
     * An empty tag makes runAnalysis compute no outputs, so filterOutputs keeps its current
     * values.
     */
    var analysisTag: String = ""

    val displayedBitmap = mutableStateOf<Bitmap?>(null)
    /**
     * Source for the watermarked re-render of VIP outputs in applyFilter; while it is null that
     * re-render is skipped.
     */
    val originalBitmap = mutableStateOf<Bitmap?>(null)
    val filterIndex = mutableIntStateOf(0)
    var primaryStyle: () -> Unit = {}
    var secondaryStyle: () -> Unit = {}
    val selectedFilter: MutableState<JiziItem> = mutableStateOf(FontCategory.OriginalPlus)
    val filterProgress = mutableIntStateOf(0)
    val lastSelection: MutableState<Any?> = mutableStateOf(null)
    val analysisCache: HashMap<Any, Any?> = hashMapOf()

    /**
     * History of shown bitmaps, newest on top, whose top is the input of applyFilter.
     * displayedBitmap is still null when this initializer runs, so the stack starts empty and
     * applyFilter returns false until a bitmap is pushed.
     */
    val undoStack = Stack<Bitmap>().apply {
        displayedBitmap.value?.let { add(it) }
    }
    val redoStack = Stack<Bitmap>()

    val canRedo = mutableStateOf(false)
    val canUndo = mutableStateOf(false)

    /**
     * One state per FontCategory and ParamFilterOp entry, all created here, so a lookup by any
     * entry finds a slot; each starts with displayedBitmap's value, null at construction, until
     * runAnalysis or a VIP re-render fills it.
     */
    val filterOutputs: HashMap<Any, MutableState<Bitmap?>> =
        HashMap<Any, MutableState<Bitmap?>>().apply {
            FontCategory.entries.forEach { filter ->
                put(filter, mutableStateOf<Bitmap?>(displayedBitmap.value))
            }
            ParamFilterOp.entries.forEach {
                put(it, mutableStateOf<Bitmap?>(displayedBitmap.value))
            }
        }


    fun applyFilter(
        filter: JiziItem,
        context: Context,
        updateHistory: Boolean,
        filterArg: Int?
    ): Boolean {
        // Filters apply to the top of the history, not to displayedBitmap; an empty history
        // returns false before any usage is counted.
        val currentState = if (undoStack.isEmpty()) null else undoStack.peek()
        if (currentState == null) return false

        if (isUsageLimitReached(filter)) {
            val message = StrokeCount.CentroidAnalyze.getTopMostConstraintMessage()
            notifier.showVipPrompt(context, message)
            return false
        }

        // Usage is counted only for VIP filters and then checked again: if this use reached the
        // limit, every VIP output is rebuilt from originalBitmap with a watermark, FontCategory
        // through doAnalysis with analysisTag and ParamFilterOp through addFilter.
        if (filter.isVipProperty) {
            StrokeCount.CentroidAnalyze.increaseUsage()
            if (isUsageLimitReached(filter)) {
                // 更新需要添加VIP水印的所有滤镜
                FontCategory.entries
                    .filter { filter -> filter.isVipProperty }
                    .forEach { filter ->
                        originalBitmap.value?.let {
                            filterOutputs[filter]?.apply {
                                value =
                                    filter
                                        .doAnalysis(it, analysisTag)
                                        .addVipWatermark()
                            }
                        }
                    }

                ParamFilterOp.entries
                    .filter { filter -> filter.isVipProperty }
                    .forEach { filter ->
                        originalBitmap.value?.let {
                            filterOutputs[filter]?.apply {
                                value = filter
                                    .addFilter(it, null)
                                    .addVipWatermark()
                            }
                        }
                    }
            }
        }

        if (filter is FontCategory) {
            // A stored output wins over fresh work, so filterArg only matters for a FontCategory
            // whose slot is null; a ParamFilterOp below is always recomputed with filterArg.
            displayedBitmap.value = filterOutputs[filter]?.value
                ?: filter.addFilterPlus(
                    currentState,
                    currentState,
                    filterArg,
                    null
                )
        } else if (filter is ParamFilterOp) {
            displayedBitmap.value = filter.addFilter(currentState, filterArg)
        }

        // A new edit drops the redo history. The new bitmap reaches undoStack only later, when
        // runAnalysis finishes, so the updateUndoRedoState call here still sees the old stack and
        // runAnalysis calls it again after the push.
        if (updateHistory) {
            redoStack.clear()
            val newState = displayedBitmap.value
            if (newState != null) {
                runAnalysis(newState, isFilterMode = false)
            }
            updateUndoRedoState()
        }
        return true
    }


    fun runAnalysis(image: Bitmap, isFilterMode: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = mutableMapOf<JiziItem, Bitmap?>()
                if (analysisTag.isNotEmpty()) {
                    results += FontCategory.entries
                        .map { filter ->
                            async {
                                // Each filter runs in its own async child; a throw is printed and
                                // becomes null, so one failing filter neither cancels the others
                                // nor stops the map from being built.
                                filter to try {
                                    filter.doAnalysis(image, analysisTag)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                        .awaitAll()
                        .toMap()

                    results += ParamFilterOp.entries
                        .map { filter ->
                            async {
                                filter to try {
                                    filter.addFilter(image, null)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                        .awaitAll()
                        .toMap()
                }
                for (entry in results) {
                    try {
                        val key = entry.key
                        val value = entry.value
                        filterOutputs[key]?.apply {
                            // A null result overwrites the slot with null, and a result for a
                            // filter past its usage limit is stored watermarked. For example, if
                            // doAnalysis threw for one entry, that entry's slot becomes null while
                            // the others get new bitmaps.
                            this.value = if (isUsageLimitReached(key)) {
                                value?.addVipWatermark()
                            } else {
                                value
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                withContext(Dispatchers.Main) {
                    when {
                        isFilterMode -> {
                            selectedFilter.value
                                ?.let { filter ->
                                    filterOutputs[filter]?.value?.let { bitmap ->
                                        displayedBitmap.value = bitmap
                                    }
                                }
                        }

                        else -> {
                            // Shows the analyzed image and puts it on top of the history, so a
                            // filter applied with history can be undone.
                            image.let { origin ->
                                displayedBitmap.value = origin
                                undoStack.add(origin)
                                updateUndoRedoState()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }
    /** A thumbnail tap applies the option as ActionLambda type 4 does, the slider value read from selectedIndex. */
    fun onThumbnailItemClicked(item: JiziItem, context: Context, selectedIndex: androidx.compose.runtime.MutableIntState) =
        app.lanrotia.ui.ActionLambda(item, this, context, selectedIndex, 4).invoke()

    // 更新撤销/重做状态
    fun updateUndoRedoState() {
        canRedo.value = redoStack.isNotEmpty()
        // The bottom bitmap has nothing before it to return to, so undo needs at least two
        // entries: size 1 gives false, and a second push gives true.
        canUndo.value = undoStack.size > 1
    }

}
