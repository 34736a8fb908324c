/*
 * Callback for a finished file load that binds the holder to its page again; the loaded File is
 * not read.
 */
package com.galterel.shufa.ui.article

import java.io.File
import download.DownloadTask as UnitValue

class OnFileLoaded(private val holder: PdfActivity.ImageViewHolder, private val page: UnitValue) : (File) -> Unit {

    override operator fun invoke(it: File) {
        holder.bind(page)
    }
}
