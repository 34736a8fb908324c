package app.util
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.calligraphy.LanrotiaRepository
import app.calligraphy.LanrotiaConverters as LanrotiaSingleDao_Impl
import app.calligraphy.CalligrapherFragment
import app.calligraphy.ImageType
import app.calligraphy.NamedSymbol
import app.calligraphy.SharedState
import app.calligraphy.CalligraphyTextUtils.getWorkOfImage
import app.calligraphy.CalligraphyTextUtils.getWorkOfSingle
import app.compat.AddSuppressedMethod
import app.compat.SdkVersion
import app.flow.ChannelMarker
import app.flow.FailingCollector
import app.flow.SelfDescribingContinuation
import app.log.Logger
import app.prefs.SecureStore
import app.resource.ServerAddress
import app.support.ErrorReporter
import app.support.cancelConsumedChannel
import app.support.readAllText
import app.sync.SyncLock
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.HtmlActivity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FusibleFlow
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Copies of library internals (kotlinx.coroutines, the Alipay SDK) that came with CommonUtils; nothing in the
// app calls them and they name classes the published libraries do not expose, so this file stays out of the
// build (README, left-out list).

@JvmField
var sharedState: SharedState? = null

@JvmField
val channelMarker: ChannelMarker = ChannelMarker()

@JvmField
val NO_OWNER: NamedSymbol = NamedSymbol("NO_OWNER", 6)

fun createLock(): SyncLock = SyncLock(false)

fun saveTradeToken(calligrapherFragment: CalligrapherFragment, context: Context, result: String?) {
	// Any failure is reported and logged rather than thrown to the caller, and nothing is stored
	// then.
	try {
		val tradeToken = parseTradeToken(result)
		// The token value itself is not written to the log
		Logger.d("mspl", "trade token: " + if (TextUtils.isEmpty(tradeToken)) "none" else "***")
		if (!TextUtils.isEmpty(tradeToken)) {
			SecureStore.encryptPref(
				context,
				calligrapherFragment,
				"pref_trade_token",
				tradeToken
			)
		}
	} catch (e: Throwable) {
		ErrorReporter.onException(calligrapherFragment, "biz", "SaveTradeTokenError", e)
		Logger.e(e)
	}
}

fun addSuppressedCompat(e: Throwable, exception: Throwable) {
	// Throwable.addSuppressed rejects the exception itself, so self-suppression is skipped.
	if (e !== exception) {
		val sdkVersion = SdkVersion.value
		// An unknown SDK version is treated as new enough for the direct call.
		if (sdkVersion == null || sdkVersion >= 19) {
			e.addSuppressed(exception)
		} else {
			// Older platforms only reach addSuppressed through reflection
			AddSuppressedMethod.method?.invoke(e, exception)
		}
	}
}

/**
 * Emits every element received from [channel] into [collector], optionally cancelling the
 * channel afterwards with the failure that ended the loop.
 */
suspend fun <T> emitAllFromChannel(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
	// This throws before the try block, so the channel is not cancelled on this path even when
	// consume is true.
	if (collector is FailingCollector) {
		throw collector.error
	}
	var cause: Throwable? = null
	try {
		val iterator = channel.iterator()
		while (iterator.hasNext()) {
			collector.emit(iterator.next())
		}
	} catch (e: Throwable) {
		// The cause is kept so that a consumed channel is cancelled with the failure. On normal
		// completion it stays null.
		cause = e
		throw e
	} finally {
		if (consume) {
			cancelConsumedChannel(channel, cause)
		}
	}
}

fun debugString(continuation: Continuation<*>): String {
	return if (continuation is SelfDescribingContinuation) {
		continuation.toString()
	} else {
		// toString() may throw, so the class name is used as a fallback.
		runCatching { "$continuation@${hexIdentity(continuation)}" }
			.getOrElse { continuation.javaClass.name + "@" + hexIdentity(continuation) }
	}
}
