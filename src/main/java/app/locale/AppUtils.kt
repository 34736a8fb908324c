/*
 * Collects unrelated helpers in one object: GZIP plus Base64 encoding, SHA-1 hex digests, Triple
 * DES in CBC mode, duration formatting, null-tolerant string checks, coroutine context and job
 * helpers, okio directory cleanup, and a reflective call of interface default methods. One helper
 * runs a hand-bound Room query on the LanrotiaSingle table and maps each cursor row to an object.
 * Two Compose functions draw a loading GIF through Coil and assemble the puzzle screen from the
 * view model's states and PuzzleSetting values. limitFontScale and setLocale copy a context's
 * configuration, change one setting and apply it as the activity's override. Apart from
 * lookupConstructor, the object holds no fields.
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
import app.locale.PuzzleBottomBar as ScopeHandler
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
import app.view.compose.LoadingDialog as AutoDismissLoadingDialog
import app.calligraphy.LanrotiaDao
import app.calligraphy.LanrotiaConverters as LanrotiaDao_Impl

/** Grab-bag of app helpers, reached as AppUtils.x from Kotlin and Java (@JvmStatic where Java calls). */
object AppUtils {

/**
 * Cache for the [MethodHandles.Lookup] constructor.
 */
@JvmField
var lookupConstructor: Constructor<*>? = null

/**
 * Produces Base64 (URL-safe alphabet) of a 4-byte little-endian s.length header followed by the
 * GZIP stream of the UTF-8 bytes; any exception yields an empty string.
 */
fun gzipBase64(s: String): String {
    return try {
        // The header stores s.length, the count of UTF-16 chars: for s = "abc" the first four
        // bytes are 03 00 00 00.
        val sLengthB = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putInt(s.length)
            .array()

        val out = java.io.ByteArrayOutputStream(s.length)
        val gout = java.util.zip.GZIPOutputStream(out)
        gout.write(s.toByteArray(charset("UTF-8")))
        // Closing the GZIP stream writes its trailer, so it must happen before out.toByteArray()
        // is read.
        gout.close()
        out.close()

        // Sized to the compressed length plus the 4 header bytes; the header is copied to offset 0
        // and the GZIP data from offset 4.
        val aLengtnB = ByteArray(out.toByteArray().size + 4)
        System.arraycopy(sLengthB, 0, aLengtnB, 0, 4)
        System.arraycopy(out.toByteArray(), 0, aLengtnB, 4, out.toByteArray().size)

        Base64.encodeToString(aLengtnB, Base64.URL_SAFE)
    } catch (e: Exception) {
        ""
    }
}

/**
 * 定制排版方案
 */
fun formatDuration(ns: Long): String = when {
    // Each branch rounds half away from zero by adding or subtracting half a unit before
    // truncating division; for example -1_500 ns gives (-1_500 - 500) / 1_000 = -2 µs.
    ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
    ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
    ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s"
    // The 999_500 bound moves values that would round up to 1000 µs into the ms branch: 999_499
    // gives 999 µs, while 999_500 gives (999_500 + 500_000) / 1_000_000 = 1 ms.
    ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s"
    // The seconds branches end in a space so "s " has the same width as the two-character units,
    // and "%6s" then right-aligns the result; 1_234_567 ns becomes "  1 ms".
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

/**
 * The same char value is bound to all four LIKE parameters, so the caller supplies any % or _
 * wildcards. A null char binds NULL, and in SQLite LIKE NULL is never true, so the list comes back
 * empty.
 */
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
    // The fifth parameter is the LIMIT, fixed at 100000 rows.
    query.bindLong(5, 100000)
    val db: RoomDatabase = daoImpl.db
    // Room's guard for running this blocking query while a suspending transaction is open.
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = query(db, query, false, null)
    try {
        // Column positions are resolved once before the loop; a missing column throws
        // IllegalArgumentException before any row is read.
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
            // Integer columns are stored as 0 or 1; any nonzero value reads as true.
            single.repeat = cursor.getInt(repeatIndex) != 0
            single.lian = cursor.getInt(lianIndex) != 0
            single.radical = if (cursor.isNull(radicalIndex)) null else cursor.getString(radicalIndex)
            single.structure = if (cursor.isNull(structureIndex)) null else cursor.getString(structureIndex)
            single.strokeCount = cursor.getInt(strokeCountIndex)
            single.strokes = if (cursor.isNull(strokesIndex)) null else cursor.getString(strokesIndex)
            single.components = if (cursor.isNull(componentsIndex)) null else cursor.getString(componentsIndex)
            single.mainComponents = if (cursor.isNull(mainComponentsIndex)) null else cursor.getString(mainComponentsIndex)
            single.box = if (cursor.isNull(boxIndex)) null else cursor.getString(boxIndex)
            // font is read without a null check and handed straight to the stringToFont converter.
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
 * Invokes an interface default [method] on [obj].
 */
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * Builds a MethodHandles.Lookup for clazz through its private (Class, int) constructor; -1 sets
 * every bit of the allowed-modes mask. unreflectSpecial then binds the call to clazz's own method
 * body rather than dispatching to an override on obj. The constructor is looked up once and kept
 * in lookupConstructor for later calls.
 */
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

/**
 * A context without a Job counts as active, so callers only stop when a Job exists and is no
 * longer active.
 */
fun isJobActive(h: kotlin.coroutines.CoroutineContext): Boolean {
    return (h[kotlinx.coroutines.Job.Key] as kotlinx.coroutines.Job?)?.isActive ?: true
}

/**
 * The comparison is case-sensitive: "get" returns true.
 */
fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"

/**
 * Identity check against EmptyCoroutineContext returns h unchanged and skips building a combined
 * context.
 */
fun plusContext(h: kotlin.coroutines.CoroutineContext, context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
    if (context === kotlin.coroutines.EmptyCoroutineContext) h else // fast path
        h.plus(context)

@Composable
fun LoadingGifView(
    context: Context,
) {
    val builder = coil.ImageLoader.Builder(context)
    val components = coil.ComponentRegistry.Builder()
    // API 28 and later decode the GIF with the platform ImageDecoder; older versions use Coil's
    // GifDecoder.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PuzzlePage(
    viewModel: PuzzleViewModel
){
    // Each remember block runs on first composition only, so these state holders keep their
    // identity across recompositions and later writes reach the children that receive them.
    val legacyStorage = remember { mutableStateOf(false) }
    // The unchecked cast relies on viewModel.selectedImage holding a MutableState whose value is a
    // Bitmap or null.
    val multipleImages = remember { @Suppress("UNCHECKED_CAST") (viewModel.selectedImage as MutableState<Bitmap?>) }
    val bgColor = remember { PuzzleSetting.getState<InkColor>(PuzzleSetting.BgColor) }
    val jinMode = remember { PuzzleSetting.getState<Boolean>(PuzzleSetting.JinMode) }
    val charPerColumnRow = remember { PuzzleSetting.getState<Int>(PuzzleSetting.CharPerColumnRow) }
    val insetGap = remember { PuzzleSetting.getState<Int>(PuzzleSetting.InsetGap) }
    val singleGap = remember { PuzzleSetting.getState<Int>(PuzzleSetting.SingleGap) }

    val context = LocalContext.current

    @Composable
    fun SettingsDialog() {
        var selectedTabIndex = remember { mutableIntStateOf(0) }
        // pageCount is a lambda, so the pager reads ShufaDataSupplier.colors.size whenever it
        // needs the count.
        val pagerState = androidx.compose.foundation.pager.rememberPagerState(
            pageCount = { ShufaDataSupplier.colors.size }
        )
        // Dismissing the dialog calls viewModel.resetStates().
        androidx.compose.material3.BasicAlertDialog(onDismissRequest = {viewModel.resetStates()}) {
            SettingsDialogContent(
                pagerState = pagerState,
                selectedTab = selectedTabIndex
            )
        }
    }

    // The settings dialog is composed only while isProcessing is true.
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
            ).invoke(padding)
        }
    )
}

/**
 * Returns "" both when the map is null and when the key is absent.
 */
fun getOrEmpty(string: String, `when`: Map<String, String>?): String {
    return `when`?.get(string) ?: ""
}

fun String?.isNotBlank(): Boolean = !isBlank()

/**
 * Null and the empty string count as blank; otherwise the string is blank only if
 * Character.isWhitespace holds for every char, so "  a " returns false at the first 'a'.
 */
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
    // Two nulls compare equal; a null receiver with a non-null other gives false.
    return this?.equals(other) ?: (other == null)
}

