/*
 * Opens one settings page, chosen by a SettingKey name in the intent extras and defaulting to
 * Home. On a locale change it closes itself when that page is SelectLanguage.
 */
package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable

import com.galterel.shufa.view.BaseComposeActivity

import dashboard.DashboardColors
import app.ui.dashboard.SettingKey

import app.theme.AppTheme

import app.view.compose.ActionReceiver

class SettingsActivity : BaseComposeActivity() {
    lateinit var page: SettingKey

    init {
        localeChangeReceiver = ActionReceiver {
            // Without extras the left side becomes the string "null", which never matches, so the
            // activity stays open.
            if (intent.extras?.getString(SettingKey::class.simpleName!!, SettingKey.Home.toString())
                    .toString() == SettingKey.SelectLanguage.toString()
            ) {
                finish()
            }
        }
    }

    @Composable
    override fun ActivityContent() {
        AppTheme(
            surfaceColor = DashboardColors.settingsSurface
        ) {
            SettingsScreenContent(pageKey = page)
        }
    }


    override fun onBeforeContent() {

        val pageString: String = intent.extras!!.getString(
            SettingKey::class.simpleName,
            SettingKey.Home.toString()
        )

        // valueOf throws IllegalArgumentException for a name that is not a SettingKey constant.
        page = SettingKey.valueOf(pageString)
    }

}
