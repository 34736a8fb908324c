/*
 * Keeps one Room database per subclass and builds it lazily through createDatabase, rebuilding it
 * whenever the cached one is missing or no longer open.
 */
package app.calligraphy;

import androidx.room.RoomDatabase;

public abstract class CalligrapherInfo {

    public RoomDatabase database;

    public abstract RoomDatabase createDatabase();

    public final RoomDatabase getDatabase() {
        RoomDatabase roomDatabase = this.database;
        if (roomDatabase == null || !roomDatabase.isOpen()) {
            this.database = createDatabase();
        }
        RoomDatabase roomDatabase2 = this.database;
        // A null result from createDatabase makes this throw rather than return null.
        if (roomDatabase2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("operationDb");
            throw null;
        }
        return roomDatabase2;
    }
}
