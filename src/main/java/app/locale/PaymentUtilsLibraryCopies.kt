/*
 * Holds helpers for grouping duplicate works, keeping a counter in encrypted preferences and
 * building an Envelope from it, formatting result strings, reading a text file, transforming bytes
 * in place with a keystream, coroutine and channel plumbing, caching device-name lookups,
 * formatting byte sizes and measuring bitmaps. Only two pairs of functions work together:
 * createAlipayBody gets its sequence number from nextSequence, and canceledResult builds its text
 * with formatResult. Every other function stands alone. The device lookup caches its result in
 * SharedPreferences, so a later call with the same key is answered from the cache without opening
 * DeviceNameStore.
 */
package app.locale

// Lines moved unchanged from PaymentUtils.kt: copies of Alipay SDK, kotlinx.coroutines, okhttp and
// device-name library internals (and mergeDuplicateWorks, whose comparator PairFunction exists
// nowhere). Nothing in the app calls them; this file is left out of the build.

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import app.lanrotia.lambdas.PairFunction
import app.ui.actions.UiActionHandler
import app.util.AsyncCall
import app.util.BitmapMetrics
import app.util.CallbackHandle
import app.util.ContinuationCallback
import app.util.ContinuationCallback2
import app.util.ContinuationInterceptorKey
import app.calligraphy.DeviceInfo
import app.util.DeviceNameStore
import app.calligraphy.EnumConstant
import app.token.Envelope
import app.util.Holder
import app.calligraphy.OpenCvHelper
import okhttp3.HttpUrl
import app.util.ResultStatus
import app.util.ResumeTask
import app.prefs.SecureStore
import app.util.SymbolMarker
import app.view.compose.ByteUnit
import com.galterel.shufa.data.LanrotiaWork
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
/**
 * Each marker is one shared SymbolMarker instance.
 */
@JvmField
val UNDEFINED = SymbolMarker("UNDEFINED", 6)

@JvmField
val REUSABLE_CLAIMED = SymbolMarker("REUSABLE_CLAIMED", 6)

/**
 * Regroups works by calligrapher. For each key of map, in map's order, the first work of each
 * existing group becomes a seed. All still-unclaimed works with the seed's name and author form
 * the new group. Works are claimed once, so each work lands in at most one group. For example,
 * works [A1, A2, B1], with A1 and A2 sharing name and author, and map {"王": [[A1], [B1]]} give
 * {"王": [[A1, A2], [B1]]}, the A group ordered by PairFunction.
 */
fun mergeDuplicateWorks(
    works: List<LanrotiaWork>,
    map: LinkedHashMap<String, List<List<LanrotiaWork>>>
): LinkedHashMap<String, List<List<LanrotiaWork>>> {
    val worksByCalligrapher: LinkedHashMap<String, List<List<LanrotiaWork>>> =
        LinkedHashMap<String, List<List<LanrotiaWork>>>()
    val remaining: MutableList<LanrotiaWork> = ArrayList<LanrotiaWork>(works)

    for (entry in map.entries) {
        val currentCalligrapher = entry.key
        val calligrapherGroup: List<List<LanrotiaWork>> = entry.value
        val updatedGroups: MutableList<List<LanrotiaWork>> =
            ArrayList<List<LanrotiaWork>>()
        val sourceGroups: MutableList<LanrotiaWork> =
            ArrayList<LanrotiaWork>(calligrapherGroup.size)

        for (group in calligrapherGroup) {
            sourceGroups.add(group.first())
        }

        for (sourceGroup in sourceGroups) {
            // A seed that was not passed in works, or that an earlier group already claimed,
            // yields no group.
            if (!remaining.contains(sourceGroup)) continue

            val matchedWorks: MutableList<LanrotiaWork> = ArrayList<LanrotiaWork>()
            for (candidate in remaining) {
                if (candidate.name == sourceGroup.name && candidate.author == sourceGroup.author) {
                    matchedWorks.add(candidate)
                }
            }

            val sortedWorks: List<LanrotiaWork> =
                matchedWorks.sortedWith(PairFunction(sourceGroup, 0))
            // Removing the claimed works stops a later seed with the same name and author from
            // taking them again.
            remaining.removeAll(sortedWorks.toSet())
            updatedGroups.add(sortedWorks)
        }

        // A calligrapher whose seeds all yielded nothing is left out of the result.
        if (updatedGroups.isNotEmpty()) {
            worksByCalligrapher.put(currentCalligrapher, updatedGroups)
        }
    }

    return worksByCalligrapher
}

/**
 * Suspends the caller and hands its continuation, together with e, to a ResumeTask on
 * Dispatchers.Default. Returning COROUTINE_SUSPENDED means the caller only continues from there.
 * The Nothing return type means no normal value comes back.
 */
