package dialog

import android.app.AlertDialog
import android.content.Context
import androidx.core.text.HtmlCompat

/**
 * A plain message dialog over [context]: [message] may hold HTML line breaks (`<br />`), the only
 * button is OK unless [showCancel] adds a cancel button; both just close the dialog.
 */
fun showMessageDialog(context: Context, title: String, message: String, showCancel: Boolean) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .setPositiveButton(android.R.string.ok, null)
    if (showCancel) builder.setNegativeButton(android.R.string.cancel, null)
    builder.show()
}
