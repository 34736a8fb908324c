package storage

import app.resource.ToastPosition
import appcontext.AppContextHolder
import com.galterel.shufa.data.LanrotiaWork
import java.io.File

/** Files of the cropped work covers cached on the device. */
object ImageFiles {
    /**
     * The cached cover of [work] cropped at [position] for a [width] x [height] cell, under
     * cacheDir/covers (the folder is made when missing).
     */
    @JvmStatic
    fun getImageFile(work: LanrotiaWork, position: ToastPosition, width: Int, height: Int): File {
        val dir = File(AppContextHolder.appContext().cacheDir, "covers")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "${work.folder}_${position.name}_${width}x$height.png")
    }

    /** The same file, under the name SaveCroppedBitmap writes it by. */
    @JvmStatic
    fun cacheFile(work: LanrotiaWork, position: ToastPosition, width: Int, height: Int): File =
        getImageFile(work, position, width, height)
}