suspend fun resumeOnDispatcher(e: Throwable): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, ResumeTask(continuation, e, 8))
        COROUTINE_SUSPENDED
    }
}

fun createScope(context: CoroutineContext): ContextScope {
    val cc: CoroutineContext
    // A context without a Job gets a fresh one, so the returned scope can be cancelled.
    // cancelScope throws for a scope with no Job.
    if (context[Job] == null)
        cc = context + Job()
    else cc = context
    return ContextScope(cc)
}

@Synchronized
fun nextSequence(context: Context, key: String): Long {
    var raw: String? = null
    try {
        raw = SecureStore.decryptPref(context, null, key, null)
    } catch (ignored: Throwable) {
    }

    val currentVal = if (!TextUtils.isEmpty(raw)) {
        try {
            raw!!.toLong()
        } catch (ignored: Throwable) {
            0L
        }
    } else {
        0L
    }

    val nextVal = currentVal + 1
    // The incremented value is returned even if saving it fails. In that case the next call starts
    // again from the old stored value.
    try {
        SecureStore.encryptPref(context, null, key, nextVal.toString())
    } catch (ignored: Throwable) {
    }
    return nextVal
}

fun createAlipayBody(): Envelope? {
    try {
        val timestamp = System.currentTimeMillis()
        val mode = EnumConstant(OpenCvHelper.getInstance().getIdentifier())

        var sequence: Long
        val context = OpenCvHelper.getInstance().data as Context
        synchronized(CalligrapherInfo::class.java) {
            // Takes a lock on the CalligrapherInfo class as well as nextSequence's own.
            sequence = nextSequence(context, "alipay_cashier_ap_seq_v")
        }

        // toShort() keeps the low 16 bits. For example, sequence 70000 becomes 70000 - 65536 =
        // 4464.
        return Envelope.create(
            "",
            timestamp,
            mode,
            sequence.toInt().toShort(),
            ContinuationInterceptorKey()
        )
    } catch (error: Exception) {
        // If building from live values throws, an Envelope with zero time and sequence is tried
        // instead. If that also throws, the result is null.
        try {
            return Envelope.create(
                "",
                0L,
                EnumConstant(""),
                0.toShort(),
                ContinuationInterceptorKey()
            )
        } catch (ignored: Exception) {
        }
    }

    return null
}

fun canceledResult(): String {
    val status = ResultStatus.fromCode(ResultStatus.CANCELED.code)
    return formatResult(
        status.code,
        status.memo,
        ""
    )
}

fun formatResult(i1: Int, s: String?, s1: String): String {
    // For example, formatResult(1, "x", "") gives "resultStatus={1};memo={x};result={}". A null
    // memo prints as "null".
    return "resultStatus={" + i1 + "};memo={" + s + "};result=" + "{" + s1 + "}"
}

fun readFileText(filePath: String, fileName: String): String? {
    val content = StringBuilder()
    var reader: BufferedReader? = null

    try {
        val file = File(filePath, fileName)
        // A missing file gives null. Lines are joined with no separator between them. An
        // IOException partway through returns the text read so far, which may be "".
        if (!file.exists()) return null

        reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
        var line: String? = reader.readLine()
        while (line != null) {
            content.append(line)
            line = reader.readLine()
        }
    } catch (ignored: IOException) {
    } catch (t: Throwable) {
        throw t
    } finally {
        try {
            if (reader != null) {
                reader.close()
            }
        } catch (t: Throwable) {
        }
    }

    return content.toString()
}

// RC4: key scheduling, then the keystream is XORed into the payload in place.
fun rc4Transform(payload: ByteArray?): ByteArray? {
    // The S-box starts as the identity permutation 0..255. Key scheduling then swaps entries in
    // 256 steps.
    val sBox = IntArray(256) { it }
    val key = ""

    var sBoxSwaps = 0
    var keyIndex = 0

    // An exception in any scheduling step returns null, never a partly scheduled box.
    for (i in 0..255) {
        try {
            val keyChar = key[keyIndex].code
            val temp = sBox[i]
            sBoxSwaps = (keyChar + temp + sBoxSwaps) % 256
            sBox[i] = sBox[sBoxSwaps]
            sBox[sBoxSwaps] = temp
            keyIndex = (keyIndex + 1) % 256
        } catch (e: Exception) {
            return null
        }
    }

    var index = 0
    var data = 0
    // The payload array is overwritten and the same array is returned. A null payload throws
    // NullPointerException at !!. Running the same transform twice restores the input, because
    // each byte is only XORed with the keystream.
    for (k in payload!!.indices) {
        index = (index + 1) % 256
        val temp2 = sBox[index]
        data = (data + temp2) % 256

        sBox[index] = sBox[data]
        sBox[data] = temp2

        val sBoxSum = (sBox[index] + temp2) % 256

        payload[k] = (sBox[sBoxSum] xor payload[k].toInt()).toByte()
    }

    return payload
}

