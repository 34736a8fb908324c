package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import lanrotia.LanrotiaRepository
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import image.BeitieImageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loader.ScriptType
import app.resource.TerminateAll
import app.locale.LocaleText
import app.lanrotia.ui.FullscreenState
import app.calligraphy.AppSettings
import util.findWork
import app.calligraphy.Calligrapher
import app.ui.tool.SelectorLambda

class WorkViewModel : BaseDrawViewModel() {
    override fun getHistorySource(): HistorySource = HistorySource.BrowseLanrotia
    private val processor = lazy(LanrotiaRepository(this, 0))
    val images = ArrayList<BeitieImageHolder>()

    val isBusy = mutableStateOf(false)
    val selectedIndex = mutableIntStateOf(-1)
    val currentPage = mutableIntStateOf(0) // 记录当前显示的页
    val fullscreenMode = MutableLiveData(FullscreenState.ExitFullscreen)
    var onImageClick: () -> Unit = {}
    var onFullscreenToggle: () -> Unit = {}

    fun terminate() {
        // Holders are reset before the list is cleared, while they are still reachable.
        for (image in images) {
            image.calligrapherColor = Calligrapher.defaultColor
            image.selector = SelectorLambda.fileIgnorer
            image.ignorer = SelectorLambda.stringIgnorer
        }
        val loader = getProcessor()
        println("terminate start")
        // Dispatchers.Main posts the block instead of running it inline, so on the main thread
        // TerminateAll starts after images below is cleared.
        loader.lifecycleScope.launch(
            Dispatchers.Main,
            block = TerminateAll(loader, null)
        )
        images.clear()
    }

    companion object {
        @JvmField
        val showThumbnailBar = mutableStateOf(AppSettings.getBoolean2("showThumbnailBar", true))
    }

    fun getProcessor(): ScriptType = processor.value as ScriptType

    fun getImage(index: Int): BeitieImageHolder = images[index]

    fun loadImages(data: List<LanrotiaImage>) {
        // Previous holders are replaced. Each holder gets its own LanrotiaRepository, not the shared
        // processor, and index i matches data[i].
        images.clear()
        data.forEach {
            val processor = LanrotiaRepository(this, 1)
            images.add(BeitieImageHolder(it, processor))
        }
    }

    fun updateCopyInfo() {
        // currentPage must index a loaded image, or this throws IndexOutOfBoundsException. The
        // resulting text looks like "[label]id-folder-index" followed by a newline.
        val image = getImage(currentPage.intValue).image
        sourceItemText.value =
            "${LocaleText.pick("[勘误]", "[勘誤]")}${image.id}-${image.findWork().folder}-${image.index}" + "\n"
        showFeedbackDialog.value = true
    }
}
