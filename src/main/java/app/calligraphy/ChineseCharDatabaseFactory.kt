/*
 * Builds the Room database for Chinese characters, seeded from a prepackaged chinese.db in the
 * installer's data directory, and exposes that builder as a callable function object.
 */
package app.calligraphy

import android.content.Context
import androidx.room.Room
import appcontext.AppContextHolder
import app.resource.DataInstaller
import com.galterel.shufa.App
import com.galterel.shufa.data.ChineseCharRoomDatabase
import java.io.File

object ChineseCharDatabaseFactory : () -> ChineseCharRoomDatabase {
    override operator fun invoke(): ChineseCharRoomDatabase {
        val context: Context = App.context
        // Each invoke builds a new database instance; allowMainThreadQueries lets callers run
        // queries on the UI thread.
        return Room.databaseBuilder(
            AppContextHolder.getContext(),
            ChineseCharRoomDatabase::class.java,
            "chinese.db"
        ).createFromFile(
            File(DataInstaller.dataDir, "chinese.db")
        ).allowMainThreadQueries().build()
    }
}
