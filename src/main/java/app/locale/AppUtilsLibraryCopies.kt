/*
 * Standalone helpers for walking and extending a linked list of segments, passing a coroutine
 * failure to a handler, building a network observer, converting between JSON text and objects,
 * running one shared loader with fixed arguments, and turning a drawable into a bitmap. The
 * functions do not call one another. selectSegment is the one place closedSentinel is used: it
 * returns it to mean the list is closed. getNetworkInfo, getCachedString and fetchCachedString
 * differ only in the numbers, timeouts and flags they pass to z1.a.b, and in whether a source
 * argument is supplied.
 */
package app.locale
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.tool.PuzzleViewModel
import app.ui.dashboard.ShufaDataSupplier
import app.ui.tool.InkColor
import app.ui.tool.PuzzlePageContent
import app.ui.tool.PuzzlePageContent2
import app.ui.tool.PuzzleSetting
import app.ui.tool.ScopeHandler
import app.ui.tool.SettingsDialogContent
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import kotlin.math.roundToInt
import app.util2.isHardware
import coil.size.isOriginal
import app.view.compose.AppDialog
import app.view.compose.AutoDismissLoadingDialog
import app.calligraphy.LanrotiaDao
import app.calligraphy.LanrotiaDao_Impl

// Copies of library internals (kotlinx.coroutines, coil, okhttp, the Alipay SDK) that came with AppUtils; nothing
// in the app calls them and they name classes the published libraries do not expose, so this file stays out of
// the build (README, left-out list).

/**
 * Marks a segment list as closed.
 */
@JvmField
val closedSentinel = v2.w1_2("CLOSED", 6)

/**
 * Walks forward from startIn to the first segment whose id c is at least idTo and whose c() is
 * false, creating missing segments on the way. For example, starting at id 3 with idTo 5, it steps
 * 3 → 4 → 5 and returns segment 5. If it meets closedSentinel in a link, it returns that instead
 * of a segment.
 */
fun selectSegment(startIn: q4.t_2, idTo: Long, createNewSegment: Function2<Long, Any?, Any?>): Any {
    var current = startIn
    while (current.c < idTo || current.c()) {
        val next = q4.c_2.a.get(current)
        if (next === closedSentinel) return closedSentinel
        var nextSegment = next as q4.t_2?
        if (nextSegment == null) {
            // The new segment gets the next id, current.c + 1, and is handed current as its
            // predecessor.
            nextSegment = createNewSegment.invoke(current.c + 1L, current) as q4.t_2
            // Link the new segment unless another one was linked first
            var linked = false
            while (true) {
                // The compare-and-set links the new segment only if the slot is still null. If
                // another thread has linked a segment first, linked stays false and the continue
                // re-reads the link, so the walk follows the other thread's segment and drops its
                // own.
                if (q4.c_2.a.compareAndSet(current, null, nextSegment)) {
                    linked = true
                    break
                }
                // A failed compare-and-set on a slot that still reads null is retried. Only a
                // non-null slot ends the loop.
                if (q4.c_2.a.get(current) != null) {
                    break
                }
            }
            if (!linked) continue
            // Only runs after this call has linked a segment: current.d() is called when current
            // reports c().
            if (current.c()) current.d()
        }
        current = nextSegment
    }
    return current
}

/**
 * 用于处理未捕获的异常
 */
fun handleUncaughtException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
    // If the context carries a CoroutineExceptionHandler, only that handler sees the exception.
    // The return skips the g1.a.X fallback at the end.
    try {
        (context[kotlinx.coroutines.CoroutineExceptionHandler.Key] as kotlinx.coroutines.CoroutineExceptionHandler?)?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        // If the handler throws something other than the original exception, the original is
        // attached as suppressed to a wrapper, so both reach g1.a.X. A handler that rethrows the
        // same exception passes it on unwrapped.
        var error = exception
        if (exception !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(exception)
            error = wrapped
        }
        g1.a.X(context, error)
        return
    }
    g1.a.X(context, exception)
}

/**
 * Both branches pass the two flags through unchanged. Only the branch for jobs that are not
 * l4.s1_2 wraps the handler in l4.l1_2 first.
 */
fun kotlinx.coroutines.Job.invokeOnCompletion(
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: l4.m1_2
): kotlinx.coroutines.DisposableHandle {
    if (this is l4.s1_2) {
        return this.M(onCancelling, invokeImmediately, handler)
    } else {
        return this.r(onCancelling, invokeImmediately, l4.l1_2(handler))
    }
}

fun createNetworkObserver(context: Context, listener: x.f): x.g_2 {
    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    // A value of 0 is PackageManager.PERMISSION_GRANTED. Without the service or the permission, or
    // if x.i throws, m5.e_2() is returned instead.
    if (connectivityManager != null &&
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0
    ) {
        return try {
            x.i(connectivityManager, listener)
        } catch (e: Exception) {
            m5.e_2()
        }
    }
    return m5.e_2()
}

fun getNetworkInfo(context: Context?): NetworkInfo? {
    val appContext = context?.applicationContext
    return z1.a.b(
        2, 10L, TimeUnit.SECONDS, o1.d_2(2), z1.b(appContext, 1), false,
        10L, TimeUnit.SECONDS, null, false
    ) as NetworkInfo?
}

