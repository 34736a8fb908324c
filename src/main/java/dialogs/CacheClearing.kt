package dialogs

import androidx.compose.runtime.MutableState
import app.resource.CacheUtils
import app.ui.dashboard.ClearCacheAction
import app.ui.dashboard.LoadLanguageAction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The confirmed "clear all image caches" action of the settings page's clear-cache row (UiActionHandler
 * kind 4, built by UiEventHandler kind 12): deletes every cache directory of CacheUtils.cacheDirs, then
 * shows the new cache size in sizeState (LoadLanguageAction) and the "cache cleared" notice in the
 * page's dialog held by dialogState (ClearCacheAction).
 */
suspend fun updateStates(sizeState: MutableState<*>, dialogState: MutableState<*>) {
    for (dir in CacheUtils.cacheDirs.value as List<*>) {
        CacheUtils.deleteRecursively(dir as File?)
    }
    withContext(Dispatchers.Main) {
        LoadLanguageAction(sizeState, null).invoke(this, null)
        ClearCacheAction(dialogState, null).invoke(this, null)
    }
}
