/*
 * Shows the jianhuazi page inside AppTheme, using the jizi background lambda as imageBg, with a
 * JhzViewModel created lazily and scoped to this activity.
 */
package com.galterel.shufa.ui.tool

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.galterel.shufa.view.BaseComposeActivity
import app.theme.AppTheme
import app.ui.tool.ComposableSingletons

class JianhuaziActivity : BaseComposeActivity() {
    val viewModel: JhzViewModel by viewModels()

    @Composable
    override fun ActivityContent() {
        AppTheme(imageBg = ComposableSingletons.jiziBackgroundLambda) {
            JianhuaZiPage()
        }
    }
}
