// Stands in for the AppUpdater library's download service (com.king.app.updater.service.DownloadService),
// which is not available here. It downloads nothing: it tells the user that the update can't be downloaded on
// this host and stops.
package com.king.app.updater.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.king.app.updater.util.Toasts

class DownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder {
        reportUnavailable()
        return Binder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        reportUnavailable()
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private fun reportUnavailable() {
        Toasts.show(this, "\u65e0\u6cd5\u5728\u6b64\u4e3b\u673a\u4e0a\u4e0b\u8f7d\u66f4\u65b0")
    }
}
