/*
 * A single shared holder whose database is the bundled variants.db, opened from a prebuilt copy in
 * the installed dictionary directory.
 */
package app.calligraphy;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import appcontext.AppContextHolder;
import app.resource.DataInstaller;

import com.galterel.shufa.App;
import com.galterel.shufa.data.VariantRoomDatabase;

import java.io.File;

public final class DividerItem extends CalligrapherInfo {
    public static final DividerItem instance = new DividerItem();

    @Override // app.calligraphy.CalligrapherInfo
    public final RoomDatabase createDatabase() {
        Context context = App.context;
        // The prebuilt copy is read from DataInstaller.dictDir, and main-thread queries are
        // allowed, so callers may query this database without moving to a background thread.
        VariantRoomDatabase build = Room.databaseBuilder(AppContextHolder.getContext(), VariantRoomDatabase.class, "variants.db").addTypeConverter(new JsonSerializer()).createFromFile(new File(DataInstaller.dictDir, "variants.db")).allowMainThreadQueries().build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /** The holder with its variants.db database built, so that getInstance().database is set. */
    public static DividerItem getInstance() {
        // This also reopens the database if an earlier one was closed.
        instance.getDatabase();
        return instance;
    }
}
