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

/** Grab-bag of app helpers, reached as AppUtils.x from Kotlin and Java (@JvmStatic where Java calls). */
object AppUtils {

/**
 * Cache for the [MethodHandles.Lookup] constructor.
 */
@JvmField
var lookupConstructor: Constructor<*>? = null

/**
 * Marks a segment list as closed.
 */
@JvmField
val closedSentinel = v2.w1_2("CLOSED", 6)

fun gzipBase64(s: String): String {
    return try {
        val sLengthB = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putInt(s.length)
            .array()

        val out = java.io.ByteArrayOutputStream(s.length)
        val gout = java.util.zip.GZIPOutputStream(out)
        gout.write(s.toByteArray(charset("UTF-8")))
        gout.close()
        out.close()

        val aLengtnB = ByteArray(out.toByteArray().size + 4)
        System.arraycopy(sLengthB, 0, aLengtnB, 0, 4)
        System.arraycopy(out.toByteArray(), 0, aLengtnB, 4, out.toByteArray().size)

        Base64.encodeToString(aLengtnB, Base64.URL_SAFE)
    } catch (e: Exception) {
        ""
    }
}

fun selectSegment(startIn: q4.t_2, idTo: Long, createNewSegment: Function2<Long, Any?, Any?>): Any {
    var current = startIn
    while (current.c < idTo || current.c()) {
        val next = q4.c_2.a.get(current)
        if (next === closedSentinel) return closedSentinel
        var nextSegment = next as q4.t_2?
        if (nextSegment == null) {
            nextSegment = createNewSegment.invoke(current.c + 1L, current) as q4.t_2
            // Link the new segment unless another one was linked first
            var linked = false
            while (true) {
                if (q4.c_2.a.compareAndSet(current, null, nextSegment)) {
                    linked = true
                    break
                }
                if (q4.c_2.a.get(current) != null) {
                    break
                }
            }
            if (!linked) continue
            if (current.c()) current.d()
        }
        current = nextSegment
    }
    return current
}

/**
 * 定制排版方案
 */
fun formatDuration(ns: Long): String = when {
    ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
    ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
    ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s"
    ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s"
    ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
    else -> "${(ns + 500_000_000) / 1_000_000_000} s "
}.let {
    "%6s".format(it)
}

/**
 * Returns the current context's job.
 */
val kotlin.coroutines.CoroutineContext.job: kotlinx.coroutines.Job
    get() = get(kotlinx.coroutines.Job.Key) as kotlinx.coroutines.Job? ?: error("Current context doesn't contain Job in it: $this")

fun searchLanrotiaSingles(dao: LanrotiaDao, char: String?): ArrayList<LanrotiaSingle> {
    val daoImpl = dao as LanrotiaDao_Impl
    val query = RoomSQLiteQuery.acquire(
        "select * from LanrotiaSingle where chars like ? or radical like ? or components like ? or mainComponents like ? limit ?",
        5
    )
    if (char == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, char)
    }
    if (char == null) {
        query.bindNull(2)
    } else {
        query.bindString(2, char)
    }
    if (char == null) {
        query.bindNull(3)
    } else {
        query.bindString(3, char)
    }
    if (char == null) {
        query.bindNull(4)
    } else {
        query.bindString(4, char)
    }
    query.bindLong(5, 100000)
    val db: RoomDatabase = daoImpl.db
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = query(db, query, false, null)
    try {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val indexIndex = getColumnIndexOrThrow(cursor, "index")
        val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
        val imageNameIndex = getColumnIndexOrThrow(cursor, "imageName")
        val pathIndex = getColumnIndexOrThrow(cursor, "path")
        val charsIndex = getColumnIndexOrThrow(cursor, "chars")
        val imageIdIndex = getColumnIndexOrThrow(cursor, "imageId")
        val workIdIndex = getColumnIndexOrThrow(cursor, "workId")
        val brokenLevelIndex = getColumnIndexOrThrow(cursor, "brokenLevel")
        val repeatIndex = getColumnIndexOrThrow(cursor, "repeat")
        val lianIndex = getColumnIndexOrThrow(cursor, "lian")
        val radicalIndex = getColumnIndexOrThrow(cursor, "radical")
        val structureIndex = getColumnIndexOrThrow(cursor, "structure")
        val strokeCountIndex = getColumnIndexOrThrow(cursor, "strokeCount")
        val strokesIndex = getColumnIndexOrThrow(cursor, "strokes")
        val componentsIndex = getColumnIndexOrThrow(cursor, "components")
        val mainComponentsIndex = getColumnIndexOrThrow(cursor, "mainComponents")
        val boxIndex = getColumnIndexOrThrow(cursor, "box")
        val fontIndex = getColumnIndexOrThrow(cursor, "font")
        val list = ArrayList<LanrotiaSingle>(cursor.count)
        while (cursor.moveToNext()) {
            val single = LanrotiaSingle()
            single.id = cursor.getInt(idIndex)
            single.index = cursor.getInt(indexIndex)
            single.fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex)
            single.imageName = if (cursor.isNull(imageNameIndex)) null else cursor.getString(imageNameIndex)
            single.path = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
            single.chars = if (cursor.isNull(charsIndex)) null else cursor.getString(charsIndex)
            single.imageId = cursor.getInt(imageIdIndex)
            single.workId = cursor.getInt(workIdIndex)
            single.brokenLevel = cursor.getInt(brokenLevelIndex)
            single.repeat = cursor.getInt(repeatIndex) != 0
            single.lian = cursor.getInt(lianIndex) != 0
            single.radical = if (cursor.isNull(radicalIndex)) null else cursor.getString(radicalIndex)
            single.structure = if (cursor.isNull(structureIndex)) null else cursor.getString(structureIndex)
            single.strokeCount = cursor.getInt(strokeCountIndex)
            single.strokes = if (cursor.isNull(strokesIndex)) null else cursor.getString(strokesIndex)
            single.components = if (cursor.isNull(componentsIndex)) null else cursor.getString(componentsIndex)
            single.mainComponents = if (cursor.isNull(mainComponentsIndex)) null else cursor.getString(mainComponentsIndex)
            single.box = if (cursor.isNull(boxIndex)) null else cursor.getString(boxIndex)
            single.font = LanrotiaDao_Impl.stringToFont(cursor.getString(fontIndex))
            list.add(single)
        }
        return list
    } finally {
        cursor.close()
        query.release()
    }
}

