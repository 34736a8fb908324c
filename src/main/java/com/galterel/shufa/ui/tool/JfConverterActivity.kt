/*
 * Shows the simplified/traditional converter page in AppTheme, with a JfConvertViewModel scoped to
 * this activity.
 */
package com.galterel.shufa.ui.tool

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.galterel.shufa.view.BaseComposeActivity
import app.theme.AppTheme

class JfConverterActivity : BaseComposeActivity() {

    val viewModel: JfConvertViewModel by viewModels()

    @Composable
    override fun ActivityContent() {
        AppTheme {
            JianfanContent()
        }
    }
}
