package utils

import android.view.View
import android.widget.TextView
import app.resource.UiHelper

/** VISIBLE when [visible], else GONE (UiHelper.setVisible). */
fun View.setVisible(visible: Boolean) = UiHelper.setVisible(this, visible)

/** Shows [html] (simple tags such as font colour) in this text view. */
fun TextView.setHtml(html: String) = setHtmlText(html)
