/*
 * Gathers unrelated top-level helpers: ordering single-character works by the home screen's chosen
 * calligraphers, coloring artwork kinds, sizing bitmaps, pixelating a bitmap and stamping a "VIP"
 * band on it with OpenCV, array and collection copy helpers, comma joining and splitting,
 * coroutine timeout wrappers, cancellable continuation helpers and fixed US-locale date formats.
 * Both withTimeout and withTimeoutOrNull hand their block to setupTimeout, which arms the timer
 * and decides whether a timeout is swallowed or rethrown. toObjectArray builds on newArray and
 * returns the shared EMPTY_ARRAY for empty input. Only the timeout wrappers depend on each other's
 * calls.
 */
@file:JvmName("UtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.theme.getThirdBrand

import app.ui.home.ArtworkKind

import app.lanrotia.lambdas.WorkComparator as d_2
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziPreferType

import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.tools.MatTools

import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.internal.DispatchedContinuation

import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlin.math.max
import kotlin.math.min

/**
 * Marked volatile so a value written on one thread is visible to reads on other threads without a
 * lock.
 */
@Volatile
var cachedKey: String? = null

@Volatile
var cachedValue: String? = null

var cachedMethod: Method? = null

/**
 * Kotlin's plain lazy uses SYNCHRONIZED mode, so the initializer runs at most once even when
 * several threads read the value together.
 */
fun <T> lazySynchronized(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

/**
 * Every branch passes the mode on unchanged, so the result always matches lazy(mode, initializer).
 */
fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> lazy(mode, initializer)
        LazyThreadSafetyMode.PUBLICATION -> lazy(mode, initializer)
        LazyThreadSafetyMode.NONE -> lazy(mode, initializer)
    }

fun sortWorks(
    works: ArrayList<LanrotiaSingle>,
): List<LanrotiaSingle> {
    // Works are first put in the comparator's base order, and the base order is returned unchanged
    // when no calligrapher is selected.
    val selectedNames = HomeViewModel.selectedCalligraphers.map { it.name }
    val baseSortedWorks = works.sortedWith(d_2(14))
    if (selectedNames.isEmpty()) return baseSortedWorks
    // Filter mode drops works by other authors. Any other prefer type keeps every work and only
    // moves the selected authors' works to the front.
    return if (HomeViewModel.preferType == JiziPreferType.Filter) {
        baseSortedWorks.filter { work ->
            CalligraphyTextUtils.getWorkOfSingle(work).author in selectedNames
        }
    } else {
        // Works by the selected calligraphers come first
        baseSortedWorks.sortedBy { work ->
            val author = CalligraphyTextUtils.getWorkOfSingle(work).author
            // sortedBy is stable, so each group keeps its base order: base [A by x, B by y, C by
            // x] with x selected becomes [A, C, B].
            if (author in selectedNames) 0 else 1
        }
    }
}

/**
 * Plain works keep the caller's color, references take the theme's third brand color, and fakes
 * take the error color.
 */
@Composable
fun ArtworkKind.nameColor(defaultColor: Color): Color = when (this) {
    ArtworkKind.Work -> defaultColor
    ArtworkKind.Reference -> MaterialTheme.colorScheme.getThirdBrand()
    ArtworkKind.Fake -> MaterialTheme.colorScheme.error
}

fun getBitmapSize(bitmap: Bitmap): Int {
    // A recycled bitmap throws IllegalStateException here instead of returning a size.
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
    }

    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        val constantPixels = when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ARGB_8888 -> 4
            // RGBA_F16 counts as 8 bytes per pixel on API 26 and above and as 4 below it.
            Bitmap.Config.RGBA_F16 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 8 else 4
            else -> 4
        }
        constantPixels * bitmap.width * bitmap.height
    }
}

val EMPTY_ARRAY = arrayOf<Any?>()

/**
 * Clears the half-open range [fromIndex, toIndex). Nothing is written when fromIndex >= toIndex.
 */
internal fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) this[i] = null
}

/**
 * Compares size elements starting at fromIndex with the list using equals. The caller must keep
 * fromIndex + size within the array.
 */
