/*
 * Runs one settings menu entry, chosen by action, and shares a MutableState with the caller. Most
 * entries close the menu by setting that state to false before or after opening a page. Entry 3
 * reads the state as a ChineseVersion instead, and entry 4 toggles it as the handwriting flag.
 * Document pages are read from raw resources and shown through CommonUtils.
 */
package app.ui.dashboard

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galterel.shufa.R
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.tool.JfConverterActivity
import app.resource.UiHelper
import app.util.showHtml
import appcontext.AppContextHolder
import app.locale.CoroutineBuilders
import app.ui.home.SearchResultView
import app.calligraphy.AppSettings

/**
 * The state is typed Any because entries use it either as a Boolean or as a ChineseVersion.
 */
class SettingsActions(private val context: Context, private val state: MutableState<Any>, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> { state.value = false; context.startActivity(Intent(context, PrivacyActivity::class.java)) }
            // The terms HTML is read through the application context, not the calling context.
            1 -> { val t = UiHelper.localize("service_terms"); CommonUtils.openHtmlPage(context, t, CommonUtils.readRawResource(R.raw.terms, AppContextHolder.getContext()), true); state.value = false }
            2 -> { state.value = false; CoroutineBuilders.performMenuAction(context) }
            // Settings are written and the locale-change broadcast is sent only when the chosen
            // version differs from the current one, so picking the active version does nothing. A
            // state that does not hold a ChineseVersion fails the cast.
            3 -> if (state.value as ChineseVersion != SettingKey.currentChineseVersion()) { AppSettings.putString(SettingKey.Language.key,(state.value as ChineseVersion).toString()); AppSettings.detectChineseVersion(); LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.galterel.shufa.LOCALE_CHANGE")) }
            // The flag is read again after the toggle, so the toast names the new setting; a false
            // state turns handwriting on.
            4 -> { state.value = !SearchResultView.readOpenState(state); UiHelper.showCenterToast(context, 1, UiHelper.localize(if (SearchResultView.readOpenState(state)) "handwriting_on" else "handwriting_off")) }
            else -> context.startActivity(Intent(context, JfConverterActivity::class.java)).also { state.value = false }
        }
    }
}

/** The file-facade helpers of app.util.CommonUtils this menu calls, under the name it uses. */
internal object CommonUtils {
    fun openHtmlPage(context: Context, title: String, content: String, flag: Boolean) = context.showHtml(title, content, flag)
    fun readRawResource(resId: Int, context: Context): String = app.util.readRawResource(resId, context)
    /**
     * showDocument and readRawText delegate to the two helpers above.
     */
    fun showDocument(context: Context, title: String, content: String, flag: Boolean) = openHtmlPage(context, title, content, flag)
    fun readRawText(resId: Int, context: Context): String = readRawResource(resId, context)
}

/** Menu action 2: shows the user agreement (raw agreement.html, the splash's user_terms document) like the terms page. */
private fun CoroutineBuilders.performMenuAction(context: Context) =
    CommonUtils.openHtmlPage(context, UiHelper.localize("user_terms"), CommonUtils.readRawResource(R.raw.agreement, AppContextHolder.getContext()), true)
