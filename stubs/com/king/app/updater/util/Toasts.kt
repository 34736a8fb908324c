// Stands in for the AppUpdater library's toast helper, which is not available here.
package com.king.app.updater.util

import android.content.Context
import android.widget.Toast

object Toasts {
    @JvmStatic
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
