/*
 * Keeps string preferences in the default SharedPreferences as Base64 text of a 3DES ciphertext,
 * using a 24-character key built from the package name and cached in keyPrefix. encryptPref
 * encrypts and writes, and decryptPref reads and decrypts. Both pass the preference key as the
 * second cipher argument, so a value can only be read back under the key it was written with. Both
 * methods are synchronized on the object and swallow failures. It also offers a directory check
 * for root and a reflective system-property lookup.
 */
package app.prefs

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.locale.AppUtils.decrypt3DES
import app.locale.AppUtils.encrypt3DES
import java.io.File

object SecureStore {
    @Suppress("ObjectPropertyName")
    var `keyPrefix`: String? = null

    // Key for the preference cipher: the package name padded with zeros to 24 characters.
    fun getPackageKey(context: Context): String {
        if (TextUtils.isEmpty(keyPrefix)) {
            val packageName: String = try {
                context.applicationContext.packageName
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
            // Appending 28 zeros before cutting to 24 gives exactly 24 characters for any name
            // length: a 10-character name keeps all 10 and gains 14 zeros, and a longer name is
            // truncated.
            keyPrefix = "$packageName${"0000000000000000000000000000"}".substring(0, 24)
        }
        return keyPrefix!!
    }

    @Synchronized
    fun decryptPref(context: Context, logger: Any?, key: String?, defaultValue: String?): String? {
        var decrypted: String? = null
        try {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val encryptedString = preferences.getString(key, defaultValue)

            if (!TextUtils.isEmpty(encryptedString)) {
                val packageKey = getPackageKey(context)
                try {
                    // If key is null, key!! throws inside the inner try, so decrypted stays null
                    // and no exception escapes.
                    val data = decrypt3DES(packageKey, key!!, Base64.decode(encryptedString, Base64.NO_WRAP))
                    decrypted = String(data!!)
                } catch (ignored: Exception) {}
            }

            // Warns only when a stored value existed but decryption gave null or empty text.
            if (!TextUtils.isEmpty(encryptedString) && TextUtils.isEmpty(decrypted)) {
                Log.w("SecureStore", "TriDesEncryptError")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decrypted
    }

    @Synchronized
    fun encryptPref(context: Context, logger: Any?, key: String?, value: String?) {
        try {
            val packageKey = getPackageKey(context)
            var encrypted: String? = null
            try {
                // A null key or value throws here and is caught, leaving encrypted null.
                val data = encrypt3DES(packageKey, key!!, value!!.toByteArray())
                encrypted = Base64.encodeToString(data!!, Base64.NO_WRAP)
            } catch (ignored: Exception) {}

            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                Log.w("SecureStore", "TriDesDecryptError")
            }

            // When encryption failed, encrypted is null, and putString with null removes the entry
            // rather than keeping the old value.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encrypted).apply()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    val isRooted: Boolean
        get() {
            val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            return try {
                for (path in paths) {
                    // Returns true as soon as any one of the listed directories exists.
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