/**
 * The cancellation hook is registered before the call is enqueued, so cancelling the caller
 * reaches CallbackHandle even if cancellation arrives right away. The result arrives through
 * ContinuationCallback.
 */
suspend fun collectOnce(call: AsyncCall): Any? = suspendCancellableCoroutine<Any?> { cancellable ->
    cancellable.invokeOnCancellation(CallbackHandle(call, 0))
    call.enqueue(ContinuationCallback(cancellable, 0))
}

suspend fun awaitCloseBlock(scope: ProducerScope<*>, block: () -> Unit) {
    // Throws IllegalStateException unless it is called from the producer's own coroutine.
    check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the channel closes or the caller is cancelled. block sits in finally, so
        // it runs in both cases.
        suspendCancellableCoroutine<Unit> { cancellable ->
            scope.invokeOnClose(ContinuationCallback2(cancellable, 26))
        }
    } finally {
        block()
    }
}

fun getInstance(context: Context?, aTdAuId: String?): ContinuationInterceptorKey? {
    // A null context gives null without touching the shared instances.
    if (context == null) {
        return null
    } else {
        // The shared instance is created once. aTdAuId only matters on the first call that creates
        // Holder; later calls reuse it and ignore the argument.
        if (ContinuationInterceptorKey.instance == null) {
            val holder: Holder
            synchronized(Holder::class.java) {
                if (Holder.instance == null) {
                    Holder.instance = Holder(context, aTdAuId)
                }
                holder = Holder.instance
            }
            ContinuationInterceptorKey.holder = holder
            ContinuationInterceptorKey.instance = ContinuationInterceptorKey()
        }

        return ContinuationInterceptorKey.instance
    }
}

fun createUndeliveredScope(handler: (Any?) -> Unit, element: Any?, context: CoroutineContext): UiActionHandler {
    return UiActionHandler(handler, element, context, 14)
}

fun callUndeliveredHandler(
    handler: (Any?) -> Unit,
    element: Any?,
    exception: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        handler.invoke(element)
    } catch (e2: Throwable) {
        // With no earlier exception, or when the earlier exception's cause is this same throwable,
        // a new UndeliveredElementException wraps it. Otherwise it is added as suppressed to the
        // earlier one. If the handler does not throw, the argument is returned unchanged, which
        // may be null.
        if (exception == null || exception.cause === e2) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", e2)
        }
        exception.addSuppressed(e2)
    }

    return exception
}

fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
    val job = scope.coroutineContext[Job]
    if (job == null) {
        // A scope without a Job cannot be cancelled, so this throws IllegalStateException.
        throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
    } else {
        job.cancel(cause)
    }
}

