package app.lanrotia.ui

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.view.compose.AppDialog
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * SingleActivity's full-screen overlay: the host of its message / confirm dialog.
 */
@Composable
fun SingleOverlayContent(activity: SingleActivity) {
    AppTheme { AppDialog(activity.viewModel.messageHost) }
}
