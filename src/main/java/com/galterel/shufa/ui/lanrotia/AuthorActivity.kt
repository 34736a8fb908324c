/*
 * Activity that hosts AuthorScreen inside the authorPage theme, with a LanrotiaViewModel built by
 * AuthorViewModelProvider. onCreate installs two AuthorActivityCallbacks as the work-click and
 * selection handlers, then asks the view model to refresh its groups.
 */
package com.galterel.shufa.ui.lanrotia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import lanrotia.AuthorActivityCallbacks
import app.lanrotia.ui.AuthorViewModelProvider
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.view.BaseComposeActivity
import style.AppStyles
import app.theme.AppTheme

class AuthorActivity : BaseComposeActivity() {
    /**
     * Created lazily on first access, which happens in onCreate.
     */
    private val viewModel by viewModels<LanrotiaViewModel>(factoryProducer = AuthorViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onClickWork = AuthorActivityCallbacks(this, 0)
        viewModel.onSelectionChange = AuthorActivityCallbacks(this, 1)
        viewModel.refreshGroups()
    }

    @Composable
    override fun ActivityContent() {
        AppTheme(style = AppStyles.authorPage) {
            AuthorScreen(viewModel)
        }
    }
}
