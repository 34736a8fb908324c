package common

import okio.BufferedSource
import java.io.IOException

/** Walks the extra fields of a zip entry header, as okio's zip reader does. */
object ZipExtras {
    /**
     * Reads [extraSize] bytes of extra fields from [source]: for each field its tag and data size go
     * to [block], which may consume part of the data; what it leaves is skipped.
     */
    @JvmStatic
    fun readExtra(source: BufferedSource, extraSize: Int, block: (Int, Long) -> Unit) {
        var remaining = extraSize.toLong()
        while (remaining != 0L) {
            if (remaining < 4) throw IOException("bad zip: truncated header in extra field")
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toLong() and 0xffff
            remaining -= 4
            if (remaining < dataSize) throw IOException("bad zip: truncated value in extra field")
            source.require(dataSize)
            val sizeBefore = source.buffer.size
            block(headerId, dataSize)
            val fieldRemaining = dataSize + source.buffer.size - sizeBefore
            when {
                fieldRemaining < 0 -> throw IOException("unsupported zip: too many bytes processed for $headerId")
                fieldRemaining > 0 -> source.buffer.skip(fieldRemaining)
            }
            remaining -= dataSize
        }
    }
}
