// Stands in for the AppUpdater library's entry class (com.king.app.updater.AppUpdater), which is not available
// here. It holds what UiActionHandler kind 0 reads (config, appContext, callback, httpManager, serviceConnection);
// it downloads nothing: DownloadService reports that the update can't be downloaded on this host.
package com.king.app.updater.core

import android.content.Context
import android.content.ServiceConnection
import com.king.app.updater.update.UpdateOptions

class Updater(context: Context, url: String) {
    val appContext: Context = context.applicationContext ?: context
    val config: UpdateOptions? = UpdateOptions(url = url)
    var callback: Any? = null
    var httpManager: Any? = null
    var serviceConnection: ServiceConnection? = null
}
