/*
 * Force-stops every active download job, then clears the tasks map, inactive entries included.
 */
package app.resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin

class TerminateAll(val manager: ImageDownloader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (it in manager.tasks.values) {
            if (it.job.isActive) {
                // downloadFile checks this status after every chunk and throws, because its
                // blocking loop does not react to cancellation.
                it.setStatus(DownloadStatus.ForceTerminated)
                println("terminate $it")
                it.job.cancelAndJoin()
            }
        }
        println("terminate end")
        manager.tasks.clear()
    }
}
