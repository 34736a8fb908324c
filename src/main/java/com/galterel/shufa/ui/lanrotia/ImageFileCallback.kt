/*
 * File-received callback that ignores the file and rebinds the holder's image from the download
 * task.
 */
package com.galterel.shufa.ui.lanrotia

import download.DownloadTask
import java.io.File

class ImageFileCallback(
    private val holder: WorkActivity.ImageViewHolder,
    private val state: DownloadTask
) : (File) -> Unit {
    override fun invoke(it: File) {
        holder.bindImage(state)
    }
}
