/*
 * Collects top-level helpers that Java code reaches as static methods of CommonUtils: parsing a
 * payment result string, argument checks, an MD5 digest of a file, and two name-hashing schemes.
 * Most of the rest builds server URLs for LanrotiaWork, LanrotiaSingle and LanrotiaImage records
 * by rewriting their stored paths and passing them to ServerAddress.url. The cover lookup reads
 * the first matching single straight from the Room database on the calling thread, then uses it to
 * choose which of the work's images becomes the thumbnail. showHtml sets HtmlActivity's pending
 * fields before starting that activity.
 */
@file:JvmName("CommonUtils")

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
import app.calligraphy.ImageType
import app.calligraphy.CalligraphyTextUtils.getWorkOfImage
import app.calligraphy.CalligraphyTextUtils.getWorkOfSingle
import app.prefs.SecureStore
import app.resource.ServerAddress
import app.support.readAllText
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

@JvmField
var rsaPublicKey: String =
	"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

@JvmField
var flag: Boolean = false

fun parseTradeToken(alipayResult: String?): String? {
	// TextUtils.isEmpty already covers null and ""; the explicit null test lets Kotlin smart-cast
	// the parameter to String below.
	if (TextUtils.isEmpty(alipayResult) || alipayResult == null) {
		return null
	}

	var tradeToken: String? = null
	// Segments are separated by ';'. Only a segment wrapped exactly as result={...} is searched,
	// and its inner fields are split on '&'.
	val resultStatus = alipayResult.split(";".toRegex())
	for (i in resultStatus.indices) {
		if (resultStatus[i].startsWith("result={") && resultStatus[i].endsWith("}")) {
			val result = resultStatus[i].substring(
				"result={".length,
				resultStatus[i].length - 1
			)
			val resultValue = result.split("&".toRegex())
			for (j in resultValue.indices) {
				// Both trade_token="abc" and trade_token=abc give abc; for example,
				// result={a=1&trade_token="xyz"} yields xyz.
				if (resultValue[j].startsWith("trade_token=\"") && resultValue[j].endsWith("\"")) {
					tradeToken = resultValue[j].substring("trade_token=\"".length,
						resultValue[j].length - 1
					)
					// This break only leaves the inner loop, so a later matching result segment
					// overwrites an earlier token. With no match the result stays null.
					break
				} else if (resultValue[j].startsWith("trade_token=")) {
					tradeToken =
						resultValue[j].substring("trade_token=".length)
					break
				}
			}
		}
	}

	return tradeToken
}

fun checkArgument(condition: Boolean) {
	if (!condition) {
		throw IllegalArgumentException()
	}
}

fun checkRadix(radix: Int) {
	// Accepts 2 through 36 inclusive, the range named in the message.
	if (!(2 <= radix && radix < 37)) {
		throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
	}
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun md5Base64(stream: FileInputStream): String {
	val digestStream = DigestInputStream(stream, MessageDigest.getInstance("MD5"))
	val buffer = ByteArray(8192)
	// The loop only drains the stream; DigestInputStream updates the digest as a side effect of
	// every read.
	while (digestStream.read(buffer) > 0) {
	}
	// The 16-byte MD5 digest becomes a 24-character Base64 string, with NO_WRAP keeping it on one
	// line.
	val encoded = Base64.encode(digestStream.messageDigest.digest(), Base64.NO_WRAP)
	val result = String(encoded, Charsets.UTF_8)
	// The channel is rewound before closing the wrapper, which also closes the wrapped stream.
	stream.channel.position(0L)
	digestStream.close()
	return result
}

fun decimalDigit(c: Char): Int {
	val digit = Character.digit(c.code, 10)
	if (digit < 0) {
		throw IllegalArgumentException("Char $c is not a decimal digit")
	}
	return digit
}

fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
	if (c == other) {
		return true
	}
	if (!ignoreCase) {
		return false
	}
	val upper = Character.toUpperCase(c)
	val otherUpper = Character.toUpperCase(other)
	// Comparing the lower-case forms of the upper-cased characters catches pairs whose upper-case
	// forms differ but still fold to one lower-case letter.
	return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
}