/**
 * 用于处理未捕获的异常
 */
fun handleUncaughtException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
    try {
        (context[kotlinx.coroutines.CoroutineExceptionHandler.Key] as kotlinx.coroutines.CoroutineExceptionHandler?)?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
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
 * Invokes an interface default [method] on [obj].
 */
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun invokeDefaultMethod(obj: Any?, clazz: Class<*>, method: Method, args: Array<Any?>): Any? {
    var constructor = lookupConstructor
    if (constructor == null) {
        constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(Class::class.java, Int::class.java)
        constructor.isAccessible = true
        lookupConstructor = constructor
    }
    return (constructor.newInstance(clazz, -1) as MethodHandles.Lookup)
        .unreflectSpecial(method, clazz).bindTo(obj).invokeWithArguments(*args)
}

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

fun isJobActive(h: kotlin.coroutines.CoroutineContext): Boolean {
    return (h[kotlinx.coroutines.Job.Key] as kotlinx.coroutines.Job?)?.isActive ?: true
}

fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"

fun plusContext(h: kotlin.coroutines.CoroutineContext, context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
    if (context === kotlin.coroutines.EmptyCoroutineContext) h else // fast path
        h.plus(context)

@Composable
fun LoadingGifView(
    context: Context,
) {
    val builder = coil.ImageLoader.Builder(context)
    val components = coil.ComponentRegistry.Builder()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        components.add(coil.decode.ImageDecoderDecoder.Factory())
    } else {
        components.add(coil.decode.GifDecoder.Factory())
    }
    builder.components(components.build())
    val imageLoader = builder.build()

    val painter = coil.compose.rememberAsyncImagePainter(R.drawable.loading, imageLoader)
    Image(
        painter = painter,
        contentDescription = null
    )
}

fun createNetworkObserver(context: Context, listener: x.f): x.g_2 {
    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PuzzlePage(
    viewModel: PuzzleViewModel
){
    val legacyStorage = remember { mutableStateOf(false) }
    val multipleImages = remember { viewModel.selectedImage }
    val bgColor = remember { PuzzleSetting.getState(PuzzleSetting.BgColor) }
    val jinMode = remember { PuzzleSetting.getState(PuzzleSetting.JinMode) }
    val charPerColumnRow = remember { PuzzleSetting.getState(PuzzleSetting.CharPerColumnRow) }
    val insetGap = remember { PuzzleSetting.getState(PuzzleSetting.InsetGap) }
    val singleGap = remember { PuzzleSetting.getState(PuzzleSetting.SingleGap) }

    val context = LocalContext.current

    @Composable
    fun SettingsDialog() {
        var selectedTabIndex = remember { mutableIntStateOf(0) }
        val pagerState = androidx.compose.foundation.pager.rememberPagerState(
            pageCount = { ShufaDataSupplier.colors.size }
        )
        androidx.compose.material3.BasicAlertDialog(onDismissRequest = {viewModel.resetStates()}) {
            SettingsDialogContent(
                pagerState = pagerState,
                selectedTabIndex = selectedTabIndex
            )
        }
    }

    if (viewModel.isProcessing.value) {
        SettingsDialog()
    }
    // 在Puzzle函数中添加消息对话框
    AppDialog(viewModel.messageState)

    val topBarState = remember { viewModel.topBarState }

    AutoDismissLoadingDialog(viewModel.loadingState)

    androidx.compose.material3.Scaffold(
        topBar = {
            PuzzlePageContent2(
                viewModel,
                topBarState,
                bgColor,
                jinMode,
                context,
                legacyStorage,
                multipleImages
            )
        },
        bottomBar = { ScopeHandler(viewModel = viewModel) },
        content = { padding ->
            PuzzlePageContent(
                viewModel,
                bgColor,
                jinMode,
                insetGap,
                singleGap,
                charPerColumnRow,
                legacyStorage,
                context,
                multipleImages,
            )
        }
    )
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
    if (jsonText.isNullOrEmpty()) return null

    val items = jsonText.trim { it <= ' ' }.let {
        return@let when {
            it.startsWith("[") && it.endsWith("]") -> org.json.alipay.a(it)
            it.startsWith("{") && it.endsWith("}") -> org.json.alipay.b(it)
            else -> return y0.b.a(it, type)
        }
    }

    return y0.b.a(items, type)
}

fun buildKeyFromPackage(): String{
    return try {
        (x1.a.g.applicationContext.packageName + "0000000000000000000000000000").substring(0, 24)
    } catch (e: Throwable) {
        kotlin.jvm.internal.q_2.d(e)
        ("" + "0000000000000000000000000000").substring(0, 24)
    }
}

fun getOrEmpty(string: String, `when`: Map<String, String>?): String {
    return `when`?.get(string) ?: ""
}

// JAVA转JSON
fun Any?.toJsonString(): String? {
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

fun String?.isNotBlank(): Boolean = !isBlank()

fun String?.isBlank(): Boolean {
    if (this == null || this.length == 0) {
        return true
    }
    for (i in 0 until this.length) {
        if (Character.isWhitespace(this.get(i)) == false) {
            return false
        }
    }
    return true
}

/**
 * 空安全的 Equals 方法
 */
fun String?.equalsNullable(other: String?): Boolean {
    return this?.equals(other) ?: (other == null)
}

fun encrypt3DES(key: String, iv: String, data: ByteArray): ByteArray? {
    try {
        val secretKey = SecretKeySpec(key.toByteArray(), "DESede")

        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(kotlin.jvm.internal.q_2.e(cipher, iv)))
        val ress = cipher.doFinal(data)

        return ress
    } catch (e: Exception) {
        return null
    }
}

fun decrypt3DES(key: String, iv: String, data: ByteArray): ByteArray? {
    try {
        val secretKey = SecretKeySpec(key.toByteArray(), "DESede")

        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec((kotlin.jvm.internal.q_2.e(cipher, iv))))
        val ress = cipher.doFinal(data)

        return ress
    } catch (e: Exception) {
        return null
    }
}

fun getStateValue(state: androidx.compose.runtime.State<InkColor?>): InkColor? {
    return state.value
}

fun getBooleanValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun logFormatted(task: okhttp3.internal.concurrent.Task, queue: okhttp3.internal.concurrent.TaskQueue, message: String) {
    val logger: Logger = okhttp3.internal.concurrent.TaskRunner.logger
    logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}

@JvmStatic
fun limitFontScale(activity: ComponentActivity, context: Context?) {
    val configuration = context?.resources?.configuration
    val config = Configuration(configuration)
    config.fontScale = min(config.fontScale, 1.150f) // 强制最大字体倍率1.15
    activity.applyOverrideConfiguration(config)
}

/**
 * Gives the activity the locale of the app's Chinese version (zh-CN or zh-TW), on top of the
 * base context's configuration; called from attachBaseContext, like limitFontScale.
 */
@JvmStatic
fun setLocale(activity: ComponentActivity, context: Context?) {
    val locale = if (app.calligraphy.AppSettings.getChineseVersion().isTraditional()) java.util.Locale.TRADITIONAL_CHINESE else java.util.Locale.SIMPLIFIED_CHINESE
    val config = Configuration(context?.resources?.configuration)
    config.setLocale(locale)
    activity.applyOverrideConfiguration(config)
}

fun String?.sha1Hex(): String? {
    return try {
        val input = this
        if (input == null || input.isBlank()) {
            null
        } else {
            val md = MessageDigest.getInstance("SHA-1")
            md.update(input.toByteArray(Charsets.UTF_8))
            val digest = md.digest()
            val sb = StringBuilder()
            for (b in digest) {
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        }
    } catch (e: Exception) {
        null
    }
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

suspend fun cancelAndJoin(work: kotlinx.coroutines.Job) {
    work.cancel(null)
    return work.join()
}

/**
 * 检查并发级别的有效性
 */
fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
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
        val targetConfig = if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888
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
    val intrinsicWidth = ((mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth)
        .let { if (it > 0) it else 512 }
    val intrinsicHeight = ((mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight)
        .let { if (it > 0) it else 512 }
    val dstWidth = if (size.isOriginal) intrinsicWidth else d0.i.e(size.width, scale)
    val dstHeight = if (size.isOriginal) intrinsicHeight else d0.i.e(size.height, scale)

    val safeConfig = if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
    val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(intrinsicWidth, intrinsicHeight, dstWidth, dstHeight, scale)
    val srcWidth = (intrinsicWidth * multiplier).roundToInt()
    val srcHeight = (multiplier * intrinsicHeight).roundToInt()

    val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, safeConfig)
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

/**
 * Check if [toIndex] is greater than [size].
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

fun deleteRecursively(fileSystem: okio.FileSystem, dir: okio.Path) {
    val files = try {
        fileSystem.list(dir)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        try {
            if (fileSystem.metadata(file).isDirectory) {
                deleteRecursively(fileSystem, file)
            }
            fileSystem.delete(file)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    exception?.let { throw it }
}

/**
 * Throws the job's cancellation exception if the context's job is no longer active.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun kotlin.coroutines.CoroutineContext.ensureActive() {
    val job = get(kotlinx.coroutines.Job.Key) as kotlinx.coroutines.Job?
    if (job != null && !job.isActive) throw job.getCancellationException()
}
}
