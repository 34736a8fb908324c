/*
 * Room entity for a saved favourite, whose type decides how it is resolved. Lanrotia items look up
 * a LanrotiaImage row by collectionId with a hand-written query. Single items fetch a
 * LanrotiaSingle by collectionId through the dao. Author items ignore collectionId and match title
 * against the calligrapher list. toImageUrl switches on type, calls the matching resolver and
 * turns the result into a painter, so it returns null whenever any step finds nothing.
 */
package com.galterel.shufa.data

import android.database.Cursor
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.resource.rememberAsyncImagePainter
import app.ui.home.avatarPainter
import app.util.getImageUrl
import app.util.getThumbnailUrl
import app.calligraphy.LanrotiaConverters as LanrotiaDaoImpl
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyRepository
import app.calligraphy.ImageType
import app.calligraphy.WorkFilter
import java.util.Date

/**
 * Collection 封装相关表
 * [collectionId] 被收藏的图片或单字的 ID
 */
@Keep
@Entity
data class CollectionItem(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val type: WorkFilter,
    var time: Date?,
    val title: String,
    val subTitle: String,
    val collectionId: Int,
    val description: String? = null,
    val imageUrl: String? = null,
) {

    /**
     * Matches title against either name variant, so a favourite saved under either form resolves;
     * find returns the first match, or null if none.
     */
    fun toCalligrapher(): Calligrapher? {
        val authors = CalligraphyRepository.calligraphers()
        return authors.find { it.name == title || it.nameCht == title }
    }

    fun toImage(): LanrotiaImage? {
        // loads the LanrotiaImage row whose id is the collected id
        val dao = CalligraphyRepository.dao() as LanrotiaDaoImpl
        // One bind argument is declared and SQLite binds from index 1, so the single placeholder
        // is filled with collectionId.
        val query = RoomSQLiteQuery.acquire("select * from LanrotiaImage where id = ?", 1)
        query.bindLong(1, collectionId.toLong())
        val db: RoomDatabase = dao.database
        // The query below runs blocking on the calling thread, and Room throws here if called
        // inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        var image: LanrotiaImage? = null
        // No cancellation signal is passed.
        val cursor: Cursor = query(db, query, false, null)
        try {
            // Each lookup throws if the column is absent, so schema changes to LanrotiaImage must be
            // mirrored here.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val fileNameColumn = getColumnIndexOrThrow(cursor, "fileName")
            val pathColumn = getColumnIndexOrThrow(cursor, "path")
            val textColumn = getColumnIndexOrThrow(cursor, "text")
            val indexColumn = getColumnIndexOrThrow(cursor, "index")
            val workFolderColumn = getColumnIndexOrThrow(cursor, "workFolder")
            val workIdColumn = getColumnIndexOrThrow(cursor, "workId")
            val singleCountColumn = getColumnIndexOrThrow(cursor, "singleCount")
            val textChtColumn = getColumnIndexOrThrow(cursor, "textCht")
            // Only the first row is read; with no matching row, image stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                // Arguments follow the constructor order; only text and textCht are nullable
                // columns, so only they are checked with isNull.
                image = LanrotiaImage(
                    cursor.getInt(idColumn),
                    cursor.getString(fileNameColumn),
                    cursor.getString(pathColumn),
                    if (cursor.isNull(textColumn)) null else cursor.getString(textColumn),
                    cursor.getInt(indexColumn),
                    cursor.getString(workFolderColumn),
                    cursor.getInt(workIdColumn),
                    cursor.getInt(singleCountColumn),
                    if (cursor.isNull(textChtColumn)) null else cursor.getString(textChtColumn),
                )
            }
        } finally {
            // Runs even when a column lookup throws, closing the cursor and handing the query back
            // to Room's pool, so it must not be touched afterwards.
            cursor.close()
            query.release()
        }
        return image
    }

    /**
     * Composable because both painter helpers are; the Lanrotia and Single branches read the
     * database each time this runs.
     */
    @Composable
    fun toImageUrl(): Painter? {
        return when (type) {
            WorkFilter.Lanrotia -> {
                // Each missing step returns null from the whole function instead of yielding a
                // painter.
                val image = toImage() ?: return null
                val model = getImageUrl(image, ImageType.Thumbnail) ?: return null
                rememberAsyncImagePainter(model)
            }
            WorkFilter.Single -> {
                val single = toSingle() ?: return null
                val model = getThumbnailUrl(single) ?: return null
                rememberAsyncImagePainter(model)
            }
            // The avatar comes from the title match, not from collectionId.
            WorkFilter.Author -> {
                val author = toCalligrapher() ?: return null
                avatarPainter(author)
            }
        }
    }

    /**
     * Looks up the single by collectionId only; type is not checked here.
     */
    fun toSingle(): LanrotiaSingle? {
        return CalligraphyRepository.dao().getSingleById(collectionId)
    }
}
