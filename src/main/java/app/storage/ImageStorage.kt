package app.storage

import app.calligraphy.ImageType
import app.resource.ResourceProvider
import app.util.imagePath
import com.galterel.shufa.data.LanrotiaImage
import java.io.File

/** Where downloaded work and PDF page images are kept on the device. */
object ImageStorage {
    /** filesDir/lanrotia_images, made when missing. */
    @JvmStatic
    fun imageDir(): File = ResourceProvider.LANROTIA_IMAGE_DIR.invoke() as File

    /** The local file of the [type] variant of [image]: its server path below [imageDir]. */
    @JvmStatic
    fun getImagePath(image: LanrotiaImage, type: ImageType): File = File(imageDir(), image.imagePath(type))
}
