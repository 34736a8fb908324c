/*
 * Coordinates per-image downloads. download either reports a stored file at once or launches
 * StartDownload, which records an ImageJob in tasks. downloadFile then resumes a .tmp file with an
 * HTTP Range request, and verifyAndMove checks its md5 and copies it into place. currentImage is
 * shared state: the download loop slows or aborts other images by their distance from it, and
 * selectNextImage moves it to the nearest unfinished job after each completion. Remote size and
 * md5 are fetched once per URL and kept in infoCache.
 */
package app.resource

import app.calligraphy.ImageType
import app.storage.ImageStorage
import app.util.getImageUrl
import app.util.md5Base64
import app.view.compose.ImageLoadCallback
import download.DownloadTask
import com.galterel.shufa.data.LanrotiaImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException
import kotlin.math.abs

class ImageDownloader(
    val lifecycleScope: CoroutineScope

) {
    /**
     * Reference point for prioritising; downloadFile compares other images' index with it, and it
     * becomes null once no ongoing task remains.
     */
    var currentImage: LanrotiaImage? = null
    /**
     * Selects the URL, local path and cache key for downloads and HEAD requests.
     */
    @JvmField var imageType: ImageType = ImageType.JpgCompressed
    /**
     * One entry per image; StartDownload adds entries, downloadFile and verifyAndMove set
     * Finished, and TerminateAll clears the map.
     */
    val tasks: HashMap<LanrotiaImage, ImageJob> = HashMap()


    /**
     * Stores the result under the URL for the current imageType, so StartDownload skips the HEAD
     * request the next time.
     */
    suspend fun fetchFileInfo(image: LanrotiaImage): ImageInfo {
        // head
        return withContext(Dispatchers.IO, FetchHeadInfo(this, image)).also {
            infoCache[getImageUrl(image, imageType)] = it
        }
    }


    companion object {


        val lazyTask by lazy { Any() }

        /** The local file of an image (the viewers check it before and after downloading). */
        @JvmStatic
        fun localFile(image: LanrotiaImage, type: ImageType): File = ImageStorage.getImagePath(image, type)

        /**
         * Blocking download into <path>.tmp that resumes from the temp file's length. Example:
         * size 500000 with a 200000-byte temp file sends Range "bytes=200000-500000" and first
         * passes (200000, 500000) to callback.c; a temp file of exactly 500000 bytes skips the
         * network and goes straight to verifyAndMove; a longer one is emptied and the download
         * restarts at 0.
         */
        @JvmStatic
        @Throws(IOException::class, InterruptedException::class)
        fun downloadFile(
            downloader: ImageDownloader,
            image: LanrotiaImage,
            info: ImageInfo,
            callback: ImageLoadCallback
        ) {
            val tasks = downloader.tasks
            val type = downloader.imageType
            val path = ImageStorage.getImagePath(image, type)
            val tempFile = File(path.absolutePath + ".tmp")


            var outputStream: FileOutputStream? = null
            var inputStream: InputStream? = null
            var bufferedInputStream: BufferedInputStream? = null
            var connection: HttpURLConnection? = null
            try {
                // verifyAndMove refuses an existing destination, so the old final file is removed
                // first.
                if (path.exists()) {
                    path.delete()
                }
                var bytesRead: Long
                var hasDownloaded = 0L
                val size = info.size
                if (!tempFile.exists()) {
                    tempFile.parentFile?.mkdirs()
                    tempFile.createNewFile()
                }
                hasDownloaded = tempFile.length()
                if (hasDownloaded > size) {
                    tempFile.delete()
                    tempFile.createNewFile()
                    hasDownloaded = 0
                } else if (hasDownloaded == size) {
                    verifyAndMove(downloader, tempFile, info, path, callback, image)
                    return
                } else if (hasDownloaded != 0L) {
                    callback.c(hasDownloaded, size)
                }

                // Append mode keeps the bytes already on disk, matching the Range offset.
                outputStream = FileOutputStream(tempFile, true)
                connection =
                    (URL(getImageUrl(
                        image,
                        downloader.imageType
                    )).openConnection() as HttpURLConnection).also {
                        it.requestMethod = "GET"
                        it.setRequestProperty("Range", "bytes=$hasDownloaded-$size")
                        it.useCaches = false
                        it.connect()
                        inputStream = it.inputStream
                    }
                bufferedInputStream = BufferedInputStream(inputStream, 128 * 1024)
                var lastPercent: Long = hasDownloaded
                val buffer = ByteArray(64 * 1024)
                while (bufferedInputStream.read(buffer, 0, buffer.size).also { bytesRead = it.toLong() } > 0) {
                    outputStream.write(buffer, 0, bytesRead.toInt())
                    hasDownloaded += bytesRead
                    // report progress for every chunk below 1 MB, afterwards only every 70 KB
                    if (hasDownloaded < 1024 * 1024
                        || abs(hasDownloaded - lastPercent) >= 70 * 1024
                    ) {
                        lastPercent = hasDownloaded
                        println("[" + Thread.currentThread().name + "] " + image.fileName + " read: " + hasDownloaded * 1.0 / size)
                        callback.c(hasDownloaded, size)
                    }

                    // quit if force terminated
                    val tsk = tasks[image]
                    // TerminateAll sets ForceTerminated, and this check after every chunk is how
                    // the blocking loop sees it.
                    if (tsk != null && tsk.status == DownloadStatus.ForceTerminated) {
                        throw RuntimeException("force terminate ${image.index}")
                    }
                    // While another image is current, this one sleeps 100 ms per chunk, and it
                    // stops when more than two indices away: with current index 10, image 6
                    // (distance 4) aborts and image 8 (distance 2) only slows.
                    downloader.currentImage.let {
                        if (it != null && image != it) {
                            if (abs(it.index - image.index) > 2) {
                                // too far from current
                                throw AppException("Far from current image, ${image.index} terminate download")
                            }
                            Thread.sleep(100)
                        }
                    }
                }
                outputStream.flush()
                // Passes the final total even when the throttle skipped the last chunk.
                callback.c(hasDownloaded, size)
                verifyAndMove(downloader, tempFile, info, path, callback, image)
            } catch (e: AppException) {
                // do nothing
            } finally {
                connection?.disconnect()
                try {
                    outputStream?.flush()
                    outputStream?.close()
                    bufferedInputStream?.close()
                    inputStream?.close()
                } catch (e: Exception) {
                    println(e)
                }
                // Runs after success, an AppException abort or any other exception; an aborted
                // .tmp file is left on disk so a later call resumes from it.
                tasks[image]?.setStatus(DownloadStatus.Finished)
            }
        }

        /**
         * With no content-md5 header the check is skipped. A mismatch, or an error while hashing,
         * deletes the temp file and throws, so the next attempt starts from zero. On success the
         * file is copied to dest, the source deleted, the task marked Finished and currentImage
         * advanced.
         */
        @Throws(IOException::class)
        fun verifyAndMove(
            downloader: ImageDownloader,
            source: File,
            info: ImageInfo,
            dest: File,
            callback: ImageLoadCallback,
            image: LanrotiaImage,
        ) {
            // 先check md5
            val md5Base64 = info.contentMd5
            var md5Verified: Boolean = if (md5Base64 == null) {
                true
            } else {
                try {
                    val stream = FileInputStream(source)
                    val s = md5Base64(stream)
                    stream.close()
                    md5Base64 == s
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    false
                }
            }
            if (!md5Verified) {
                source.delete()
                throw RuntimeException("md5 not match")
            } else if (!source.exists()) {
                throw NoSuchFileException(source, null, "The source file doesn't exist.")
            }
            if (dest.exists()) {
                throw FileAlreadyExistsException(
                    source,
                    dest,
                    "The destination file already exists."
                )
            }
            // A directory source only gets an empty directory created at dest; its contents are
            // not copied.
            if (!source.isDirectory) {
                dest.parentFile?.mkdirs()
                source.copyTo(dest)
            } else {
                if (!dest.mkdirs()) {
                    throw FileSystemException(
                        source,
                        dest,
                        "Failed to create target directory."
                    )
                }
            }
            source.delete()
            callback.a(dest)
            downloader.tasks[image]?.setStatus(DownloadStatus.Finished)
            downloader.selectNextImage()
        }


        /**
         * Keyed by image URL (PDF pages and work images share ids, and each image type is its own
         * file), shared by every ImageDownloader and never cleared.
         */
        val infoCache: HashMap<String, ImageInfo> = HashMap<String, ImageInfo>()

    }

    /**
     * A stored file is passed to cb.a, and for the current image currentImage advances. Otherwise
     * the image becomes current when requested as current or when none is set, and StartDownload
     * runs in lifecycleScope.
     */
    fun download(request: DownloadTask, isCurrent: Boolean) {
        val type = imageType
        val image = request.image
        val path = ImageStorage.getImagePath(image, type)
        val exists = path.exists()
        val cb: ImageLoadCallback = request
        if (exists) {
            tasks[image]?.setStatus(DownloadStatus.Finished)
            cb.a(path)
            if (isCurrent) {
                selectNextImage()
            }
            return
        }
        if (isCurrent || currentImage == null) {
            currentImage = image
        }
        lifecycleScope.launch(block = StartDownload(image, this, cb))
    }


    /**
     * Ongoing means an active job whose status is not Finished; with none left, currentImage is
     * cleared. Example: current index 5 and ongoing indices 3, 7 and 9 give distances 2, 2 and 4;
     * distance 2 wins, and of 3 and 7 the image the HashMap iterates first is chosen. The current
     * image, if still ongoing, wins at distance 0.
     */
    fun selectNextImage() {
        if (currentImage == null) return
        val ongoingTasks = tasks.filter {
            it.value.job.isActive && it.value.status != DownloadStatus.Finished
        }
        if (ongoingTasks.isEmpty()) {
            currentImage = null
            return
        }
        // pick the ongoing image closest to the current one
        val min = ongoingTasks.keys.groupBy({
            abs(it.index - currentImage!!.index)
        }, {
            it
        }).mapValues { it.value[0] }.toSortedMap().values.first()

        currentImage = min
    }
}
