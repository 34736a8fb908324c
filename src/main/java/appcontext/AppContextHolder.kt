package appcontext

import android.content.Context
import app.calligraphy.AppSettings
import app.ui.dashboard.SettingKey
import com.galterel.shufa.App
import com.galterel.shufa.model.ChineseVersion

/** The application context for code outside activities, and the simplified/traditional switch. */
object AppContextHolder {
    @JvmStatic fun getContext(): Context = App.context
    @JvmStatic fun appContext(): Context = App.context
    @JvmStatic fun context(): Context = App.context
    @JvmStatic fun get(): Context = App.context

    @JvmStatic fun isTraditional(): Boolean = AppSettings.getChineseVersion().isTraditional

    @JvmStatic fun setTraditional(traditional: Boolean) {
        val version = if (traditional) ChineseVersion.Traditional else ChineseVersion.Simplified
        AppSettings.putString2(SettingKey.Language.key, version.toString())
        AppSettings.detectChineseVersion()
    }
}