@OptIn(InternalCoroutinesApi::class)
fun <T> fuseFlow(
	flow: FusibleFlow<T>,
	context: CoroutineContext = EmptyCoroutineContext,
	capacity: Int = -3,
	onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> {
	// Forwards the arguments to fuse unchanged; only the defaults are supplied here.
	return flow.fuse(context, capacity, onBufferOverflow)
}

fun LanrotiaWork.coverImageUrl(): String {
	// A stored cover path wins; the database lookup below runs only when it is empty.
	if (coverUrl.isNotEmpty()) {
		return ServerAddress.url(coverUrl)
	}
	val dao = LanrotiaRepository.instance.singleDao() as LanrotiaSingleDao_Impl
	// Picks the lowest-index single of this work whose font is null. The query is pooled, so it
	// must be released after use.
	val query = RoomSQLiteQuery.acquire(
		"select * from LanrotiaSingle where workId == ? and font is null order by `index` limit 1",
		1
	)
	query.bindLong(1, id.toLong())
	val db = dao.db
	// This runs synchronously, so it must not be called inside a suspending Room transaction.
	db.assertNotSuspendingTransaction()
	val cursor = query(db, query, false, null)
	val singles = try {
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
			// Booleans are stored as integers; any nonzero value reads as true.
			single.repeat = cursor.getInt(repeatIndex) != 0
			single.lian = cursor.getInt(lianIndex) != 0
			single.radical = if (cursor.isNull(radicalIndex)) null else cursor.getString(radicalIndex)
			single.structure = if (cursor.isNull(structureIndex)) null else cursor.getString(structureIndex)
			single.strokeCount = cursor.getInt(strokeCountIndex)
			single.strokes = if (cursor.isNull(strokesIndex)) null else cursor.getString(strokesIndex)
			single.components = if (cursor.isNull(componentsIndex)) null else cursor.getString(componentsIndex)
			single.mainComponents = if (cursor.isNull(mainComponentsIndex)) null else cursor.getString(mainComponentsIndex)
			single.box = if (cursor.isNull(boxIndex)) null else cursor.getString(boxIndex)
			single.font = LanrotiaSingleDao_Impl.stringToFont(cursor.getString(fontIndex))
			list.add(single)
		}
		list
	} finally {
		cursor.close()
		query.release()
	}
	val single = singles.firstOrNull()
	val images = LanrotiaRepository.instance.imagesOfWork(id)
	// When the work has singles, the image holding the first single is preferred, with the work's
	// first image as fallback. If there are no images at all, the result is "".
	val image = if (hasSingle()) {
		images.firstOrNull { single != null && it.id == single.imageId } ?: images.firstOrNull()
	} else {
		images.firstOrNull()
	}
	return image?.imageUrl(ImageType.JpgCompressedThumbnail) ?: ""
}

fun hexIdentity(value: Any?): String {
	// Uses the identity hash, so equal but distinct objects give different strings.
	return Integer.toHexString(System.identityHashCode(value))
}

fun LanrotiaSingle.thumbnailUrl(): String {
	val folder = "images/" + getWorkOfSingle(this).folder
	// For folder f1, .../images/f1/a.png becomes .../images/f1/.thumbnail/a.png; every occurrence
	// of the folder segment is rewritten.
	return originUrl().replace(folder, "$folder/.thumbnail")
}

fun LanrotiaSingle.originUrl(): String {
	val urlPrefix = getWorkOfSingle(this).urlPrefix
	return ServerAddress.url(urlPrefix + "/" + path)
}

fun Context.showHtml(title: String, content: String, flag: Boolean) {
	// The pending fields are set before startActivity so they already hold these values when the
	// new activity starts.
	HtmlActivity.pendingContent = content
	HtmlActivity.pendingTitle = title
	HtmlActivity.pendingFlag = flag
	startActivity(Intent(this, HtmlActivity::class.java))
}

/**
 * Hashes a name: short Latin-1 names are packed into the long directly,
 * anything else falls back to 64-bit FNV-1a.
 */
fun nameHash(s: String): Long {
	val length = s.length
	if (length <= 8) {
		var packable = true
		for (i in 0 until length) {
			val ch = s[i]
			// A character above U+00FF cannot fit in one byte. A zero first character is also
			// refused, so such strings go to the hash loop.
			if (ch > '\u00ff' || (i == 0 && ch == '\u0000')) {
				packable = false
				break
			}
		}
		if (packable) {
			var value = 0L
			// Packing runs from the last character back, so the first character lands in the
			// lowest byte: "ab" gives 0x62 then 0x6261. The last character is converted as a
			// signed byte, so 0x80 to 0xFF sign-extends.
			for (i in length - 1 downTo 0) {
				val ch = s[i]
				value = if (i == s.length - 1) {
					ch.code.toByte().toLong()
				} else {
					(value shl 8) + ch.code
				}
			}
			// A zero packed value is not returned but falls through to the hash loop.
			if (value != 0L) {
				return value
			}
		}
	}
	var hash = -3750763034362895579L
	for (i in 0 until length) {
		hash = (hash xor s[i].code.toLong()) * 1099511628211L
	}
	return hash
}