// JSON转JAVA格式
fun parseJson(jsonText: String?, type: Type): Any? {
    // Null or empty text gives null before any parsing.
    if (jsonText.isNullOrEmpty()) return null

    // Trims whitespace and control characters (all chars ≤ ' '). Text wrapped in brackets or
    // braces is parsed as an array or object first. Any other text goes straight to y0.b.a, and
    // the `return` inside the when exits the whole function. For example, "  [1,2] " trims to
    // "[1,2]" and takes the array path.
    val items = jsonText.trim { it <= ' ' }.let {
        return@let when {
            it.startsWith("[") && it.endsWith("]") -> org.json.alipay.a(it)
            it.startsWith("{") && it.endsWith("}") -> org.json.alipay.b(it)
            else -> return y0.b.a(it, type)
        }
    }

    return y0.b.a(items, type)
}

/**
 * Appends 28 '0' characters to the package name and keeps the first 24 characters. A short name is
 * padded: the 8-character "app.demo" gains 16 zeros. A name of 24 or more characters is cut to 24.
 */
fun buildKeyFromPackage(): String{
    return try {
        (x1.a.g.applicationContext.packageName + "0000000000000000000000000000").substring(0, 24)
    } catch (e: Throwable) {
        kotlin.jvm.internal.q_2.d(e)
        ("" + "0000000000000000000000000000").substring(0, 24)
    }
}

// JAVA转JSON
fun Any?.toJsonString(): String? {
    // Null maps to null. Otherwise the value is first converted by y0.c_2.a, then serialized by
    // its class. Collections are cast to List and maps to Map. Any other class that g1.e_2.e
    // rejects throws IllegalArgumentException.
    if (this == null) return null
    val obj: Any = y0.c_2.a(this)

    return when {
        g1.e_2.e(obj.javaClass) -> org.json.alipay.b.d(obj.toString())
        Collection::class.java.isAssignableFrom(obj.javaClass) -> org.json.alipay.a(obj as List<*>).toString()
        Map::class.java.isAssignableFrom(obj.javaClass) -> org.json.alipay.b(obj as Map<*, *>).toString()
        else -> throw IllegalArgumentException(
            "Unsupported Class : " + obj.javaClass
        )
    }
}

fun logFormatted(task: okhttp3.internal.concurrent.Task, queue: okhttp3.internal.concurrent.TaskQueue, message: String) {
    val logger: Logger = okhttp3.internal.concurrent.TaskRunner.logger
    // The message is left-aligned in 22 columns so task names line up. It is logged at FINE, so it
    // appears only when that level is enabled.
    logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}

fun getCachedString(context: Context?, netSource: w1.b?): String? {
    if (!k1.c_2.i().D) return ""
    val appContext = context?.applicationContext
    return z1.a.b(
        1, 1L, TimeUnit.DAYS, o1.d_2(1), z1.b(appContext, 0), true,
        200L, TimeUnit.MILLISECONDS, netSource, true
    ) as String?
}

fun fetchCachedString(context: Context?, netSource: w1.b?): String? {
    val appContext = context?.applicationContext
    return z1.a.b(
        3, 1L, TimeUnit.DAYS, o1.d_2(3), z1.c_2(appContext, netSource), true,
        3L, TimeUnit.SECONDS, netSource, false
    ) as String?
}

fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: coil.size.Size,
    scale: coil.size.Scale,
    allowInexact: Boolean
): Bitmap {
    // Fast path for BitmapDrawable.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or hardware config is replaced by ARGB_8888, so the bitmap it produces can be
        // drawn into with a software Canvas.
        val targetConfig = if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888
        // The drawable's own bitmap is returned unchanged only if its config matches and either
        // inexact sizes are allowed or no scaling is needed (multiplier exactly 1.0).
        if (bitmap.config == targetConfig &&
            (allowInexact || coil.decode.DecodeUtils.computeSizeMultiplier(
                bitmap.width,
                bitmap.height,
                if (size.isOriginal) bitmap.width else d0.i.e(size.width, scale),
                if (size.isOriginal) bitmap.height else d0.i.e(size.height, scale),
                scale
            ) == 1.0)
        ) {
            return bitmap
        }
    }

    // Create a scaled copy of the drawable.
    val mutableDrawable = drawable.mutate()
    // Drawables with no intrinsic size report -1 or 0. Such drawables are drawn at 512 px on that
    // side.
    val intrinsicWidth = ((mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth)
        .let { if (it > 0) it else 512 }
    val intrinsicHeight = ((mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight)
        .let { if (it > 0) it else 512 }
    val dstWidth = if (size.isOriginal) intrinsicWidth else d0.i.e(size.width, scale)
    val dstHeight = if (size.isOriginal) intrinsicHeight else d0.i.e(size.height, scale)

    val safeConfig = if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
    // The multiplier fits the source to the target under the scale mode. For example, a 1000x500
    // source, a 200x200 target and Scale.FIT give min(0.2, 0.4) = 0.2, so the bitmap is 200x100.
    val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(intrinsicWidth, intrinsicHeight, dstWidth, dstHeight, scale)
    val srcWidth = (intrinsicWidth * multiplier).roundToInt()
    val srcHeight = (multiplier * intrinsicHeight).roundToInt()

    val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, safeConfig)
    // The bounds are saved first because drawing needs them set to the bitmap's size. They are
    // restored afterwards, so the drawable keeps its old bounds for other users.
    val bounds = mutableDrawable.bounds
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    mutableDrawable.setBounds(0, 0, srcWidth, srcHeight)
    mutableDrawable.draw(Canvas(bitmap))

    // Restore the original bounds.
    mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}
