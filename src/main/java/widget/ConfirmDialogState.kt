package widget

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import app.home.actions.HomeActions
import app.resource.UiHelper
import com.galterel.shufa.data.LanrotiaWork
import util.text

/**
 * Confirm dialog state.
 * Allows showing a simple message dialog with custom title/message
 * and optional OK / Cancel actions.
 */
class ConfirmDialogState {
    val visible = mutableStateOf(false)
    var title: String = ""
    var message: String? = null
    var okTitle: String = ""
    var cancelTitle: String? = null
    /**
     * These handlers apply only until show() runs. show() replaces them with the dismiss actions
     * unless other handlers are passed.
     */
    var onOk: (ConfirmDialogState) -> Unit = HomeActions.ignoreItem7
    var onExtra: (() -> Unit)? = null
    var onCancel: (ConfirmDialogState) -> Unit = HomeActions.ignoreItem6
    var isHtml: Boolean = false
    var msgAlignment: Alignment.Horizontal = Alignment.CenterHorizontally

    fun show(
        message: String? = null,
        title: String = UiHelper.localize("info"),
        cancelTitle: String? = null,
        okTitle: String = UiHelper.localize("ok"),
        msgAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        onExtra: (() -> Unit)? = null,
        isHtml: Boolean = false,
        onCancel: (ConfirmDialogState) -> Unit = DismissCancelAction,
        onOk: (ConfirmDialogState) -> Unit = DismissOkAction,
    ) {
        this.title = title
        this.message = message
        this.okTitle = okTitle
        this.cancelTitle = cancelTitle
        this.onOk = onOk
        this.onExtra = onExtra
        this.onCancel = onCancel
        // When a message is given, HTML detection on its text overrides the isHtml argument. The
        // argument only counts for a null message.
        this.isHtml = if (message != null) UiHelper.containsHtml(message) else isHtml
        this.msgAlignment = msgAlignment
        // Set last so that every plain field already holds the new values when the visible state
        // change triggers a redraw.
        visible.value = true
    }

    fun dismiss() {
        visible.value = false
    }

    fun showVipPrompt(context: Context, msg: String) {
        val msg = msg + text("，是否开通VIP继续？", "，是否開通VIP繼續？")
        val okTitle = UiHelper.localize("buy_vip")
        // Confirming runs FilterEntry kind 0, which opens the VIP page and then dismisses the
        // dialog.
        show(message = msg, title = "VIP功能", cancelTitle = UiHelper.localize("cancel"), okTitle = okTitle, onOk = FilterEntry(context, 0))
    }

    fun showLanrotiaVipPrompt(context: Context, work: LanrotiaWork) {
        val msg = "【${work.chineseFolder()}】" + text("为VIP碑帖", "為VIP碑帖")
        val okTitle = UiHelper.localize("buy_vip")
        show(message = msg, title = "VIP碑帖", cancelTitle = UiHelper.localize("cancel"), okTitle = okTitle, onOk = FilterEntry(context, 1))
    }
}