internal fun <T> Array<Any?>.arrayRangeEquals(fromIndex: Int, size: Int, list: List<T>): Boolean {
    val listSize: Int = list.size
    if (size == listSize) {
        for (i in 0 until size) {
            if (this[fromIndex + i] != list[i]) return false
        }
        return true
    } else {
        return false
    }
}

/**
 * An element that is the collection itself prints as "(this Collection)", so its toString does not
 * recurse into itself without end.
 */
internal fun Array<Any?>.arrayRangeToString(fromIndex: Int, size: Int, thisCollection: Collection<*>): String {
    val sb = StringBuilder(2 + size * 3)
    sb.append('[')
    for (i in 0 until size) {
        if (i > 0) sb.append(", ")
        val element = get(fromIndex + i)
        if (element === thisCollection) sb.append("(this Collection)") else sb.append(element)
    }
    sb.append(']')
    return sb.toString()
}

/**
 * Maps to Fake when isTrue() is false and to Work otherwise, so Reference never comes from here.
 */
fun LanrotiaWork.toWorkKind(): ArtworkKind =
    if (!isTrue()) ArtworkKind.Fake else ArtworkKind.Work

/**
 * Pixelates the image into 50 x 50 blocks, draws a filled band, a mark and the text "VIP" on a
 * copy, then blends that copy over the pixelated image. The result is a new three-channel bitmap.
 */
fun addVipWatermark(bitmap: Bitmap): Bitmap {
    // 将Bitmap转换为Mat
    val tools = MatTools.instance
    val inputMat = MatTools.fromBitmap(tools, bitmap)

    // 创建目标Mat
    val outputMat = Mat()

    // Drops alpha so the image is three-channel, which matches the CV_8UC3 fill masks below. The
    // input Mat is released at once because only outputMat is used from here on.
    Imgproc.cvtColor(inputMat, outputMat, Imgproc.COLOR_RGBA2RGB)
    inputMat.release()

    val mhash = outputMat.cols()
    val nHash = outputMat.rows()
    val blockSizeC = 50
    val blockSizeN = 50

    // 用每个50x50块左上角的颜色填充整块
    var c = 0
    while (c < mhash) {
        var n = 0
        while (n < nHash) {
            // Edge blocks are trimmed to fit: a width of 120 gives blocks starting at columns 0,
            // 50 and 100 with widths 50, 50 and 20.
            val currentBlockSizeC = if (mhash - c >= blockSizeC) blockSizeC else mhash - c
            val currentBlockSizeN = if (nHash - n >= blockSizeN) blockSizeN else nHash - n
            //当前块
            val currentBlock = outputMat.submat(
                org.opencv.core.Rect(
                    c,
                    n,
                    currentBlockSizeC,
                    currentBlockSizeN
                )
            )
            //当前块左上角的颜色
            val blockColor = outputMat.get(n, c)
            // Mat.get takes row then column, hence (n, c). Only the first three channels form the
            // fill color.
            val color = org.opencv.core.Scalar(blockColor[0], blockColor[1], blockColor[2])
            // 用该颜色覆盖当前块
            val mask = Mat(currentBlock.size(), org.opencv.core.CvType.CV_8UC3, color)
            // The submat shares pixel data with outputMat, so copying the solid mask into it
            // repaints that block in the full image.
            mask.copyTo(currentBlock)
            mask.release()
            currentBlock.release()

            n += blockSizeN
        }
        c += blockSizeC
    }

    // 添加水印
    val watermarkMat = Mat()
    // The overlay starts as a copy of the pixelated image, so outside the drawn band 0.7 * p + 0.3
    // * p leaves each pixel unchanged after blending.
    outputMat.copyTo(watermarkMat)
    val width = outputMat.cols()
    val height = outputMat.rows()
    val watermarkText = "VIP"
    val thickness = 3
    val baseLine = IntArray(1)

    val textSize = watermarkTextSize(watermarkText, baseLine)

    val imageHeight = height.toDouble()
    val centerY = imageHeight / 2.0
    // The text baseline sits just below the vertical center but no lower than 10 pixels above the
    // bottom. With height 400 and baseline 5, textY = min(205, 390) = 205.
    val textY = min(baseLine[0] + centerY, imageHeight - 10.0)
    val centerX = width / 2.0
    // The text is centered horizontally and clamped at the left edge when it is wider than the
    // image.
    val textX = max(centerX - textSize.width / 2.0, 0.0)
    // The band is twice the text height, capped by the room below textY. With text height 30 it is
    // 60 high and starts at 200 - 30 = 170, clamped to 0 at the top.
    val bandHeight = min(textSize.height * 2.0, imageHeight - textY)
    val bandTop = max((centerY - bandHeight / 2.0).toInt(), 0)

    // 绘制背景矩形
    Imgproc.rectangle(
        watermarkMat,
        org.opencv.core.Rect(0, bandTop, width, bandHeight.toInt()),
        MatTools.fillColor
    )

    MatTools.drawMark(
        watermarkMat,
        org.opencv.core.Point(centerX, centerY),
        MatTools.markColor,
        thickness
    )

    // 添加文本
    putWatermarkText(
        watermarkMat,
        watermarkText,
        org.opencv.core.Point(textX, textY),
        MatTools.textColor
    )

    // 按0.7的权重把水印层叠加到图像上
    val d = 0.7
    // Writes 0.7 of the overlay plus 0.3 of the pixelated image back into outputMat.
    Core.addWeighted(watermarkMat, d, outputMat, 1 - d, 0.0, outputMat)

    // 将Mat转回Bitmap
    val result = MatTools.toBitmap(tools, outputMat)
    // Both Mats are released only after toBitmap has read outputMat.
    watermarkMat.release()
    outputMat.release()
    return result
}

