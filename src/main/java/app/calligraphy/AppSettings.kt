package app.calligraphy

import app.resource.LocaleUtil
import app.ui.dashboard.ChineseVersionSetting
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.model.ChineseVersion
import com.tencent.mmkv.MMKV
import java.util.Locale

object AppSettings {

    val mmkvStore: MMKV by lazy { DataFactory.mmkvStore }
    var config: AzureConfig? = null

    var agreePrivacyTerms: Boolean by BooleanPreference("agreePrivacyTerms", false)
    var showAd: Boolean by BooleanPreference("showAds", false)

    var resourceMd5: String by StringPreference("resourceMd5")
    var dictResMd5: String by StringPreference("dictionaryResMd5")

    var permissionRequested: Boolean by BooleanPreference("permissionRequested", false)

    fun isAgreePrivacyTerms(): Boolean {
        return agreePrivacyTerms
    }

    fun getBoolean2(key: String, def: Boolean): Boolean {
        return try {
            mmkvStore.getBoolean(key, def)
        } catch (ignore: Exception) {
            def
        }
    }

    fun getInt2(key: String, def: Int): Int {
        return try {
            mmkvStore.getInt(key, def)
        } catch (ignore: Exception) {
            def
        }
    }

    fun getStore(): MMKV {
        return mmkvStore
    }

    fun getString2(key: String, def: String?): String? {
        return try {
            mmkvStore.getString(key, def)
        } catch (ignore: Exception) {
            def
        }
    }

    private var chineseVersion = ChineseVersion.Undefined
    fun getChineseVersion(): ChineseVersion {
        if (chineseVersion == ChineseVersion.Undefined) {
            detectChineseVersion()
        }
        return chineseVersion
    }

    fun putBoolean2(key: String, value: Boolean) {
        try {
            mmkvStore.putBoolean(key, value)
        } catch (ignore: Exception) {

        }
    }

    fun putInt2(key: String, value: Int) {
        try {
            mmkvStore.putInt(key, value)
        } catch (ignore: Exception) {

        }
    }

    fun putString2(key: String, value: String?) {
        try {
            mmkvStore.putString(key, value)
        } catch (ignore: Exception) {

        }
    }

    // 未设置时按系统语言判断简繁
    fun detectChineseVersion() {
        var version: ChineseVersion
        try {
            version = ChineseVersionSetting.currentVersion()
        } catch (ignored: Exception) {
            version = ChineseVersion.Simplified
        }

        if (version == ChineseVersion.Undefined) {
            version = if (LocaleUtil.getCurrentLocale().toLanguageTag().uppercase(Locale.ROOT)
                    in LocaleUtil.traditionalLocaleTags
            ) {
                ChineseVersion.Traditional
            } else {
                ChineseVersion.Simplified
            }
        }
        chineseVersion = version
    }
}
