/*
 * Keeps the history entries for each source in a Room database, history.db. logsState loads a
 * source's entries once into a Compose MutableState and caches it. saveLog changes that cached
 * list and the database together, so observers of the state see the change without a reload.
 * liveLogs separately caches one LiveData query per source. Several one-line members only expose
 * these under other names for other callers.
 */
package app.calligraphy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galterel.shufa.App
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.data.HistorySource
import java.util.Date

object HistoryRepository : LazyDatabaseHolder() {
    private val stateCache = hashMapOf<HistorySource, MutableState<List<HistoryLog>>>()
    private val liveCache = hashMapOf<HistorySource, LiveData<List<HistoryLog>>>()

    init {
        lazy(DataFactory.historyLiveData)
    }

    /**
     * allowMainThreadQueries lets the blocking DAO calls below run on the main thread, where Room
     * would otherwise throw.
     */
    override fun createDatabase() = Room.databaseBuilder(
        App.context,
        HistoryLogDatabase::class.java,
        "history.db"
    ).allowMainThreadQueries()
        .addTypeConverter(DateConverter())
        .build()

    /**
     * 添加历史纪录，已存在历史纪录则更新日期
     * @return 历史纪录的 id
     */
    fun saveLog(page: HistorySource, txt: String, s: String?): Int {
        // Blank text is not recorded, and -1 is returned in place of an id.
        if (!txt.hasText()) {
            return -1
        }
        val logs = logsState(page).value.toMutableList()
        var len: Int
        // A match needs both the same text and the same source. A repeat only updates extra and
        // time in place, keeps the list order, and returns the existing id.
        val existingLog = logs.firstOrNull { it.text == txt && it.page == page }
        if (existingLog != null) {
            existingLog.extra = s
            existingLog.time = Date()
            getDatabase<HistoryLogDatabase>().historyDao().update(existingLog)
            len = existingLog.id
        } else {
            // Each source holds at most 40 entries. When 40 are already cached, the last one in
            // the list is deleted from both the database and the list before the insert.
            len = 40
            val newLog = HistoryLog(0, txt, Date(), page, s)
            if (logs.size >= len) {
                val removeLog = logs.last()
                getDatabase<HistoryLogDatabase>().historyDao().delete(removeLog)
                logs.remove(removeLog)
            }
            // insert returns the new row id. The id is stored on the entry and returned, and the
            // entry goes to the front of the list.
            len = getDatabase<HistoryLogDatabase>().historyDao().insert(newLog).toInt()
            newLog.id = len
            logs.add(0, newLog)
        }
        // Assigning a fresh list, rather than changing the old one, is what notifies Compose
        // readers of this state.
        logsState(page).value = logs
        return len
    }

    /** saveLog under the name the Kangxi lookup uses. */
    fun add(page: HistorySource, txt: String, s: String?): Int = saveLog(page, txt, s)

    /** The repository itself, as the recognize view model reaches it. */
    val shared: HistoryRepository get() = this

    /** The history.db database (HistoryLogDatabase). */
    fun database(): RoomDatabase = getDatabase()

    /** logsState under the name the history list actions use. */
    fun logsFor(source: HistorySource): MutableState<List<HistoryLog>> = logsState(source)

    /**
     * 获取历史纪录
     */
    fun liveLogs(source: HistorySource): LiveData<List<HistoryLog>> {
        // The query runs once per source; later calls reuse the same LiveData.
        if (!liveCache.containsKey(source)) {
            liveCache[source] = getDatabase<HistoryLogDatabase>().historyDao()
                .queryLiveLogsByPage(source.toString())
        }
        return liveCache[source]!!
    }

    /**
     * 获取历史纪录
     */
    fun logsState(source: HistorySource): MutableState<List<HistoryLog>> {
        // The first call per source loads entries from the database. Later calls return the cached
        // state that saveLog keeps current.
        if (!stateCache.containsKey(source)) {
            stateCache[source] =
                mutableStateOf(getDatabase<HistoryLogDatabase>().historyDao()
                    .queryLogsByPage(source.toString()))
        }
        return stateCache[source]!!
    }

}

/** True when the text holds anything but whitespace. */
private fun String.hasText(): Boolean = isNotBlank()
