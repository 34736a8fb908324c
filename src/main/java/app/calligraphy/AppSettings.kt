/*
 * Keeps app preferences in one MMKV store, which is opened lazily on first access, and exposes
 * them as delegated properties plus static get/put helpers that Java can call. Every helper wraps
 * its store call, so a thrown exception gives the caller's default on reads and is silently
 * dropped on writes. The Chinese script variant is cached in memory: getChineseVersion resolves it
 * once through detectChineseVersion and returns the cached value until detection runs again.
 */
package app.calligraphy

import app.resource.LocaleUtil
import app.ui.dashboard.ChineseVersionSetting
import appcontext.AppContextHolder
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.model.ChineseVersion
import com.tencent.mmkv.MMKV
import java.util.Locale

object AppSettings {

    // MMKV.initialize runs before defaultMMKV, which needs the library set up first.
    val mmkvStore: MMKV by lazy { MMKV.initialize(AppContextHolder.getContext()); MMKV.defaultMMKV() }
    /**
     * Held only in memory and never written to the store; it stays null until some caller assigns
     * it.
     */
    @JvmField var config: AzureConfig? = null

    var agreePrivacyTerms: Boolean by BooleanPreference("agreePrivacyTerms", false)
    var showAds: Boolean by BooleanPreference("showAds", false)

    var resourceMd5: String by StringPreference("resourceMd5")
    var dictResMd5: String by StringPreference("dictionaryResMd5")

    var permissionRequested: Boolean by BooleanPreference("permissionRequested", false)

    fun isAgreePrivacyTerms(): Boolean {
        return agreePrivacyTerms
    }

    /**
     * Returns def both when the key is absent and when the store throws, so callers cannot tell
     * the two cases apart.
     */
    @JvmStatic fun getBoolean2(key: String, def: Boolean): Boolean {
        return try {
            mmkvStore.getBoolean(key, def)
        } catch (ignore: Exception) {
            def
        }
    }

    @JvmStatic fun getInt2(key: String, def: Int): Int {
        return try {
            mmkvStore.getInt(key, def)
        } catch (ignore: Exception) {
            def
        }
    }

    @JvmStatic fun getStore(): MMKV {
        return mmkvStore
    }

    @JvmStatic fun getString2(key: String, def: String?): String? {
        return try {
            mmkvStore.getString(key, def)
        } catch (ignore: Exception) {
            def
        }
    }

    /**
     * Undefined means "not yet detected", and getChineseVersion treats it as a cache miss.
     */
    private var chineseVersion = ChineseVersion.Undefined
    @JvmStatic fun getChineseVersion(): ChineseVersion {
        if (chineseVersion == ChineseVersion.Undefined) {
            detectChineseVersion()
        }
        return chineseVersion
    }

    @JvmStatic fun putBoolean2(key: String, value: Boolean) {
        try {
            mmkvStore.putBoolean(key, value)
        } catch (ignore: Exception) {

        }
    }

    @JvmStatic fun putInt2(key: String, value: Int) {
        try {
            mmkvStore.putInt(key, value)
        } catch (ignore: Exception) {

        }
    }

    @JvmStatic fun putString2(key: String, value: String?) {
        try {
            mmkvStore.putString(key, value)
        } catch (ignore: Exception) {

        }
    }

    // The same store under the shorter names some callers use.
    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = getBoolean2(key, def)
    @JvmStatic fun getString(key: String, def: String?): String? = getString2(key, def)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)
    @JvmStatic fun putInt(key: String, value: Int) = putInt2(key, value)
    @JvmStatic fun putString(key: String, value: String?) = putString2(key, value)

    // 未设置时按系统语言判断简繁
    @JvmStatic fun detectChineseVersion() {
        var version: ChineseVersion
        try {
            // The saved setting wins. If reading it throws, Simplified is used and the locale
            // check below is skipped.
            version = ChineseVersionSetting.getChineseVersion()
        } catch (ignored: Exception) {
            version = ChineseVersion.Simplified
        }

        // Only an Undefined setting falls back to the device locale. Its language tag is
        // upper-cased with Locale.ROOT, so the comparison does not depend on the device's own case
        // rules, and is looked up in traditionalLocaleTags: a listed tag gives Traditional and any
        // other gives Simplified.
        if (version == ChineseVersion.Undefined) {
            version = if (LocaleUtil.getCurrentLocale().toLanguageTag().uppercase(Locale.ROOT)
                    in LocaleUtil.traditionalLocaleTags
            ) {
                ChineseVersion.Traditional
            } else {
                ChineseVersion.Simplified
            }
        }
        // Calling detectChineseVersion directly overwrites the cache, so a changed setting takes
        // effect on the next getChineseVersion call.
        chineseVersion = version
    }
}