suspend fun <R> withBlock(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopeCoroutine(continuation.context, continuation)
        // Starts block in a ScopeCoroutine on the caller's thread without dispatching. If block
        // finishes without suspending, its result is returned at once.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    // Returns the element only if its key matches, else null. minusElement below is the inverse:
    // it returns the element only when the key does not match.
    return if (element.key == key) element else null
}
fun getDeviceInfo(context: Context, deviceCode: String?, deviceModel: String?): DeviceInfo {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("device_names", Context.MODE_PRIVATE)
    val key = String.format("", deviceCode, deviceModel)

    // Cached lookup result
    val cachedJson = sharedPreferences.getString(key, null)
    // A cached entry is returned without opening DeviceNameStore. Broken JSON is printed and then
    // treated like a cache miss.
    if (cachedJson != null) {
        try {
            return DeviceInfo(JSONObject(cachedJson))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    try {
        DeviceNameStore(context).use { candidatesStorage ->
            val item =
                candidatesStorage.lookup(deviceCode, deviceModel) ?: return@use

            val json = JSONObject()
            json.put("manufacturer", item.manufacturer)
            json.put("codename", item.codename)
            json.put("model", item.model)
            json.put("market_name", item.marketName)

            // Stores the found names as JSON under the same key, so the next call takes the cache
            // path.
            sharedPreferences.edit().apply {
                putString(key, json.toString())
                apply()
            }

            return item
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Fallback when nothing was found
    return if (deviceCode == Build.DEVICE && Build.MODEL == deviceModel) {
        DeviceInfo(
            Build.MANUFACTURER,
            deviceCode,
            deviceCode,
            deviceModel
        )
    } else {
        DeviceInfo(
            null,
            null,
            deviceCode,
            deviceModel
        )
    }
}

fun formatFileSize(sizeInBytes: Long): String {
    // Units are tried from the largest down. The first unit that the size strictly exceeds is
    // used. A size that exceeds none of them prints "0 Bytes".
    for (unit in ByteUnit.entries.reversed()) {
        if (sizeInBytes > unit.inBytes) {
            val size = sizeInBytes.toFloat() / unit.inBytes
            return String.format(unit.fmt, size)
        }
    }
    return "0 Bytes"
}

fun measureBitmaps(bitmaps: Array<Bitmap>, start: Int, size: Int): BitmapMetrics {
    val target = BitmapMetrics()
    // The array has room for size bitmaps. If the range runs past the end of bitmaps, the trailing
    // slots stay null and count gives how many were filled.
    target.bitmaps = arrayOfNulls<Bitmap>(size)

    for (i in 0 until size) {
        val idx = i + start
        if (idx >= bitmaps.size) break

        val bitmap = bitmaps[idx]
        val w = bitmap.width
        val h = bitmap.height

        target.totalHeight += h
        target.totalWidth += w

        if (w > target.maxWidth) target.maxWidth = w
        if (w < target.minWidth) target.minWidth = w
        if (h > target.maxHeight) target.maxHeight = h

        target.bitmaps[target.count++] = bitmap
    }

    // When start is at or past the end of the array, count is 0 and these integer divisions throw
    // ArithmeticException.
    val averageHeight = target.totalHeight / target.count
    val averageWidth = target.totalWidth / target.count

    return target
}

fun isScopeActive(scope: CoroutineScope): Boolean {
    // A scope with no Job counts as active.
    return scope.coroutineContext[Job]?.isActive ?: true
}

suspend fun awaitAllJobs(jobs: ArrayList<Job>) {
    // Joins the jobs one at a time, so this returns only after every job has completed. A
    // cancelled caller stops at the join it is waiting on.
    for (job in jobs) {
        job.join()
    }
}

fun minusElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

fun buildUrl(url: HttpUrl): String {
    // Keeps only the encoded path and query, with no scheme or host. For example, path /a/b with
    // query x=1 gives "/a/b?x=1".
    val urlWithoutQuery = url.encodedPath
    val query = url.encodedQuery
    return query?.let { "$urlWithoutQuery?$it" } ?: urlWithoutQuery
}

fun <T> resumeWithCallback(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
    // Only a DispatchedContinuation takes the dispatch-aware path. Any other continuation is
    // resumed directly at the end.
    if (continuation is DispatchedContinuation<T>) {
        val exception = result.exceptionOrNull()
        val value: Any? = if (exception == null) {
            // A success carrying a cancellation callback is wrapped in CompletedWithCancellation,
            // so the callback can still run if the resume is cancelled. A failure becomes
            // CompletedExceptionally.
            if (onCancellation != null) CompletedWithCancellation(result.getOrNull(), onCancellation) else result.getOrNull()
        } else {
            CompletedExceptionally(false, exception)
        }
        val delegate = continuation.continuation
        val context = continuation.context
        val dispatcher = continuation.dispatcher
        // Stores the state and mode on the continuation before dispatching, because the dispatcher
        // reads them when it runs it.
        if (dispatcher.isDispatchNeeded(context)) {
            continuation._state = value
            continuation.resumeMode = 1
            dispatcher.dispatch(continuation.context, continuation)
        } else {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            // When an unconfined loop is already running on this thread, the resume is queued
            // there instead of being nested, so chains of unconfined resumes do not deepen the
            // stack.
            if (eventLoop.isUnconfinedLoopActive) {
                continuation._state = value
                continuation.resumeMode = 1
                eventLoop.dispatchUnconfined(continuation)
            } else {
                // Resume inline on the unconfined event loop
                eventLoop.incrementUseCount(true)
                try {
                    var cancelled = false
                    val job = continuation.context[Job]
                    // If the job was cancelled meanwhile, the caller is resumed with the job's
                    // cancellation exception instead of the result.
                    if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        continuation.cancelCompletedResult(value, cause)
                        continuation.resumeWith(Result.failure(cause))
                        cancelled = true
                    }
                    if (!cancelled) {
                        val countOrElement = continuation.countOrElement
                        val delegateContext = delegate.context
                        // Installs the delegate context's thread-local elements for the resume.
                        // They are restored afterwards unless undispatched completion still needs
                        // them.
                        val oldValue = updateThreadContext(delegateContext, countOrElement)
                        val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                            delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                        } else {
                            null
                        }
                        try {
                            delegate.resumeWith(result)
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                restoreThreadContext(delegateContext, oldValue)
                            }
                        }
                    }
                    // Drains events that the resume queued on the loop before giving up the use
                    // count.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (th: Throwable) {
                    // Any throwable from the inline resume goes to handleFatalException instead of
                    // the caller.
                    continuation.handleFatalException(th, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}
