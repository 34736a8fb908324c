/*
 * Singleton owning the Room collection database, opened through LazyDatabaseHolder, and a lazily
 * built LiveData list of collection items. toggleCollection turns a calligrapher, work, image or
 * single into an id, a name and a subtitle, then searches the LiveData's current value for an
 * entry with that id and type. A match is deleted and anything else is inserted, each in its own
 * transaction on the calling thread, and the method then switches to the main dispatcher for a
 * toast. The search reads whatever the LiveData last delivered, so while its value is still null
 * every call inserts.
 */
package app.calligraphy;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.data.CollectionItem;
import com.galterel.shufa.data.CollectionRoomDatabase;
import appcontext.AppContextHolder;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class CollectionRepository extends LazyDatabaseHolder {
    public static final CollectionRepository INSTANCE = new CollectionRepository();
    /**
     * Both names refer to the same single instance.
     */
    public static final CollectionRepository instance = INSTANCE;
    /**
     * Built on the first getCollectionLive call by LazyInitializers.collectionLive.
     */
    public static final Lazy collectionLive$delegate = kotlin.LazyKt.lazy(LazyInitializers.collectionLive);

    public static LiveData<List<CollectionItem>> getCollectionLive() {
        return (LiveData) collectionLive$delegate.getValue();
    }

    @Override // app.calligraphy.LazyDatabaseHolder
    public final RoomDatabase createDatabase() {
        // allowMainThreadQueries permits the synchronous DAO calls in toggleCollection on the main
        // thread, and the DateConverter instance is registered for the Date stored with each item.
        CollectionRoomDatabase collectionRoomDatabase = (CollectionRoomDatabase) Room.databaseBuilder(AppContextHolder.getContext(), CollectionRoomDatabase.class, "collection.db").allowMainThreadQueries().addTypeConverter(new DateConverter()).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collectionRoomDatabase, "build(...)");
        // Opened now: getDatabase rebuilds a database that is not open, and the collection LiveData
        // follows only the writes made through the instance it was built on.
        collectionRoomDatabase.getOpenHelper().getWritableDatabase();
        return collectionRoomDatabase;
    }

    /**
     * Removes the item from the collection when it is already collected, otherwise adds it,
     * then shows the matching toast on the main dispatcher.
     */
    public final Object toggleCollection(Context context, WorkFilter type, Object item, Continuation continuation) {
        int collectionId;
        String name;
        String chinese;
        if (item instanceof Calligrapher) {
            Calligrapher calligrapher = (Calligrapher) item;
            collectionId = calligrapher.id;
            name = calligrapher.getName();
            chinese = calligrapher.dynasty.getChinese();
        } else if (item instanceof LanrotiaWork) {
            LanrotiaWork work = (LanrotiaWork) item;
            collectionId = work.getId();
            name = work.getName();
            chinese = work.getDynasty().getChinese();
        } else if (item instanceof LanrotiaImage) {
            LanrotiaImage image = (LanrotiaImage) item;
            collectionId = image.getId();
            // Image entries are named after their work's base name and subtitled "index/count";
            // for example, image 3 of a 12-image work gives "3/12". The work is resolved twice,
            // each time with PdfActivity's current work as the fallback.
            name = CalligraphyTextUtils.getWorkOfImage(image).baseChineseName();
            StringBuilder builder = new StringBuilder();
            builder.append(image.getIndex());
            builder.append('/');
            builder.append(CalligraphyTextUtils.getWorkOfImage(image).getImageCount());
            chinese = builder.toString();
        } else if (item instanceof LanrotiaSingle) {
            LanrotiaSingle single = (LanrotiaSingle) item;
            collectionId = single.getId();
            // A single is named by its first character, so empty chars throw; its subtitle is its
            // work's name in 《》.
            name = String.valueOf(kotlin.text.StringsKt.first(single.getChars()));
            chinese = "《" + CalligraphyTextUtils.getWorkOfSingle(single).baseChineseName() + '》';
        } else {
            // Any other item type is rejected before the database is touched.
            throw new RuntimeException("Not support item " + item);
        }

        CollectionItem existing = null;
        List items = (List) getCollectionLive().getValue();
        if (items != null) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                CollectionItem candidate = (CollectionItem) iterator.next();
                // A match needs both the id and the WorkFilter type, so equal ids of different
                // kinds are separate entries.
                if (candidate.getCollectionId() == collectionId && candidate.getType() == type) {
                    existing = candidate;
                    break;
                }
            }
        }

        if (existing != null) {
            OpenIdClient dao = ((CollectionRoomDatabase) getDatabase()).collectionDao();
            ((RoomDatabase) dao.db).assertNotSuspendingTransaction();
            ((RoomDatabase) dao.db).beginTransaction();
            try {
                ((EntityDeletionOrUpdateAdapter) dao.deletionAdapter).handle(existing);
                ((RoomDatabase) dao.db).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.db).endTransaction();
            }
            // withContext may return COROUTINE_SUSPENDED; it is passed straight up so the caller
            // suspends and is resumed after the toast lambda has run.
            Object result = kotlinx.coroutines.BuildersKt.withContext(MainDispatcherLoader.dispatcher, new CollectionCancelToast(context, null), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        // New entries get the current time and the derived name, subtitle and id; the last two
        // fields are left null.
        CollectionItem newItem = new CollectionItem(0, type, new Date(), name, chinese, collectionId, null, null);
        OpenIdClient dao = ((CollectionRoomDatabase) getDatabase()).collectionDao();
        ((RoomDatabase) dao.db).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.db).beginTransaction();
        try {
            ((EntityInsertionAdapter) dao.insertionAdapter).insert(newItem);
            ((RoomDatabase) dao.db).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.db).endTransaction();
        }
        Object result = kotlinx.coroutines.BuildersKt.withContext(MainDispatcherLoader.dispatcher, new CollectionAddedNotifier(context, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
