package settings

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.calligraphy.AppSettings
import app.locale.LocaleText
import app.ui.dashboard.SettingKey
import com.galterel.shufa.model.ChineseVersion

/**
 * The action of the language page's top bar: saves the picked Chinese version (when [version]
 * holds one) through SettingsActions 3 (stores it, re-detects it, broadcasts the locale change),
 * then rebuilds the page in it.
 */
@Composable
fun LanguagePageContent(context: Context, version: MutableState<*>) {
    TextButton(onClick = {
        version.value as? ChineseVersion ?: return@TextButton
        @Suppress("UNCHECKED_CAST") app.ui.dashboard.SettingsActions(context, version as MutableState<Any>, 3)()
        (context as? Activity)?.recreate()
    }) {
        Text(LocaleText.pick("保存", "保存"))
    }
}
