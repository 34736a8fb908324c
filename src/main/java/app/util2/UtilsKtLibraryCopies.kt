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
import com.google.gson.internal.d_2
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziPreferType
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.tools.MatTools
import app.locale.DateFormatter
import app.imagedata.ImageDataCodec
import app.textcodec.TextCodec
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

// Copies of SDK internals (a device-id SDK's encrypted preferences and system-config files, kotlinx.coroutines'
// NO_VALUE) that came with UtilsKt; nothing in the app calls them and they name classes no published library
// exposes, so this file stays out of the build (README, left-out list).

val noValue = kotlinx.coroutines.internal.Symbol(
    "NO_VALUE",
)

@Synchronized
fun readEncryptedPref(context: Context?, name: String?): String? {
    if (context == null || "vkeyid_settings".isNullOrBlank() || name.isNullOrBlank()) return null
    try {
        val prefs = context.getSharedPreferences(
            "vkeyid_settings",
            0
        )
        val encrypted = prefs.getString(name, "")
        return if (!encrypted.isNullOrBlank()) {
            // The stored hex is the 16-byte salt followed by the AES/CBC ciphertext, so values
            // written by writeEncryptedPref stay readable only while buildKey, getSeedBytes and
            // the iteration count of 10 stay unchanged.
            decryptHex(key = buildKey(), hexCipher = encrypted)
        } else null
    } catch (_: Throwable) {
        return null
    }
}

@Synchronized
fun writeEncryptedPref(context: Context?, name: String?, value: String?) {
    if ("vkeyid_settings".isNullOrBlank() || name.isNullOrBlank()) return
    try {
        if (context == null) return
        // A null value makes encryption fail, so encryptedValue is null.
        val encryptedValue = encryptToHex(key = buildKey(), plaintext = value)
        DateFormatter.saveMap(
            context,
            "vkeyid_settings",
            HashMap<String?, String?>().apply {
                this[name] = encryptedValue
            }
        )
    } catch (_: Throwable) {
    }
}

fun buildKey(): String {
    // Changing this string or the step below changes the key and makes every stored value
    // unreadable.
    val raw = "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"
    var keyString = ""
    var i = 0
    // Every fourth character of the raw string
    while (i < 58) {
        keyString += raw[i]
        i += 4
    }
    return keyString
}

/**
 * Clears the system property [key] and deletes its config file on external storage.
 * @return "" if the config file existed and was deleted, otherwise null
 */
fun getSystemConfig(key: String?): String? {
    try {
        System.clearProperty(key)
    } catch (e: Throwable) {
    }
    var result: String? = ""
    if ("".isNullOrBlank()) {
        val configPath = ".SystemConfig" + File.separator + key
        try {
            if (StorageAccess.isAvailable()) {
                val storagePath = Environment.getExternalStorageDirectory().absolutePath
                val configFile = File(storagePath, configPath)
                // Returns "" whenever the file exists, even if the delete fails.
                if (configFile.exists()) {
                    configFile.delete()
                    return result
                }
            }
        } catch (e: Exception) {
        }
        result = null
    }
    return result
}

fun encryptToHex(key: String?, plaintext: String?): String? {
    return try {
        val keySpec = createPbeKeySpec(key)
        val iv = getSeedBytes()
        val encrypted = aesEncrypt(keySpec, plaintext!!.toByteArray(), iv)

        // Convert bytes to hex string
        if (encrypted == null) "" else {
            val result = StringBuffer(encrypted.size * 2)
            for (i in encrypted.indices) {
                // The mask keeps sign extension out, so byte -1 gives "F" then "F".
                result.append("0123456789ABCDEF"[encrypted[i].toInt() shr 4 and 15])
                result.append("0123456789ABCDEF"[encrypted[i].toInt() and 15])
            }
            result.toString()
        }
    } catch (e: Exception) {
        null
    }
}

