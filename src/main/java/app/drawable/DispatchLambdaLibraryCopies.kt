package app.drawable

// Lines moved unchanged from DispatchLambda.kt: kinds that copy library internals (accompanist
// DrawablePainter callback, okhttp Handshake certificates, okio ResourceFileSystem roots). Nothing in
// the app constructs DispatchLambda with these kinds; this file is left out of the build.

import com.google.accompanist.drawablepainter.DrawablePainter
import common.buffer
import common.buildZipIndex
import common.hexString
import common.readZipEntry
import components.Predicates
import connection.SecureConnection
import files.BufferedFileSource
import files.ZipArchiveFileSystem
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import paths.toFilePath
import zipfs.CentralDirectoryEnd
import zipfs.ClasspathResourceFileSystem
import zipfs.ZipArchiveEntry

// kind 0 branch of DispatchLambda.invoke():
            0 -> DrawablePainterCallback(target as DrawablePainter)

// DispatchLambda.invokeList(), reached by kinds 20 and up:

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
