package app.prefs

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import app.calligraphy.EnumConstant
import app.codec.TextCodec
import app.locale.AppUtils
import app.locale.CoroutineTimers
import app.log.Logger2
import app.util.ActionButton
import app.util.BooleanResult
import kotlin.jvm.internal.q_2
import java.io.File

object SecureStore {
    @Suppress("ObjectPropertyName")
    var `keyPrefix`: String? = null

    fun unwrapValue(state: Any?): Any? = (state as? ActionButton)?.value ?: state

    @JvmField val `COMPLETING_ALREADY` = EnumConstant("COMPLETING_ALREADY", 6)
    @JvmField val `COMPLETING_WAITING_CHILDREN` = EnumConstant("COMPLETING_WAITING_CHILDREN", 6)
    @JvmField val `COMPLETING_RETRY` = EnumConstant("COMPLETING_RETRY", 6)
    @JvmField val `TOO_LATE_TO_CANCEL` = EnumConstant("TOO_LATE_TO_CANCEL", 6)
    @JvmField val `SEALED` = EnumConstant("SEALED", 6)
    @JvmField val `FALSE_RESULT` = BooleanResult(false)
    @JvmField val `TRUE_RESULT` = BooleanResult(true)
    @JvmField val `NULL_STATE` = EnumConstant("NULL", 6)

    // Key for the preference cipher: the package name padded with zeros to 24 characters.
    fun getPackageKey(context: Context): String {
        if (TextUtils.isEmpty(keyPrefix)) {
            val packageName: String = try {
                context.applicationContext.packageName
            } catch (e: Throwable) {
                q_2.d(e)
                ""
            }
            keyPrefix = "$packageName${"0000000000000000000000000000"}".substring(0, 24)
        }
        return keyPrefix!!
    }

    @Synchronized
    fun decryptPref(context: Context, logger: Logger2?, key: String?, defaultValue: String?): String? {
        var decrypted: String? = null
        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val encryptedString = preferences.getString(key, defaultValue)

            if (!TextUtils.isEmpty(encryptedString)) {
                val packageKey = getPackageKey(context)
                try {
                    val data = AppUtils.decrypt3DES(packageKey, key, TextCodec.decodeToBytes(encryptedString))
                    decrypted = String(data)
                } catch (ignored: Exception) {}
            }

            if (!TextUtils.isEmpty(encryptedString) && TextUtils.isEmpty(decrypted)) {
                CoroutineTimers.logError(logger, "", "TriDesEncryptError", String.format("", key, encryptedString))
            }
        } catch (e: Exception) {
            q_2.d(e)
        }
        return decrypted
    }

    @Synchronized
    fun encryptPref(context: Context, logger: Logger2?, key: String?, value: String?) {
        try {
            val packageKey = getPackageKey(context)
            var encrypted: String? = null
            try {
                val data = AppUtils.encrypt3DES(packageKey, key, value!!.toByteArray())
                encrypted = TextCodec.encodeToText(data)
            } catch (ignored: Exception) {}

            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                CoroutineTimers.logError(logger, "", "TriDesDecryptError", String.format("", key, value))
            }

            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encrypted).apply()
        } catch (e: Throwable) {
            q_2.d(e)
        }
    }

    val isRooted: Boolean
        get() {
            val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            return try {
                for (path in paths) {
                    if (File(path + "").exists()) return true
                }
                false
            } catch (ignored: Exception) {
                false
            }
        }

    val systemProperty: String?
        get() = try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            systemProperties.getMethod("get", String::class.java, String::class.java)
                .invoke(null, "", "0") as String?
        } catch (ignored: Exception) {
            ""
        }
}
