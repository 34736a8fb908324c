package com.galterel.shufa.ui.lanrotia

import download.DownloadTask

/** Starts the page download again after a failure (tap on the red retry text). */
fun retryDownload(activity: WorkActivity, task: DownloadTask) {
    task.retry()
}
