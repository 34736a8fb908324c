package app.calligraphy

import androidx.room.RoomDatabase

/**
 * The holder the repositories extend (CollectionRepository, HistoryRepository, JiziHistoryDao,
 * SearchHistoryDao, CalligrapherRepository): CalligrapherInfo under the name its users give it.
 * The database is built on first use and rebuilt once closed (CalligrapherInfo.getDatabase).
 */
abstract class LazyDatabaseHolder : CalligrapherInfo()

/**
 * The typed form Kotlin callers use, e.g. getDatabase<HistoryLogDatabase>(); the untyped
 * getDatabase() stays CalligrapherInfo's own.
 */
@Suppress("UNCHECKED_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
fun <T : RoomDatabase> CalligrapherInfo.getDatabase(): T = getDatabase() as T
