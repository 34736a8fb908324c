/*
 * Handles one zip extra field per call, chosen by tag, and writes the results into refs owned by
 * the caller. Tag 0x0001 supplies 64-bit values and may appear only once. Tag 0x000a passes NTFS
 * data to the variant-0 TimestampExtraReader, and every other tag is ignored.
 */
package zip.extra

import common.ZipExtras
import okio.BufferedSource
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class Zip64ExtraReader(
    private val zip64Seen: Ref.BooleanRef,
    private val minLength: Long,
    private val uncompressedSize: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef,
    private val lastModified: Ref.ObjectRef<Any?>,
    private val lastAccess: Ref.ObjectRef<Any?>,
    private val createTime: Ref.ObjectRef<Any?>,
) : (Int, Long) -> Unit {
  override fun invoke(tag: Int, size: Long) {
    when (tag) {
      0x0001 -> {
        if (zip64Seen.element) throw IOException("bad zip: zip64 extra repeated")
        zip64Seen.element = true
        if (size < minLength) throw IOException("bad zip: zip64 extra too short")
        // Only fields that still hold the 0xffffffff marker are read, in this order, matching how
        // the zip64 field packs them.
        if (uncompressedSize.element == 0xffffffffL) uncompressedSize.element = source.readLongLe()
        if (compressedSize.element == 0xffffffffL) compressedSize.element = source.readLongLe()
        if (localHeaderOffset.element == 0xffffffffL) localHeaderOffset.element = source.readLongLe()
      }
      0x000a -> {
        if (size < 4) throw IOException("bad zip: NTFS extra too short")
        // Skips four reserved bytes before the nested NTFS attribute records.
        source.skip(4)
        ZipExtras.readExtra(source, (size - 4).toInt(), TimestampExtraReader(lastModified, source, lastAccess, createTime))
      }
      else -> Unit
    }
  }
}
