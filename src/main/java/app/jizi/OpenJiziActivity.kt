package app.jizi

import android.content.Context
import app.ui.tool.openJiziActivity

/** Plain-function form of Context.openJiziActivity, as app.lanrotia.ui.ActionLambda (kind 10) calls it. */
fun openJiziActivity(context: Context, text: String) = context.openJiziActivity(text)