/**
 * A non-SUSPEND overflow strategy needs some buffer to drop from, so it requires replay or
 * extraBufferCapacity to be above zero.
 */
fun <T> SharedFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): MutableSharedFlow<T> {
    require(replay >= 0) { "replay cannot be negative, but was $replay" }
    require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
    require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
        "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
    }
    val bufferCapacity0 = replay + extraBufferCapacity
    // The sum can wrap below zero, e.g. Int.MAX_VALUE + 1. That case is taken as an unbounded
    // buffer.
    val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
    return SharedFlowImpl(replay, bufferCapacity, onBufferOverflow)
}

internal fun newArray(capacity: Int): Array<Any?> {
    require(capacity >= 0) { "capacity must be non-negative." }
    @Suppress("TYPE_MISMATCH_WARNING")
    return arrayOfNulls<Any>(capacity)
}

/**
 * The collection's size is only used as a first guess. The array grows if the iterator yields more
 * elements and is trimmed if it yields fewer.
 */
internal fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = newArray(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow array by 1.5 to mitigate quadratic copying
            var newSize = (result.size * 3 + 1) ushr 1
            // When growth overflows so the new size is not larger, the size is clamped to
            // Int.MAX_VALUE - 2, and OutOfMemoryError is thrown once even that is reached.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            @Suppress("UNCHECKED_CAST")
            result = Arrays.copyOf(result, newSize)
        } else {
            if (!iterator.hasNext()) return Arrays.copyOf(result, i) // collection is shorter than expected
        }
    }
}

/**
 * Fills the caller's array when the collection fits, writing null right after the last element if
 * room is left. A fresh array of the same component type is made otherwise.
 */
internal fun copyIntoArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // An empty collection nulls slot 0 of a non-empty array to mark where the contents end.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Reuse the given array when it is large enough
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow array by 1.5 to mitigate quadratic copying
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // collection is shorter than expected
            if (result === array) {
                // When the caller's array was reused, the slot after the last element is nulled
                // instead of trimming.
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}

/**
 * Appends each element and a comma, then removes the final comma, so [a, b] becomes "a,b". A null
 * element is written as "null".
 */
internal fun joinWithComma(list: List<*>): String {
    val stringBuilder = StringBuilder()
    list.forEach { stringBuilder.append(it.toString()).append(",") }
    if (!list.isEmpty()) {
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
    }
    return stringBuilder.toString()
}

/**
 * Empty pieces are dropped: "a,,b," gives [a, b] and "" gives an empty list.
 */
internal fun splitByComma(string: String): ArrayList<String> {
    return (string.split(",")).filterTo(ArrayList()) {
        it.length > 0
    }
}

