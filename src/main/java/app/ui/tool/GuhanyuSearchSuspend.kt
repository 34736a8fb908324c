/*
 * Looks up dictionary entries for each Chinese character in the input and each of its variants,
 * then hands the results to the view model. Every distinct variant is queried in turn against the
 * Guhanyu table, and each row's JSON contents are parsed into a list of meanings. Once all queries
 * finish, the search is written to history and the results are delivered on the main dispatcher.
 */
package app.ui.tool

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.calligraphy.AppScopes
import app.calligraphy.GuhanyuZiMeaningConverter
import app.calligraphy.HistoryRepository
import app.resource.ChineseNumerals
import app.resource.ChineseVariants
import app.util.codec.JsonPathHelpers
import app.util2.toUnicodeHex
import com.galterel.shufa.data.Guhanyu
import com.galterel.shufa.data.GuhanyuZiMeaning
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.ui.tool.GuhanyuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuhanyuSearchSuspend(
    private val chars: String,
    private val viewModel: GuhanyuViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val resultMap = mutableMapOf<Char, List<Guhanyu>>()
        // Non-Chinese characters are dropped before variant expansion. distinct() stops a variant
        // reached from two inputs from being queried twice. If the input has no Chinese
        // characters, no query runs and the map stays empty, but the history log and result
        // delivery still happen.
        val variants = chars.filter { ChineseNumerals.isChineseChar(it) }
            .flatMap { ChineseVariants.getVariants(it) }.distinct()
        for (variant in variants) {
            val dao = (AppScopes.database.value as com.galterel.shufa.data.GuhanyuDatabase).guhanyuDao()
            val unicodeHex = variant.toUnicodeHex()
            val query = "select * from Guhanyu where unicode = ?"
            // The statement has one bind slot, and the hex string fills position 1 because SQLite
            // bind indexes start at 1.
            val statement = RoomSQLiteQuery.acquire(query, 1)
            statement.bindString(1, unicodeHex)
            dao.__db.assertNotSuspendingTransaction()
            val cursor = query(dao.__db, statement, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val unicodeIndex = getColumnIndexOrThrow(cursor, "unicode")
                val ziIndex = getColumnIndexOrThrow(cursor, "zi")
                val contentsIndex = getColumnIndexOrThrow(cursor, "contents")
                val items = mutableListOf<Guhanyu>()
                while (cursor.moveToNext()) {
                    // A SQL NULL is kept as null here, while unicode and zi fall back to an empty
                    // string.
                    val contents = if (cursor.isNull(contentsIndex)) null else cursor.getString(contentsIndex)
                    // the DAO's type converter is loaded lazily on first use
                    val converter = synchronized(dao) {
                        if (dao.__guhanyuZiMeaningConverter == null) {
                            dao.__guhanyuZiMeaningConverter =
                                dao.__db.getTypeConverter(GuhanyuZiMeaningConverter::class.java)
                        }
                        dao.__guhanyuZiMeaningConverter
                    }
                    converter!!
                    val meanings: List<GuhanyuZiMeaning> =
                        JsonPathHelpers.parseList(GuhanyuZiMeaning::class.java, contents!!) as List<GuhanyuZiMeaning>
                    items.add(Guhanyu(
                        id = cursor.getInt(idIndex),
                        unicode = if (cursor.isNull(unicodeIndex)) "" else cursor.getString(unicodeIndex),
                        zi = if (cursor.isNull(ziIndex)) "" else cursor.getString(ziIndex),
                        contents = meanings
                    ))
                }
                // A variant with no matching rows is left out of the map rather than stored with
                // an empty list.
                if (items.isNotEmpty()) {
                    resultMap[variant] = items.toList()
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }
        HistoryRepository.saveLog(HistorySource.Guhanyu, chars, null)
        withContext(Dispatchers.Main) {
            loadGuhanyuResults(viewModel, resultMap, chars)
        }
    }
}
