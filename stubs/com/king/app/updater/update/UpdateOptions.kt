// Stands in for the update configuration of the AppUpdater library (com.king.app.updater, UpdateConfig),
// which is not available here. Only the members UiActionHandler reads: the APK url, the download path and
// whether a notification is shown.
package com.king.app.updater.update

import java.io.Serializable

class UpdateOptions(
    var url: String? = null,
    var path: String? = null,
    var showNotification: Boolean = true,
) : Serializable