/**
 * Runs a given suspending [block] of code inside a coroutine with a specified [timeout][timeMillis] and throws
 * a [TimeoutCancellationException] if the given timeout was exceeded.
 *
 * @throws TimeoutCancellationException if timeout was exceeded.
 */
@OptIn(ExperimentalContracts::class)
public suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    // The contract lets callers initialize vals inside the block, since it runs exactly once.
    contract {
        callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
    }
    // A timeout of zero or less throws at once without running the block.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        setupTimeout(TimeoutCoroutine(timeMillis, uCont), block)
    }
}

/**
 * Runs a given suspending [block] of code inside a coroutine with a specified [timeout][timeMillis] and returns
 * `null` if this timeout was exceeded.
 *
 * @return the result of the [block] or `null` if timeout was exceeded.
 */
@OptIn(ExperimentalContracts::class)
public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    contract {
        callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
    }
    // A timeout of zero or less returns null at once without running the block.
    if (timeMillis <= 0L) return null
    // Holds this call's timeout coroutine so its own timeout can be told apart from one raised by
    // an enclosing withTimeout.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeout<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Return null if it's our exception, otherwise propagate it upstream (e.g. in case of nested withTimeouts)
        if (e.coroutine === coroutine) {
            null
        } else {
            throw e
        }
    }
}

@OptIn(InternalCoroutinesApi::class)
private fun <U, T : U> setupTimeout(coroutine: TimeoutCoroutine<U, T>, block: suspend CoroutineScope.() -> T): Any? {
    // Schedule the timeout and dispose it once the coroutine completes
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.disposeOnCompletion(handle)
    val result: Any? = try {
        // The block runs with the timeout coroutine as both its scope and its completion. It may
        // finish at once or return COROUTINE_SUSPENDED.
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        // An exception thrown before the first suspension is wrapped, so it goes through the same
        // completion path as a late failure.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children still running mean the result is not final, so the caller is suspended until they
    // finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only the timeout of this very coroutine is ignored
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) throw cause
        // For this coroutine's own timeout, an exception thrown by the block takes priority.
        // Otherwise the block's returned value is kept.
        if (result is CompletedExceptionally) throw result.cause
        result
    } else {
        state.unboxState()
    }
}

/**
 * HARDWARE only exists from API 26, so lower versions and a null config give false.
 */
public val Bitmap.Config?.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

public fun Char.toUnicodeHex(): String {
    // Four hex digits, upper case and zero-padded: 'A' gives "0041".
    return String.format("%04X", this.code)
}

internal fun attachHandler(cancellableContinuation: CancellableContinuation<*>, handler: CancelHandler) {
    // The handler can only be attached through CancellableContinuationImpl, so any other
    // implementation throws UnsupportedOperationException.
    if (cancellableContinuation !is CancellableContinuationImpl<*>) {
        throw UnsupportedOperationException(
            "third-party implementation of CancellableContinuation is not supported"
        )
    }
    cancellableContinuation.invokeOnCancellationInternal(handler)
}

fun <T> acquireCancellable(delegate: Continuation<T>): CancellableContinuationImpl<T> {
    // A continuation that is not dispatched cannot be reused, so a new one is always created for
    // it.
    if (delegate !is DispatchedContinuation<T>) {
        return CancellableContinuationImpl(delegate, 1)
    }
    // Reuse a claimed continuation only if its state could be reset
    return delegate.claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }
        ?: CancellableContinuationImpl(delegate, 2)
}

/**
 * Wraps the given array as an EnumEntries list.
 */
public fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> = EnumEntriesList(entries)

fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    // The date and time parts are joined with one space, so MEDIUM with SHORT gives "MMM d, yyyy
    // h:mm a". FULL and LONG share the same time pattern, and an unknown style throws
    // IllegalArgumentException.
    val pattern = buildString {
        append(
            when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
        )
        append(" ")
        append(
            when (timeStyle) {
                DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
                DateFormat.MEDIUM -> "h:mm:ss a"
                DateFormat.SHORT -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
        )
    }

    // Locale.US keeps month names and the AM/PM marker in English whatever the device locale is.
    return SimpleDateFormat(pattern, Locale.US)
}
