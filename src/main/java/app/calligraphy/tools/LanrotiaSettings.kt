/*
 * Keeps app-wide Compose state for image scaling, rotation, grid analysis mode and the centroid
 * option, each read from AppSettings when the object is first used. resetCentroidSetting writes
 * AppSettings and the matching state together so stored and shown values agree, and
 * findMiGridColor picks a grid colour for a folder's bitmap.
 */
package app.calligraphy.tools

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.calligraphy.AppSettings
import app.calligraphy.GridMode
import app.calligraphy.CalligrapherRepository
import app.drawable.ColorPalette
import com.galterel.shufa.data.LanrotiaWork

object LanrotiaSettings {

    @JvmField val imageScale = mutableStateOf(AppSettings.getBoolean2("imageScale", false))
    val pendingFlag = mutableStateOf(false)

    val homeRotate = mutableStateOf(AppSettings.getBoolean2("homeRotate", true))

    val singleRotate = mutableStateOf(AppSettings.getBoolean2("singleRotate", true))
    /**
     * The stored key must name a GridMode constant, or setting up the object fails.
     */
    val singleAnalyzeMode =
        mutableStateOf(GridMode.valueOf(AppSettings.getString2("singleAnalyzeKey", GridMode.Original.toString())!!))
    @JvmField val singleCentroidMi = mutableStateOf(AppSettings.getBoolean2("singleCentroidMi", false))
    val mappedTable by lazy(ColorPalette.t)
    val mappedSet by lazy(ColorPalette.s)

    // Colour from the first MiGridPlus filter registered for the folder; otherwise the work's own grid colour, then black.
    @JvmStatic fun findMiGridColor(bitmap: Bitmap, folder: String): Int {
        // This is null when there is no MiGridPlus map or no entry for this folder has filters.
        val target = mappedSet[ContextAction.MiGridPlus]?.entries?.find { it.key == folder && it.value.isNotEmpty() }
        // Only the first filter is applied. A filter that is not a ParamFilterOp leaves the result
        // null, so the fallbacks below are used.
        val filtered: Bitmap? = target
            ?.let { (_, list) -> list.first().let { it.param to it.filter } }
            ?.let { (params, filter) -> if (params != null) (filter as? ParamFilterOp)?.addFilter(bitmap, params) else (filter as? ParamFilterOp)?.addFilter(bitmap, null) }
        return filtered?.let(BitmapConverter::extractColor) ?: CalligrapherRepository.works().find { it.folder == folder }?.miGridColor() ?: Color.Black.toArgb()
    }

    @JvmStatic fun resetCentroidSetting() {
        // This tests the stored flag, not the state. Only when the flag is true are the centroid
        // flag and the analyze mode both reset.
        if (AppSettings.getBoolean2("singleCentroidMi", false)) {
            AppSettings.putBoolean2("singleCentroidMi", false)
            singleCentroidMi.value = false
            AppSettings.putString2("singleAnalyzeKey", GridMode.Original.toString())
            singleAnalyzeMode.value = GridMode.Original
        }
    }
}
