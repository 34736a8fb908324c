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
 * holds one) under the language setting, then rebuilds the page in it.
 */
@Composable
fun LanguagePageContent(context: Context, version: MutableState<*>) {
    TextButton(onClick = {
        val picked = version.value as? ChineseVersion ?: return@TextButton
        AppSettings.putString2(SettingKey.Language.key, picked.toString())
        (context as? Activity)?.recreate()
    }) {
        Text(LocaleText.pick("保存", "保存"))
    }
}
