/*
 * Checks the app's base in two ways. The first test checks that the Application instance is
 * exposed as App.context and that two resource ids resolve to drawables. The second checks that
 * SearchHistoryAdapter's statements update and delete rows by ID. It builds a bare SQLite database
 * with a matching SearchHistory table, compiles the adapter's query on it and binds a
 * SearchHistory, so the adapter runs with no real Room database behind it.
 */
package com.galterel.shufa

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.SearchHistoryAdapter
import com.galterel.shufa.data.SearchHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkeletonTest {
    @Test
    fun appStartsWithItsContextAndPinnedResources() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // An identity check: App.context must be the very instance Robolectric created, not just
        // an equal context.
        assertTrue(App.context === app)
        assertNotNull(app.getDrawable(2131165354))
        assertNotNull(app.getDrawable(2131558400))
    }

    @Test
    fun searchHistoryAdapterUpdatesAndDeletesByRowId() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                    "CREATE TABLE SearchHistory (ID INTEGER PRIMARY KEY, Time TEXT, Device TEXT, User TEXT, SearchLine TEXT, OsVersion TEXT, AppVersion TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        db.execSQL("INSERT INTO SearchHistory VALUES (1, 't', 'd', 'u', '永', 'o', 'a'), (2, 't', 'd', 'u', '之', 'o', 'a')")
        // A minimal RoomDatabase that exists only to satisfy the adapter's constructor; its open
        // helper is never created.
        val room = object : RoomDatabase() {
            override fun createOpenHelper(config: DatabaseConfiguration) = throw UnsupportedOperationException()
            override fun createInvalidationTracker() = InvalidationTracker(this, "SearchHistory")
            override fun clearAllTables() {}
        }
        // In this test the second argument picks the statement: 1 yields the update and 0 the
        // delete, as the rows changed below show.
        val update = SearchHistoryAdapter(room, 1)
        db.compileStatement(update.createQuery()).apply {
            update.bind(this, SearchHistory(2, "t2", "d", "u", "书", "o", "a"))
            // Row 2 takes the new SearchLine 书, and exactly one row changes.
            assertEquals(1, executeUpdateDelete())
        }
        val delete = SearchHistoryAdapter(room, 0)
        db.compileStatement(delete.createQuery()).apply {
            // Only the ID is needed to match the row to delete, so every other field is null.
            delete.bind(this, SearchHistory(1, null, null, null, null, null, null))
            assertEquals(1, executeUpdateDelete())
        }
        // One row is left, row 2 with 书, so the update left row 1 alone and the delete left row 2
        // alone.
        db.query("SELECT ID, SearchLine FROM SearchHistory").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
            assertEquals("书", it.getString(1))
        }
    }
}
