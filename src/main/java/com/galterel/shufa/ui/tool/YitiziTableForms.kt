package com.galterel.shufa.ui.tool

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.tool.YitiziTableItem
import com.galterel.shufa.data.JianhuaziCollection

/** One group of the variant table page, drawn for the page's host activity. */
@Composable
fun LazyItemScope.JianhuaziView(collection: JianhuaziCollection) {
    var context: Context = LocalContext.current
    while (context !is YitiziActivity && context is ContextWrapper) context = context.baseContext
    YitiziTableItem(collection, context as YitiziActivity)
}
