// Stands in for the AppUpdater library's service connection (bound to DownloadService when a callback or
// HTTP manager is set), which is not available here. The stand-in service downloads nothing, so the
// connection only unbinds itself once connected.
package com.king.app.updater.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.king.app.updater.core.Updater

class UpdateServiceConnection(private val updater: Updater, private val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        updater.appContext.unbindService(this)
        updater.serviceConnection = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        updater.serviceConnection = null
    }
}
