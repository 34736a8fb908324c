/*
 * Checks that syncSearchHistory deletes stored search rows only after the stub server accepts the
 * upload. One row is inserted, then an upload is tried with the endpoint failing and again with it
 * working. runBlocking on Dispatchers.IO makes each sync finish before its assertions run.
 */
package com.galterel.shufa

import app.calligraphy.SearchHistoryDao
import com.galterel.shufa.data.AppDatabase
import com.galterel.shufa.data.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** MainActivity's startup upload of the stored search history: rows go only once the server took them. */
@RunWith(RobolectricTestRunner::class)
class SearchHistorySyncTest {

    @Test
    fun failedUploadKeepsRowsAndSuccessfulOneDeletesThem() {
        StubServer.start()
        StubServer.reset()
        val dao = SearchHistoryDao.INSTANCE
        (dao.getDatabase() as AppDatabase).deviceInfo().insertionAdapter.insert(SearchHistory(1, "t", "d", "u", "永", "o", "a"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        // With the endpoint failing, the row must stay and the server must have recorded nothing.
        StubServer.setFailing("API/SubmitPoemSearchHistory", true)
        runBlocking(Dispatchers.IO) { activity.syncSearchHistory() }
        assertEquals(1, dao.getAll().size)
        assertTrue(StubServer.searchHistory.isEmpty())

        StubServer.setFailing("API/SubmitPoemSearchHistory", false)
        runBlocking(Dispatchers.IO) { activity.syncSearchHistory() }
        assertEquals(0, dao.getAll().size)
        // single() also fails if the server got more than one upload; the body must carry the
        // row's SearchLine as a JSON field.
        assertTrue(StubServer.searchHistory.single().contains("\"SearchLine\":\"永\""))
    }
}
