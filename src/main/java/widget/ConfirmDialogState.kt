package widget

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import app.resource.UiHelper
import app.view.compose.ProcessCacheBucket
import com.galterel.shufa.data.LanrotiaWork
import app.locale.LocaleText.pick as text

/**
 * Confirm dialog state.
 * Allows showing a simple message dialog with custom title/message
 * and optional OK / Cancel actions.
 */
class ConfirmDialogState() {
    /**
     * A dialog prepared in one go, to be passed to [Companion.show]. The plain callbacks run when
     * the matching button is pressed, after the dialog has been hidden.
     */
    constructor(
        title: String,
        message: String? = null,
        okTitle: String = UiHelper.localize("ok"),
        cancelTitle: String? = UiHelper.localize("cancel"),
        onOk: () -> Any? = {},
        onCancel: () -> Any? = {},
    ) : this() {
        this.title = title
        this.message = message
        this.okTitle = okTitle
        this.cancelTitle = cancelTitle
        this.onOk = { it.dismiss(); onOk() }
        this.onCancel = { it.dismiss(); onCancel() }
    }

    val visible = mutableStateOf(false)
    var title: String = ""
    var message: String? = null
    var okTitle: String = ""
    var cancelTitle: String? = null
    /**
     * These handlers apply only until show() runs. show() replaces them with the dismiss actions
     * unless other handlers are passed.
     */
    var onOk: (ConfirmDialogState) -> Unit = DismissOkAction
    var onExtra: (() -> Any?)? = null
    var onCancel: (ConfirmDialogState) -> Unit = DismissCancelAction
    var isHtml: Boolean = false
    var msgAlignment: Alignment.Horizontal = Alignment.CenterHorizontally

    fun show(
        message: String? = null,
        title: String = UiHelper.localize("info"),
        cancelTitle: String? = null,
        okTitle: String = UiHelper.localize("ok"),
        msgAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        onExtra: (() -> Any?)? = null,
        isHtml: Boolean = false,
        onCancel: (ConfirmDialogState) -> Any? = DismissCancelAction,
        onOk: (ConfirmDialogState) -> Any? = DismissOkAction,
    ) {
        this.title = title
        this.message = message
        this.okTitle = okTitle
        this.cancelTitle = cancelTitle
        // onExtra runs after whichever button closes the dialog.
        this.onOk = { state -> onOk(state); onExtra?.invoke() }
        this.onExtra = onExtra
        this.onCancel = { state -> onCancel(state); onExtra?.invoke() }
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

    /** Text of the confirm button. */
    val buttonOKText: String get() = okTitle

    /** Text of the cancel button; only shown when [cancelTitle] is set. */
    val buttonCancelText: String get() = cancelTitle ?: UiHelper.localize("cancel")

    /** A VIP-limit message: offers the VIP page, see [showVipPrompt]. */
    fun show(context: Context, message: String) = showVipPrompt(context, message)

    /** Marks [bucket] as held open by this dialog while it is visible. */
    fun registerOpenCacheBucket(bucket: ProcessCacheBucket, tag: Any?) = bucket.open(this, tag)

    fun closeCacheBucket(bucket: ProcessCacheBucket) = bucket.close(this)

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

    companion object {
        /**
         * Shows [dialog] with the given texts and actions. A null argument, or a set bit in
         * [mask] (bit 0 for message, bit 1 for title and so on up to bit 8 for onOk), keeps the
         * default of the member [show].
         */
        @JvmStatic
        fun show(
            dialog: ConfirmDialogState,
            message: String? = null,
            title: String? = null,
            cancelTitle: String? = null,
            okTitle: String? = null,
            msgAlignment: Alignment.Horizontal? = null,
            onExtra: (() -> Any?)? = null,
            isHtml: Boolean = false,
            onCancel: ((ConfirmDialogState) -> Any?)? = null,
            onOk: ((ConfirmDialogState) -> Any?)? = null,
            mask: Int = 0,
        ) {
            fun <T> arg(bit: Int, value: T?): T? = if (mask and (1 shl bit) != 0) null else value
            dialog.show(
                message = arg(0, message),
                title = arg(1, title) ?: UiHelper.localize("info"),
                cancelTitle = arg(2, cancelTitle),
                okTitle = arg(3, okTitle) ?: UiHelper.localize("ok"),
                msgAlignment = arg(4, msgAlignment) ?: Alignment.CenterHorizontally,
                onExtra = arg(5, onExtra),
                isHtml = arg(6, isHtml) ?: false,
                onCancel = arg(7, onCancel) ?: DismissCancelAction,
                onOk = arg(8, onOk) ?: DismissOkAction,
            )
        }

        /** Shows [dialog] with the texts and actions prepared in [content]. */
        @JvmStatic
        fun show(dialog: ConfirmDialogState, content: ConfirmDialogState) {
            dialog.show(
                message = content.message,
                title = content.title,
                cancelTitle = content.cancelTitle,
                okTitle = content.okTitle,
                msgAlignment = content.msgAlignment,
                isHtml = content.isHtml,
                onCancel = content.onCancel,
                onOk = content.onOk,
            )
        }
    }
}
