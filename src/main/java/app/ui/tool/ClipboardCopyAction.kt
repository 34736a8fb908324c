/*
 * Copies the view model's current inputText to the system clipboard as a plain-text clip labelled
 * "converted". It then passes a confirmation message, given to LocaleText.localized in two script
 * variants, to ConfirmDialogState.show along with the model's toaster.
 */
package app.ui.tool

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import app.locale.LocaleText
import widget.ConfirmDialogState

import com.galterel.shufa.ui.tool.JfConvertViewModel

class ClipboardCopyAction(
    private val context: Context,
    private val viewModel: JfConvertViewModel
) {
    operator fun invoke() {
        val text = viewModel.inputText.value
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("converted", text)
        clipboard.setPrimaryClip(clip)

        ConfirmDialogState.show(
            viewModel.toaster,
            LocaleText.localized("转换结果已经拷贝到剪贴板", "轉換結果已經拷貝到剪貼板")
        )
    }
}