/**
 * Like [nameHash], but ignores '-', '_' and ' ' and treats ASCII upper case as lower case.
 */
fun normalizedNameHash(s: String): Long {
	val length = s.length
	var packable = true
	var separators = 0
	for (i in 0 until length) {
		val ch = s[i]
		// The whole string, separators included, is checked for packable characters, but only the
		// remaining characters must number eight or fewer.
		if (ch > '\u00ff' || (i == 0 && ch == '\u0000')) {
			packable = false
			break
		}
		if (ch == '-' || ch == '_' || ch == ' ') {
			separators++
		}
	}
	if (packable && length - separators <= 8) {
		var count = 0
		var value = 0L
		for (i in length - 1 downTo 0) {
			var ch = s[i].code
			if (ch != '-'.code && ch != '_'.code && ch != ' '.code) {
				if (ch >= 'A'.code && ch <= 'Z'.code) {
					// Adding 32 maps ASCII A to Z onto a to z; other Latin-1 letters keep their
					// case.
					ch += 32
				}
				// count rather than i marks the first kept character, so leading separators are
				// skipped. For example, "A-b" packs to 0x6261, the same as nameHash("ab").
				value = if (count == 0) {
					ch.toByte().toLong()
				} else {
					(value shl 8) + ch
				}
				count++
			}
		}
		if (value != 0L) {
			return value
		}
	}
	var hash = -3750763034362895579L
	for (i in 0 until length) {
		var ch = s[i].code
		// The hash skips and lower-cases exactly the characters that the packing loop does.
		if (ch != '-'.code && ch != '_'.code && ch != ' '.code) {
			if (ch >= 'A'.code && ch <= 'Z'.code) {
				ch += 32
			}
			hash = (hash xor ch.toLong()) * 1099511628211L
		}
	}
	return hash
}

fun isWhitespaceOrSpace(c: Char): Boolean {
	// Counts a character if either test accepts it, so both Java whitespace and Unicode space
	// characters match.
	return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

fun readRawResource(resId: Int, context: Context): String {
	return try {
		val stream = context.resources.openRawResource(resId)
		readAllText(stream)
	} catch (e: Exception) {
		// Any failure is logged to stdout and turned into an empty string, so callers cannot tell
		// a missing resource from an empty one.
		println("failed to open raw $resId")
		""
	}
}

fun LanrotiaImage.imagePath(type: ImageType): String {
	val imagePath: String
	val name: String
	val replacement: String
	when (type) {
		ImageType.Original -> {
			// Original returns the stored path untouched; each other type rewrites every
			// occurrence of fileName inside path.
			return path
		}
		ImageType.Thumbnail -> {
			imagePath = path
			name = fileName
			replacement = ".thumbnail/$fileName"
		}
		ImageType.JpgCompressed -> {
			imagePath = path
			name = fileName
			replacement = fileName.replace(".png", ".jpg")
		}
		ImageType.Compress -> {
			imagePath = path
			name = fileName
			replacement = ".compress/$fileName"
		}
		ImageType.JpgCompressedThumbnail -> {
			// Two rewrites: w/a.png first becomes w/.thumbnail/a.png, and then a.png becomes
			// a.jpg, giving w/.thumbnail/a.jpg.
			imagePath = path.replace(fileName, ".thumbnail/$fileName")
			name = fileName
			replacement = fileName.replace(".png", ".jpg")
		}
	}
	return imagePath.replace(name, replacement)
}

fun LanrotiaImage.imageUrl(type: ImageType): String {
	// The work's urlPrefix and the rewritten path are joined with '/' before ServerAddress.url
	// builds the address.
	return ServerAddress.url(getWorkOfImage(this).urlPrefix + "/" + imagePath(type))
}

// The names the callers use for the URLs above.
fun getImageUrl(image: LanrotiaImage, type: ImageType): String = image.imageUrl(type)

fun getThumbnailUrl(single: LanrotiaSingle): String = single.thumbnailUrl()

fun getOriginalUrl(single: LanrotiaSingle): String = single.originUrl()

/**
 * This may query the database on the calling thread when the work has no stored cover.
 */
fun getCoverUrl(work: LanrotiaWork): String = work.coverImageUrl()