fun deleteSystemConfig(key: String?) {
    try {
        System.clearProperty(key)
    } catch (unused: Throwable) {
    }
    if (StorageAccess.isAvailable()) {
        val fileNew = StringBuilder()
        fileNew.append("")
        fileNew.append(".SystemConfig")
        fileNew.append(File.separator)
        fileNew.append(key)
        // fileNew到最后的配置文件
        try {
            if (StorageAccess.isAvailable()) {
                val file = File(Environment.getExternalStorageDirectory(), fileNew.toString())
                if (file.exists()) {
                    // Only regular files are deleted; a directory of that name is left.
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        } catch (unused2: Exception) {
        }
    }
}

fun createPbeKeySpec(password: String?): PBEKeySpec {
    val kclass =
        Class.forName(String(TextCodec.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")))
    val secureRandom = kclass.newInstance()

    val buffer = ByteArray(16)

    //Reflection: Retrieve and call nextBytes method
    val nextBytesMethod = kclass.getMethod("nextBytes", buffer.javaClass)
    nextBytesMethod.isAccessible = true
    nextBytesMethod.invoke(secureRandom, *arrayOf(buffer))

    // The 16 random bytes become the salt when encrypting. When decrypting only the password is
    // used, and the salt comes from the stored data. A null password throws here, and the callers
    // turn that into null.
    return PBEKeySpec(password!!.toCharArray(), buffer, 10, 128)
}

fun getSeedBytes(): ByteArray? {
    return try {
        val sb = StringBuilder()
        val raw = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"
        var i = 0
        // Takes every second character, indices 0 to 46, and decodes those 24 characters. The
        // result is the IV for both directions; AES/CBC needs 16 bytes, otherwise cipher init
        // throws and the callers return null.
        while (i < 48) {
            sb.append(raw[i])
            i += 2
        }
        TextCodec.decode(sb.toString())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun decryptHex(key: String?, hexCipher: String?): String? {
    return try {
        val keySpec = createPbeKeySpec(key)

        // Convert hex string back to bytes
        val byteLength = hexCipher!!.length / 2
        val cipherBytes = ByteArray(byteLength)
        for (i in 0 until byteLength) {
            val hexPair = hexCipher.substring(i * 2, i * 2 + 2)
            cipherBytes[i] = hexPair.toInt(16).toByte()
        }

        val iv = getSeedBytes()
        val decrypted = aesDecrypt(keySpec, cipherBytes, iv) ?: throw Exception()

        // Reject results containing control characters or DEL
        val result = String(decrypted)
        var isValid = true
        for (byte in result.toByteArray()) {
            // Bytes are signed, so only 0..31 and 127 are rejected. Negative bytes from multibyte
            // UTF-8 pass. This catches output from a wrong key that still got past padding.
            if (byte >= 0 && byte <= 31 || byte >= 127) {
                isValid = false
                break
            }
        }

        if (isValid) result else null
    } catch (e: Exception) {
        null
    }
}

fun aesDecrypt(keySpec: PBEKeySpec, data: ByteArray, iv: ByteArray?): ByteArray? {
    // Needs the 16-byte salt plus at least one ciphertext block.
    if (data.size <= 16) return null

    // Create key from password with first 16 bytes as salt
    val salt = Arrays.copyOf(data, 16)
    val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
    val saltedKeySpec = PBEKeySpec(keySpec.password, salt, 10, 128)

    val secretKey = keyFactory.generateSecret(saltedKeySpec)
    val key = SecretKeySpec(secretKey.encoded, "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    val ivSpec = IvParameterSpec(iv)

    cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

    // Skip first 16 bytes (used as salt)
    return cipher.doFinal(data, 16, data.size - 16)
}

fun aesEncrypt(keySpec: PBEKeySpec, data: ByteArray, iv: ByteArray?): ByteArray? {
    // Get random salt from key spec
    val salt = keySpec.salt

    // Create secret key using PBKDF2
    val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
    val secretKey = keyFactory.generateSecret(keySpec)
    val key = SecretKeySpec(secretKey.encoded, "AES")

    // Initialize cipher
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    val ivSpec = IvParameterSpec(iv)
    cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

    // Combine salt with encrypted data
    val buffer = ByteBuffer.allocate(salt.size + cipher.getOutputSize(data.size))
    buffer.put(salt)
    cipher.doFinal(ByteBuffer.wrap(data), buffer)

    return buffer.array()
}

fun loadDrawable(context: Context?, source: String?): BitmapDrawable? {
    var drawable: BitmapDrawable? = null
    var inputStream: ByteArrayInputStream? = null
    try {
        inputStream = ByteArrayInputStream(ImageDataCodec.decode(source))
        val resources = context!!.resources
        val options = BitmapFactory.Options()
        // 图片按480dpi解码，并缩放到屏幕密度
        options.inDensity = 480
        options.inTargetDensity = resources.displayMetrics.densityDpi
        val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        drawable = BitmapDrawable(resources, bitmap)
    } catch (_: Throwable) {
    } finally {
        try {
            inputStream?.close()
        } catch (_: Throwable) {
        }
    }
    return drawable
}
