package app.drawable

import actions.ActivityAction
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.drawablepainter.DrawablePainter
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.PuzzleActivity
import com.galterel.shufa.ui.tool.YtzViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import common.buffer
import common.buildZipIndex
import common.hexString
import app.locale.LocaleText.localized
import common.printGlyph
import common.readZipEntry
import components.CharItem
import components.ChoiceState
import components.Predicates
import connection.SecureConnection
import dialog.showMessageDialog
import files.BufferedFileSource
import files.ZipArchiveFileSystem
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda
import paths.toFilePath
import app.calligraphy.CalligrapherRepository
import screen.AllSingleScreenState
import support.isHanzi
import zipfs.CentralDirectoryEnd
import zipfs.ClasspathResourceFileSystem
import zipfs.ZipArchiveEntry

/**
 * kind decides both the cast applied to target and the result, so a target of the wrong type
 * throws ClassCastException. Kinds not listed here, 20 and up included, go to invokeList.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> DrawablePainterCallback(target as DrawablePainter)
            1 -> {
                val list = ArrayList<Char>()
                val zi = target as JianhuaZi
                // The first char of chs leads the list; an empty chs throws.
                list.add(zi.chs.first())
                for (c in zi.cht) {
                    var ch = c
                    // Chars of cht that fail isHanzi are dropped, except '&'.
                    if (!isHanzi(ch)) {
                        if (ch != '&') {
                            continue
                        }
                        // '&' is shown as a full-width question mark
                        ch = '\uff1f'
                    }
                    list.add(ch)
                }
                list
            }

            2 -> {
                val activity = target as AllSingleActivity
                AllSingleScreenState(activity, ActivityAction(activity, 2))
            }

            in setOf(3, 4, 5, 6, 7, 8, 9, 10, 13, 15, 16, 17) -> {
                when (kind) {
                    3 -> {
                        (target as OnBackPressedDispatcherOwner?)?.onBackPressedDispatcher?.onBackPressed()
                    }

                    4 -> (target as BrowseHistoryActivity).onBackPressedDispatcher.onBackPressed()
                    5 -> (target as CollectionActivity).onBackPressedDispatcher.onBackPressed()
                    6 -> (target as HtmlActivity).onBackPressedDispatcher.onBackPressed()
                    7 -> (target as RecommendActivity).onBackPressedDispatcher.onBackPressed()
                    8 -> with(target as VipActivity) {
                        showMessageDialog(
                            this,
                            localized("VIP会员权益", "VIP會員權益"),
                            localized(
                                """
                    1. 更多汉字同时搜索和集字 <br />
                    2. 同时多个过滤器 <br />
                    3. 所有碑帖下载，且无水印 <br />
                    4. 无广告 <br />
                    5. 墨苑所有App，目前有欧阳询、王羲之、米芾、颜真卿App，手机和Google帐号通用VIP""".trimIndent(),
                                """
                    1. 更多漢字同時搜索和集字 <br />
                    2. 同時多個過濾器 <br />
                    3. 所有碑帖下載，且無水印 <br />
                    4. 無廣告 <br />
                    5. 墨苑所有App，目前有歐陽詢、王羲之、米芾、顏真卿App，手機和Google帳號通用VIP""".trimIndent(),
                            ),
                            false,
                        )
                    }

                    9 -> {
                        (target as BaseDictViewModel).reset()
                    }

                    10 -> (target as BaseHanziViewModel).dismiss()
                    13 -> (target as PuzzleActivity).onBackPressedDispatcher.onBackPressed()
                    15 -> (target as FindbackViewModel).backAction.invoke()
                    16 -> (target as PhoneViewModel).backAction.invoke()
                    17 ->
                        @Suppress("UNCHECKED_CAST")
                        (target as (String) -> Any?).invoke("")
                }
                Unit
            }

            11 -> (target as LazyListState).firstVisibleItemIndex
            12 -> (target as CharItem).character.let { printGlyph(it, CalligrapherRepository.printFont) }
            14 -> {
                // "#" always comes first, then each distinct type in first-seen order. Types [a,
                // b, a] give ["#", "a", "b"]. The same list is passed as both ChoiceState
                // arguments.
                val list = arrayListOf("#")
                val value = (target as YtzViewModel).collections.value
                list.addAll(value.map { it.type }.distinct())
                ChoiceState(list, list)
            }

            18 -> (target as Iterable<*>).iterator()
            19 -> target
            else -> run(this::invokeList)
        }
    }

    /**
     * Kind 20 returns the peer certificates; every other kind treats target as a
     * ClasspathResourceFileSystem and lists its roots.
     */
    private fun invokeList(): List<Any?> = when {
        kind == 20 -> {
            with(target as SecureConnection) {
                // Throws when there is no handshake, and when a peer certificate is not X.509.
                handshake!!.peerCertificates().map { it as java.security.cert.X509Certificate }
            }
        }

        else -> {
            with(target as ClasspathResourceFileSystem) {
                // Class directories come back as file: URLs for the empty resource name; URLs with
                // other protocols are skipped.
                val componentRealms = Collections.list(classLoader.getResources(""))
                    .mapNotNull {
                        if (it.protocol == "file") Pair(systemFileSystem, toFilePath(File(it.toURI()))) else null
                    }
                // Each jar is found through its manifest URL, shaped like
                // jar:file:/a.jar!/META-INF/MANIFEST.MF. The text between "jar:" and "!" is the
                // jar's file URI.
                val jars = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                    .mapNotNull { url ->
                        val str = "$url"
                        if (str.startsWith("jar:file:")) {
                            val index = str.indexOf("!")
                            if (index != -1) {
                                val binaryName = str.substring("jar:".length, index)
                                val zipPath = toFilePath(File(URI.create(binaryName)))
                                val fileHandle = systemFileSystem.openReadOnly(zipPath)
                                val zipFileSystem = try {
                                    // Scan backwards for the end of central directory record
                                    var scanOffset = fileHandle.size() - 22
                                    if (scanOffset < 0L) {
                                        throw IOException("not a zip: size=${fileHandle.size()}")
                                    }
                                    // The record can end with a comment of at most 65535 bytes, so
                                    // the backward scan stops about 64 KiB before the last
                                    // possible start.
                                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                    lateinit var eocd: BufferedFileSource
                                    var diskNumber = 0
                                    var centralDirectoryDisk = 0
                                    var diskEntryCount = 0L
                                    var totalEntryCount = 0L
                                    while (true) {
                                        // Each probe opens a new source and closes it before
                                        // moving back one byte. On a match it stays open so the
                                        // fields below can be read from it.
                                        eocd = buffer(fileHandle.source(scanOffset))
                                        try {
                                            if (eocd.readIntLe() == 101010256) {
                                                // Fields are unsigned 16-bit, so the mask stops sign
                                                // extension: 0xFFFF reads as 65535, not -1.
                                                diskNumber = eocd.readShortLe().toInt() and 0xffff
                                                centralDirectoryDisk = eocd.readShortLe().toInt() and 0xffff
                                                diskEntryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                                totalEntryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                                break
                                            }
                                        } catch (e: Throwable) {
                                            eocd.close()
                                            throw e
                                        }
                                        eocd.close()
                                        scanOffset -= 1L
                                        if (scanOffset < stopOffset) {
                                            throw IOException("not a zip: end of central directory signature not found")
                                        }
                                    }
                                    var commentLength = 0
                                    var record = try {
                                        // Only single-disk archives are accepted.
                                        if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size.
                                        eocd.skip(4L)
                                        val centralDirectoryOffset = eocd.readIntLe().toLong() and 0xffffffffL
                                        commentLength = eocd.readShortLe().toInt() and 0xffff
                                        val end = CentralDirectoryEnd(diskEntryCount, centralDirectoryOffset, commentLength)
                                        // The comment is read only to consume it.
                                        eocd.readUtf8(commentLength.toLong())
                                        end
                                    } catch (e: Throwable) {
                                        eocd.close()
                                        throw e
                                    }
                                    eocd.close()

                                    // A zip64 locator, if present, points at the zip64 end record
                                    val zip64LocatorOffset = scanOffset - 20
                                    if (zip64LocatorOffset > 0L) {
                                        buffer(fileHandle.source(zip64LocatorOffset)).use { locator ->
                                            if (locator.readIntLe() == 117853008) {
                                                val zip64Disk = locator.readIntLe()
                                                val zip64RecordOffset = locator.readLongLe()
                                                // The total disk count must be exactly 1.
                                                if (locator.readIntLe() != 1 || zip64Disk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                buffer(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                                    val signature = zip64.readIntLe()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + hexString(101075792) +
                                                                " but was " + hexString(signature)
                                                        )
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields.
                                                    zip64.skip(12L)
                                                    val zip64DiskNumber = zip64.readIntLe()
                                                    val zip64CentralDirectoryDisk = zip64.readIntLe()
                                                    val zip64EntryCount = zip64.readLongLe()
                                                    if (zip64EntryCount != zip64.readLongLe() ||
                                                        zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0
                                                    ) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    // Skips the 8-byte central directory size.
                                                    zip64.skip(8L)
                                                    val zip64DirectoryOffset = zip64.readLongLe()
                                                    // Zip64 counts and offsets replace the narrower
                                                    // classic ones, which are capped in large archives.
                                                    // The comment length is kept from the classic
                                                    // record.
                                                    record = CentralDirectoryEnd(zip64EntryCount, zip64DirectoryOffset, commentLength)
                                                }
                                            }
                                        }
                                    }

                                    val entries = ArrayList<ZipArchiveEntry>()
                                    buffer(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
                                        var entryIndex = 0L
                                        val entryCount = record.entryCount
                                        while (entryIndex < entryCount) {
                                            val entry = readZipEntry(directory)
                                            // A local header at or beyond the central directory is
                                            // treated as corrupt.
                                            if (entry.offset >= record.centralDirectoryOffset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Only entries accepted by Predicates.zipEntryFilter
                                            // are indexed, but every entry is still read so the
                                            // cursor stays aligned.
                                            if (Predicates.zipEntryFilter.invoke(entry) as Boolean) {
                                                entries.add(entry)
                                            }
                                            entryIndex += 1L
                                        }
                                    }
                                    ZipArchiveFileSystem(zipPath, systemFileSystem, buildZipIndex(entries))
                                } catch (e: Throwable) {
                                    // On failure the handle is closed, and any close error is
                                    // attached as suppressed so the original exception propagates.
                                    try {
                                        fileHandle.close()
                                    } catch (closeError: Throwable) {
                                        e.addSuppressed(closeError)
                                    }
                                    throw e
                                }
                                // Once the file system is built, a failure to close is ignored.
                                try {
                                    fileHandle.close()
                                } catch (ignored: Throwable) {
                                }
                                // Every jar is mounted at the same
                                // ClasspathResourceFileSystem.rootPath.
                                Pair(zipFileSystem, ClasspathResourceFileSystem.rootPath)
                            } else {
                                null
                            }
                        } else null
                    }
                // Jar roots come before class directories in the result.
                jars + componentRealms
            }
        }
    }
}
