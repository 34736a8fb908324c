package app.lanrotia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.calligraphy.WorkMedium
import app.resource.ToastPosition
import com.galterel.shufa.data.LanrotiaWork
import storage.ImageFiles
import image.thumbnailOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/** The work cover cells of the works lists: crop placement, cached cover and the match header. */
object LanrotiaImageCard {
    /**
     * Where a cover is cropped when its aspect differs from the cell: handscrolls and albums (帖)
     * read from the right, so their crop keeps the top right; other works keep the top centre.
     */
    @JvmStatic
    fun folderPosition(work: LanrotiaWork): ToastPosition =
        if (work.type == WorkMedium.Tie) ToastPosition.TopRight else ToastPosition.Top

    /** The cover to show in a [width] x [height] cell: the cached crop when saved, else the cover thumbnail. */
    @JvmStatic
    fun resolveImage(work: LanrotiaWork, width: Int, height: Int): Any {
        val file = ImageFiles.getImageFile(work, folderPosition(work), width, height)
        return if (file.exists()) file else thumbnailOf(work)
    }

    /**
     * Compiled form of the header of one work in the image search results: the work's name with
     * the number of matching images; a click folds the images ([collapse]). Bit 3 of [defaults]
     * marks [height] as left out (36 dp).
     */
    @Suppress("UNUSED_PARAMETER")
    fun matchHeader(work: LanrotiaWork, count: Int, collapse: MutableState<*>, height: Float, composer: Composer, changed: Int, defaults: Int) {
        val h = if (defaults and 8 != 0) 36f else height
        composeWith(composer) { lanrotiaHeaderView(work, count, collapse, h) }
    }

    /**
     * Compiled form of the overlay list of a works page's entries (ScreenLambda kinds 0 and 1):
     * the works among [entries], one block item each, in a scrolling column over the surface.
     */
    @Suppress("UNUSED_PARAMETER")
    fun entryList(model: BaseLanrotiaViewModel, entries: List<*>, composer: Composer, changed: Int) = composeWith(composer) {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).verticalScroll(rememberScrollState())) {
            entries.filterIsInstance<LanrotiaWork>().forEach { work ->
                with(WorkItemContent.Companion) { blockItem(model, work) }
            }
        }
    }
}

/** The works a works page lists (its entries), as ScreenLambda kinds 0 and 1 read them. */
val BaseLanrotiaViewModel.entries: MutableState<List<LanrotiaWork>> get() = works
