/*
 * Finds variant forms for each character of a query and publishes them to the variant view model.
 * `load` first records the query in history. Each char is then expanded through
 * `ChineseVariants.getVariants`, and the VariantItem table is queried once per variant form. Rows
 * are deduplicated by word and tagged with the originating char. The database work runs on the
 * caller's dispatcher, and only the final state update switches to Main. Characters that yield no
 * rows get neither a list nor a refreshing flag.
 */
package app.ui.tool

import android.database.Cursor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.calligraphy.HistoryRepository
import app.calligraphy.VariantDatabaseProvider
import app.calligraphy.WordItem
import app.resource.ChineseVariants
import app.util.codec.JsonPathHelpers
import app.util2.toUnicodeHex
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.VariantRoomDatabase
import com.galterel.shufa.ui.tool.VariantViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadVariantsCoroutine(
    private val model: VariantViewModel,
    private val q: String,
    private val chars: List<Char>,
) {
    suspend fun load() {
        HistoryRepository.saveLog(HistorySource.Variant, q, null)

        // Results are collected in local maps and published in a single step at the end, so the UI
        // never sees a half-filled set.
        val tempVariants = mutableMapOf<Char, List<WordItem>>()
        val tempRefreshing = hashMapOf<Char, MutableState<Boolean>>()
        chars.forEach { char ->
            val allVariants = mutableListOf<WordItem>()
            ChineseVariants.getVariants(char).forEach { variantChar ->
                val dao = (VariantDatabaseProvider.getInstance().database as VariantRoomDatabase).getVariantDao()
                val utf8 = variantChar.toUnicodeHex()
                // Matches any `tw` text containing a double quote directly followed by the
                // variant, such as a JSON list element that starts with it.
                val twPattern = "%\"$variantChar%"
                // Matches either the character's own code point or any entry listing it among its tw forms
                val query = RoomSQLiteQuery.acquire("select * from VariantItem where utf8 = ? or tw like ?", 2)
                query.bindString(1, utf8)
                query.bindString(2, twPattern)
                val db: RoomDatabase = dao.db
                // This is Room's guard that rejects a blocking query issued from inside a
                // suspending transaction.
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = query(db, query, false, null)
                // The `finally` closes the cursor and releases the pooled query even if reading a
                // row throws.
                val rows = try {
                    val utf8Index = getColumnIndexOrThrow(cursor, "utf8")
                    val wordIndex = getColumnIndexOrThrow(cursor, "word")
                    val twIndex = getColumnIndexOrThrow(cursor, "tw")
                    val krIndex = getColumnIndexOrThrow(cursor, "kr")
                    val result = ArrayList<WordItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        val utf8Value = if (cursor.isNull(utf8Index)) null else cursor.getString(utf8Index)
                        val word = if (cursor.isNull(wordIndex)) null else cursor.getString(wordIndex)
                        val twJson = if (cursor.isNull(twIndex)) null else cursor.getString(twIndex)
                        val twList = JsonPathHelpers.parseList(String::class.java, twJson!!)
                        val krJson = if (cursor.isNull(krIndex)) null else cursor.getString(krIndex)
                        val krList = JsonPathHelpers.parseList(String::class.java, krJson!!)
                        result.add(WordItem(utf8Value, word, twList, krList))
                    }
                    result
                } finally {
                    cursor.close()
                    query.release()
                }
                allVariants.addAll(rows)
            }

            if (allVariants.isNotEmpty()) {
                // The first row for each word wins, and a null word is kept once. For example,
                // rows [w1, w2] from one variant and [w2, w3] from another give [w1, w2, w3].
                val seen = hashSetOf<String?>()
                tempVariants[char] = allVariants.mapNotNullTo(mutableListOf()) {
                    // This assignment runs before the duplicate check, so every row, kept or not,
                    // gets the queried char rather than its variant form.
                    it.pronunciation = char.toString()
                    if (seen.add(it.word)) it else null
                }
                // Each char that has results starts with its refreshing flag set to false.
                tempRefreshing[char] = mutableStateOf(false)
            }
        }
        // The maps are handed over on the Main dispatcher so that the Compose state they feed is
        // written on the UI thread.
        withContext(Dispatchers.Main) {
            UpdateVariantStatesFn(model, tempRefreshing, tempVariants, q)()
        }
    }
}
