/*
 * Reads and writes the LanrotiaWork, LanrotiaImage, LanrotiaSingle and Calligrapher tables behind
 * the BeitieDao methods. Every read passes through the private query helper. It binds the
 * arguments, runs the statement on the db inherited from LanrotiaDao and turns each cursor row
 * into an object with one of the RowReader constants; lookups by id keep only the first row
 * through first. The three insert methods hand a list to one of the insertion adapters built in
 * the constructor, inside one transaction per call.
 */
package app.calligraphy;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of core.BeitieDao for LanrotiaDatabase (created by
 * LanrotiaDatabase_Impl.lanrotiaDao()). Enum columns hold the constant names.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanrotiaConverters extends LanrotiaDao {
    private final EntityInsertionAdapter<LanrotiaSingle> __insertionAdapterOfLanrotiaSingle;
    private final EntityInsertionAdapter<LanrotiaWork> __insertionAdapterOfLanrotiaWork;
    private final EntityInsertionAdapter<LanrotiaImage> __insertionAdapterOfLanrotiaImage;

    public LanrotiaConverters(RoomDatabase __db) {
        super(__db);
        // LanrotiaInsertAdapter kinds 0, 1 and 2 are bound to singles, works and images
        // respectively; each kind has to match the entity type of the field it fills.
        this.__insertionAdapterOfLanrotiaSingle = new LanrotiaInsertAdapter(this, __db, 0);
        this.__insertionAdapterOfLanrotiaWork = new LanrotiaInsertAdapter(this, __db, 1);
        this.__insertionAdapterOfLanrotiaImage = new LanrotiaInsertAdapter(this, __db, 2);
    }

    // Room gets no provided converters for this DAO; enum columns are mapped by hand in the row
    // readers.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** Null maps to null; an unknown name throws IllegalArgumentException. */
    public static CalligraphyScript stringToFont(String value) {
        return value == null ? null : CalligraphyScript.valueOf(value);
    }

    /** The work a page image belongs to. */
    public static LanrotiaWork toLanrotiaWork(LanrotiaImage image) {
        return CalligraphyTextUtils.getWorkOfImage(image);
    }

    // ---- queries ----

    @Override
    public List<Calligrapher> getCalligraphers() {
        return query("select * from Calligrapher", null, ROW_CALLIGRAPHER);
    }

    @Override
    public List<String> getAuthors() {
        // Each row has one column, so ROW_STRING reads column 0; a NULL author comes back as a
        // null element.
        return query("select distinct author from LanrotiaWork", null, ROW_STRING);
    }

    @Override
    public List<LanrotiaWork> getWorks() {
        return query("select * from LanrotiaWork", null, ROW_WORK);
    }

    @Override
    public LanrotiaWork getWork(int id) {
        // Returns null when no row has this id.
        return first(query("select * from LanrotiaWork where id = ?", new Object[]{id}, ROW_WORK));
    }

    @Override
    public List<LanrotiaImage> getImages(int workId) {
        // `index` is quoted because INDEX is an SQL keyword; rows come in page order within the
        // work.
        return query("select * from LanrotiaImage where workId = ? order by `index`", new Object[]{workId}, ROW_IMAGE);
    }

    @Override
    public LanrotiaImage getImage(int id) {
        return first(query("select * from LanrotiaImage where id = ?", new Object[]{id}, ROW_IMAGE));
    }

    @Override
    public LanrotiaSingle getSingle(int id) {
        return first(query("select * from LanrotiaSingle where id = ?", new Object[]{id}, ROW_SINGLE));
    }

    @Override
    public List<LanrotiaSingle> getSinglesOfImage(int imageId) {
        return query("select * from LanrotiaSingle where imageId = ? order by `index`", new Object[]{imageId}, ROW_SINGLE);
    }

    @Override
    public List<LanrotiaSingle> getWorkAllSingles(int workId) {
        // Sorted by image id first, then by position within each image, so the singles of one page
        // stay together.
        return query("select * from LanrotiaSingle where workId = ? order by imageId, `index`", new Object[]{workId}, ROW_SINGLE);
    }

    @Override
    public List<LanrotiaSingle> getSinglesByChar(String c) {
        // Exact match on chars, e.g. "永" only finds singles whose chars column is exactly that one
        // character.
        return query("select * from LanrotiaSingle where chars = ?", new Object[]{c}, ROW_SINGLE);
    }

    @Override
    public List<LanrotiaSingle> getSinglesByComponent(String c) {
        // The character fills both placeholders, so args holds it twice. It matches anywhere
        // inside either column, and a % or _ in it would act as a LIKE wildcard.
        return query("select * from LanrotiaSingle where components like '%' || ? || '%' or mainComponents like '%' || ? || '%'", new Object[]{c, c}, ROW_SINGLE);
    }

    // ---- inserts ----

    @Override
    public void insertSingles(List<LanrotiaSingle> singles) {
        insert(__insertionAdapterOfLanrotiaSingle, singles);
    }

    @Override
    public void insertWorks(List<LanrotiaWork> works) {
        insert(__insertionAdapterOfLanrotiaWork, works);
    }

    @Override
    public void insertImages(List<LanrotiaImage> images) {
        insert(__insertionAdapterOfLanrotiaImage, images);
    }

    private <T> void insert(EntityInsertionAdapter<T> adapter, List<T> entities) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All entities go in one transaction: if any insert throws, setTransactionSuccessful
            // is skipped and none of the list is kept.
            adapter.insert(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---- cursor plumbing ----

    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    private <T> List<T> query(String sql, Object[] args, RowReader<T> reader) {
        // A null args array means a query with no placeholders.
        int count = args == null ? 0 : args.length;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count);
        for (int i = 0; i < count; i++) {
            Object arg = args[i];
            // Placeholders are 1-based, hence i + 1. An Integer id binds as a long, and anything
            // else, such as the one-character strings, binds as text.
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Integer) {
                statement.bindLong(i + 1, (Integer) arg);
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // getCount only presizes the list; rows are read in cursor order.
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(reader.read(cursor));
            }
            return result;
        } finally {
            // Both run even when a RowReader throws; the statement goes back to Room's shared pool
            // and must not be touched afterwards.
            cursor.close();
            statement.release();
        }
    }

    private static <T> T first(List<T> list) {
        // Returns null on an empty result, which the single-row lookups pass on to their callers.
        return list.isEmpty() ? null : list.get(0);
    }

    private static String string(Cursor cursor, String column) {
        // Looks the column up by name, so column order in the table does not matter, and a missing
        // column throws instead of reading the wrong one. A NULL value comes back as Java null.
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int integer(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static final RowReader<String> ROW_STRING = cursor -> cursor.isNull(0) ? null : cursor.getString(0);

    // Dynasty.valueOf needs the stored constant name: a NULL or unknown dynasty makes the whole
    // query throw. active is true for any non-zero value, e.g. 1.
    private static final RowReader<Calligrapher> ROW_CALLIGRAPHER = cursor -> new Calligrapher(
            integer(cursor, "id"),
            string(cursor, "name"),
            string(cursor, "nameCht"),
            Dynasty.valueOf(string(cursor, "dynasty")),
            string(cursor, "alias"),
            string(cursor, "intro"),
            string(cursor, "introCht"),
            string(cursor, "avatarUrl"),
            string(cursor, "initial"),
            integer(cursor, "active") != 0,
            integer(cursor, "famousLevel"),
            integer(cursor, "ceYear"));

    private static final RowReader<LanrotiaImage> ROW_IMAGE = cursor -> new LanrotiaImage(
            integer(cursor, "id"),
            string(cursor, "fileName"),
            string(cursor, "path"),
            string(cursor, "text"),
            integer(cursor, "index"),
            string(cursor, "workFolder"),
            integer(cursor, "workId"),
            integer(cursor, "singleCount"),
            string(cursor, "textCht"));

    // Argument order must follow the LanrotiaWork constructor. Only shuType is checked for NULL
    // before valueOf. font goes through stringToFont, which also allows NULL, while dynasty, type
    // (read as WorkMedium) and authenticity must hold valid constant names.
    private static final RowReader<LanrotiaWork> ROW_WORK = cursor -> {
        String shuType = string(cursor, "shuType");
        return new LanrotiaWork(
                integer(cursor, "id"),
                string(cursor, "name"),
                string(cursor, "version"),
                string(cursor, "shortName"),
                string(cursor, "author"),
                Dynasty.valueOf(string(cursor, "dynasty")),
                string(cursor, "detailDynasty"),
                string(cursor, "year"),
                string(cursor, "articleAuthor"),
                string(cursor, "folder"),
                string(cursor, "coverUrl"),
                string(cursor, "urlPrefix"),
                stringToFont(string(cursor, "font")),
                string(cursor, "detailFont"),
                WorkMedium.valueOf(string(cursor, "type")),
                integer(cursor, "primary") != 0,
                integer(cursor, "imageCount"),
                integer(cursor, "singleCount"),
                string(cursor, "text"),
                string(cursor, "intro"),
                Authenticity.valueOf(string(cursor, "authenticity")),
                integer(cursor, "vip") != 0,
                string(cursor, "nameCht"),
                string(cursor, "textCht"),
                string(cursor, "versionCht"),
                string(cursor, "introCht"),
                string(cursor, "yearCht"),
                string(cursor, "authorCht"),
                integer(cursor, "ceYear"),
                shuType == null ? null : ScriptLength.valueOf(shuType));
    };

    // Built with the no-argument constructor and setters. repeat and lian are true for any
    // non-zero stored value, and font uses stringToFont, so a NULL font stays null.
    private static final RowReader<LanrotiaSingle> ROW_SINGLE = cursor -> {
        LanrotiaSingle single = new LanrotiaSingle();
        single.setId(integer(cursor, "id"));
        single.setIndex(integer(cursor, "index"));
        single.setFileName(string(cursor, "fileName"));
        single.setImageName(string(cursor, "imageName"));
        single.setPath(string(cursor, "path"));
        single.setChars(string(cursor, "chars"));
        single.setImageId(integer(cursor, "imageId"));
        single.setWorkId(integer(cursor, "workId"));
        single.setBrokenLevel(integer(cursor, "brokenLevel"));
        single.setRepeat(integer(cursor, "repeat") != 0);
        single.setLian(integer(cursor, "lian") != 0);
        single.setRadical(string(cursor, "radical"));
        single.setStructure(string(cursor, "structure"));
        single.setStrokeCount(integer(cursor, "strokeCount"));
        single.setStrokes(string(cursor, "strokes"));
        single.setComponents(string(cursor, "components"));
        single.setMainComponents(string(cursor, "mainComponents"));
        single.setBox(string(cursor, "box"));
        single.setFont(stringToFont(string(cursor, "font")));
        return single;
    };
}
