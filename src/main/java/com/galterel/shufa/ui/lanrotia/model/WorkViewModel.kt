/*
 * Backs the work viewer. loadImages wraps each page image in a download holder tied to one shared
 * ImageDownloader, and pages are read back by index through getImage and its aliases. currentPage
 * drives updateCopyInfo, which builds the correction-report text from the shown image and opens
 * its dialog. terminate detaches the holders' callbacks, launches TerminateAll on the downloader
 * and empties the list.
 */
package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.resource.ImageDownloader
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import download.DownloadTask as BeitieImageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.resource.TerminateAll
import app.locale.LocaleText
import app.lanrotia.ui.FullscreenState
import app.calligraphy.AppSettings
import util.findWork
import app.calligraphy.Calligrapher
import app.ui.tool.SelectorLambda

class WorkViewModel : BaseDrawViewModel() {
    override fun getHistorySource(): HistorySource = HistorySource.BrowseLanrotia
    /**
     * Created on first access with viewModelScope passed in; loadImages hands this single instance
     * to every holder.
     */
    val processor: ImageDownloader by lazy { ImageDownloader(viewModelScope) }
    val images = ArrayList<BeitieImageHolder>()

    val isBusy = mutableStateOf(false)
    val selectedIndex = mutableIntStateOf(-1)
    val currentPage = mutableIntStateOf(0) // 记录当前显示的页
    val fullscreenMode = MutableLiveData(FullscreenState.ExitFullscreen)
    var onImageClick: (Int) -> Unit = {}
    /** Shows the current page (menu action 0). */
    fun onImageClick() = onImageClick(currentPage.intValue)
    /** Refreshes the page-text panel after a page or setting change. */
    var visibility: () -> Unit = {}
    var onMenuItemClick: () -> Unit = {}
    val isExpanded = mutableStateOf(false)
    /** Text prefilled into the error report (勘误) and whether its dialog shows. */
    val sourceItemText = mutableStateOf("")
    val showFeedbackDialog = mutableStateOf(false)
    @JvmField val confirmDialog = messageHost
    var onFullscreenToggle: () -> Unit = {}

    /**
     * Callbacks are replaced with no-ops first, so holders still downloading stop reporting to the
     * screen. images is then cleared without waiting for the launched TerminateAll block to run.
     */
    fun terminate() {
        for (image in images) {
            image.onProgress = {}
            image.onFileLoaded = {}
            image.onError = {}
        }
        val loader = processor
        println("terminate start")
        loader.lifecycleScope.launch(
            Dispatchers.Main,
            block = TerminateAll(loader)
        )
        images.clear()
    }

    companion object {
        @JvmField
        val showThumbnailBar = mutableStateOf(AppSettings.getBoolean2("showThumbnailBar", true))
    }

    fun getFileManager(): ImageDownloader = processor

    /**
     * index must lie in 0 until images.size, or an IndexOutOfBoundsException is thrown; getPage
     * and itemAt follow the same rule.
     */
    fun getImage(index: Int): BeitieImageHolder = images[index]

    fun getPage(index: Int): BeitieImageHolder = getImage(index)

    fun itemAt(index: Int): BeitieImageHolder = getImage(index)

    /** Stops the downloads when the viewer closes. */
    fun release() = terminate()

    fun loadImages(data: List<LanrotiaImage>) {
        // Previous holders are replaced. Each holder reports to the shared processor, and index i
        // matches data[i].
        images.clear()
        data.forEach {
            images.add(BeitieImageHolder(it, processor))
        }
    }

    fun updateCopyInfo() {
        // Example: an image with id 12 and index 3, whose work's folder is a, gives the picked
        // prefix followed by 12-a-3 and a newline.
        val image = getImage(currentPage.intValue).image
        sourceItemText.value =
            "${LocaleText.pick("[勘误]", "[勘誤]")}${image.id}-${image.findWork().folder}-${image.index}" + "\n"
        showFeedbackDialog.value = true
    }
}