/**
 * Key and IV are taken as the string's bytes in the platform default charset. The IV is cut or
 * padded with zero bytes to the cipher block size, so "abc" becomes three bytes followed by zeros.
 * Any failure, including a key length the DESede provider rejects, returns null.
 */
fun encrypt3DES(key: String, iv: String, data: ByteArray): ByteArray? {
    try {
        val secretKey = SecretKeySpec(key.toByteArray(), "DESede")

        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray().copyOf(cipher.blockSize)))
        val ress = cipher.doFinal(data)

        return ress
    } catch (e: Exception) {
        return null
    }
}

/**
 * Mirrors encrypt3DES with the same key and IV handling; a wrong key, IV or corrupted data
 * normally fails the PKCS5 padding check, and that also comes back as null, so null cannot tell
 * the cause.
 */
fun decrypt3DES(key: String, iv: String, data: ByteArray): ByteArray? {
    try {
        val secretKey = SecretKeySpec(key.toByteArray(), "DESede")

        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec((iv.toByteArray().copyOf(cipher.blockSize))))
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

@JvmStatic
fun limitFontScale(activity: ComponentActivity, context: Context?) {
    val configuration = context?.resources?.configuration
    val config = Configuration(configuration)
    // Caps the font scale and never raises it: 1.3 becomes 1.15, while 0.9 stays 0.9.
    config.fontScale = min(config.fontScale, 1.150f) // 强制最大字体倍率1.15
    // Android accepts an override configuration only before the activity's resources are first
    // used, so this belongs in attachBaseContext.
    activity.applyOverrideConfiguration(config)
}

/**
 * Gives the activity the locale of the app's Chinese version (zh-CN or zh-TW), on top of the
 * base context's configuration; called from attachBaseContext, like limitFontScale.
 */
@JvmStatic
fun setLocale(activity: ComponentActivity, context: Context?) {
    // The locale is chosen from app.calligraphy.AppSettings.getChineseVersion(); every other field
    // comes from the passed context's configuration.
    val locale = if (app.calligraphy.AppSettings.getChineseVersion().isTraditional()) java.util.Locale.TRADITIONAL_CHINESE else java.util.Locale.SIMPLIFIED_CHINESE
    val config = Configuration(context?.resources?.configuration)
    config.setLocale(locale)
    activity.applyOverrideConfiguration(config)
}

/**
 * Null or blank input gives null instead of a digest; otherwise the 20-byte SHA-1 becomes 40
 * lowercase hex chars.
 */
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
                // "%02x" formats a negative byte as its unsigned value, so the byte -1 is written
                // as "ff".
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Requests cancellation, then suspends until the job has fully completed, so its cleanup has run
 * when this returns.
 */
suspend fun cancelAndJoin(work: kotlinx.coroutines.Job) {
    work.cancel(null)
    return work.join()
}

/**
 * 检查并发级别的有效性
 */
fun checkParallelism(parallelism: Int) {
    // require throws IllegalArgumentException for 0 or any negative level.
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Check if [toIndex] is greater than [size].
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size passes, since it is an exclusive end bound.
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

/**
 * Deletes everything inside dir, depth first, but not dir itself; a missing dir returns quietly.
 */
fun deleteRecursively(fileSystem: okio.FileSystem, dir: okio.Path) {
    val files = try {
        fileSystem.list(dir)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        try {
            // Subdirectories are emptied first, since a non-empty directory cannot be deleted.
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
    // A context without a Job never throws here.
    val job = get(kotlinx.coroutines.Job.Key) as kotlinx.coroutines.Job?
    if (job != null && !job.isActive) throw job.getCancellationException()
}
}
