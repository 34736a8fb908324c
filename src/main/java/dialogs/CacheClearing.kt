package dialogs

import androidx.compose.runtime.MutableState
import app.resource.CacheUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The confirmed "clear all image caches" action (UiActionHandler kind 4, built by the work screen's
 * menu): deletes every cache directory of CacheUtils.cacheDirs, then closes the menu held in
 * menuState. dialogState is the confirm dialog the action came from (already dismissed).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun updateStates(menuState: MutableState<*>, dialogState: MutableState<*>) {
    for (dir in CacheUtils.cacheDirs.value as List<*>) {
        CacheUtils.deleteRecursively(dir as File?)
    }
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        (menuState as MutableState<Boolean>).value = false
    }
}
