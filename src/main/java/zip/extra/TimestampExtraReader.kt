package zip.extra

import okio.BufferedSource
import java.io.IOException
import kotlin.jvm.internal.Ref

/** Reads NTFS (variant 0) and extended-timestamp (variant 1) zip extra fields into the given refs. */
internal class TimestampExtraReader private constructor(
    private val variant: Int,
    private val source: BufferedSource,
    private val lastModified: Ref.ObjectRef<Any?>,
    private val lastAccess: Ref.ObjectRef<Any?>,
    private val createTime: Ref.ObjectRef<Any?>,
) : (Int, Long) -> Unit {

  /**
   * Taking the source first selects variant 1, the extended-timestamp reader for tag 0x5455.
   */
  constructor(
      source: BufferedSource,
      lastModified: Ref.ObjectRef<Any?>,
      lastAccess: Ref.ObjectRef<Any?>,
      createTime: Ref.ObjectRef<Any?>,
  ) : this(1, source, lastModified, lastAccess, createTime)

  /**
   * Passing lastModified first, then the source, selects variant 0, the NTFS attribute reader. The
   * parameter order is all that tells it apart from the other constructor.
   */
  constructor(
      lastModified: Ref.ObjectRef<Any?>,
      source: BufferedSource,
      lastAccess: Ref.ObjectRef<Any?>,
      createTime: Ref.ObjectRef<Any?>,
  ) : this(0, source, lastModified, lastAccess, createTime)

  fun readExtraField(tag: Int, size: Long) {
    when (variant) {
      0 -> {
        if (tag != 0x0001) return
        // A repeat is only caught if lastModified starts out null.
        if (lastModified.element != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
        // Three 8-byte times in a fixed order: modified, access, create.
        if (size != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
        lastModified.element = source.readLongLe()
        lastAccess.element = source.readLongLe()
        createTime.element = source.readLongLe()
      }
      else -> {
        if (tag != 0x5455) return
        if (size < 1L) throw IOException("bad zip: extended timestamp extra too short")
        val flags = source.readByte().toInt() and 0xff
        val hasLast = (flags and 0x01) == 0x01
        val hasAccess = (flags and 0x02) == 0x02
        val hasCreate = (flags and 0x04) == 0x04
        // One flags byte plus four bytes per present timestamp.
        var expected = 1L
        if (hasLast) expected += 4
        if (hasAccess) expected += 4
        if (hasCreate) expected += 4
        // The size must cover the flags byte plus every flagged time. For example, flags 0x05 give
        // 1 + 4 + 4 = 9 bytes. Extra trailing bytes are not read here.
        if (size < expected) throw IOException("bad zip: extended timestamp extra too short")
        if (hasLast) lastModified.element = source.readIntLe()
        if (hasAccess) lastAccess.element = source.readIntLe()
        if (hasCreate) createTime.element = source.readIntLe()
      }
    }
  }

  /**
   * Lets the reader be passed where an (Int, Long) -> Unit callback is expected.
   */
  override fun invoke(tag: Int, size: Long) {
    readExtraField(tag, size)
  }
}
