// Stands in for the AppUpdater library's log helper (its log tag), which is not available here.
package com.king.app.updater.logging

object Logs {
    @JvmStatic
    fun tag(): String = "AppUpdater"
}
