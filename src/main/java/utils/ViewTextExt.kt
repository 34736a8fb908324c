package utils

import android.text.Html
import android.view.View
import android.widget.TextView

/** Shows [html] (simple tags such as font colour) in this text view. */
fun TextView.setHtmlText(html: String) {
    text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

/** 显示或隐藏: VISIBLE when [visible], else GONE. */
fun View.`显示或隐藏`(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
