/*
 * Works in one of two modes chosen by the constructor and reuses the same five fields for
 * different objects. In client mode, binder must be set to an OpenIdProxy before getOpenId is
 * called. getOpenId caches the package name and a SHA-1 hex of the first signing certificate,
 * sends both in one binder transaction and returns the reply string. In database mode, binder
 * holds the RoomDatabase, packageName an EntityInserter, lock and listener two
 * CollectionItemUpdateAdapter instances, and signature lazily caches the DateConverter. insert,
 * delete and update each run in their own transaction, while getAll runs its query without opening
 * one.
 */
package app.calligraphy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.room.CollectionQueryCallable;
import com.galterel.shufa.data.CollectionItem;

import app.openid.IOpenId;
import app.openid.OpenIdProxy;
import app.openidservice.OpenIdCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Serves both as the OpenID service client (first constructor) and as a Room DAO holder (second constructor).
 */
public final class OpenIdClient {
   /**
    * Client mode: the service interface, left null by the constructor. Database mode: the
    * RoomDatabase that getDatabase casts back.
    */
   public Object binder;
   /**
    * Client mode: the cached package name String. Database mode: the EntityInserter built with
    * kind 0.
    */
   public Object packageName;
   /**
    * Client mode: the cached lowercase SHA-1 hex of the signing certificate. Database mode: the
    * DateConverter cached by getConverter.
    */
   public Object signature;
   /**
    * Client mode: a plain Object. Database mode: the kind 0 adapter that delete uses.
    */
   public final Object lock;
   /**
    * Client mode: an OpenIdCallback made with this and 0. Database mode: the kind 1 adapter that
    * update uses.
    */
   public final Object listener;
   /** DAO mode only: the database, the insertion adapter and the delete adapter. */
   public Object db;
   public Object insertionAdapter;
   public Object deletionAdapter;

   public OpenIdClient() {
      this.binder = null;
      this.packageName = null;
      this.signature = null;
      this.lock = new Object();
      this.listener = new OpenIdCallback(this, 0);
   }

   public OpenIdClient(RoomDatabase database) {
      this.binder = database;
      this.packageName = new EntityInserter(this, database, 0);
      this.lock = new CollectionItemUpdateAdapter(this, database, 0);
      this.listener = new CollectionItemUpdateAdapter(this, database, 1);
      // The same database and adapters under the names CollectionRepository reads.
      this.db = database;
      this.insertionAdapter = this.packageName;
      this.deletionAdapter = this.lock;
   }

   /**
    * Stores the filter by constant name, so Author gives the text Author; null gives null and an
    * unlisted constant throws.
    */
   public static String typeToString(OpenIdClient dao, WorkFilter value) {
      if (value == null) {
         return null;
      } else {
         switch (value) {
            case Lanrotia:
               return "Lanrotia";
            case Author:
               return "Author";
            case Single:
               return "Single";
            default:
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
         }
      }
   }

   // Lazily fetches the type converter from the database on first use.
   public static DateConverter getConverter(OpenIdClient dao) {
      // Synchronizing on dao makes the null check and the store one step, so callers that race on
      // the first use fetch the converter at most once.
      DateConverter converter;
      synchronized (dao) {
         if ((DateConverter)dao.signature == null) {
            dao.signature = (DateConverter)((RoomDatabase)dao.binder).getTypeConverter(DateConverter.class);
         }
         converter = (DateConverter)dao.signature;
      }
      return converter;
   }

   /**
    * binder must already be an IOpenId that is also an OpenIdProxy, or the casts below throw
    * ClassCastException; a failing remote call surfaces as RemoteException.
    */
   public final String getOpenId(final Context ctx) throws RemoteException {
      // A null or empty cached name is replaced by the context's own package name, so the first
      // call fixes it for later calls.
      if (TextUtils.isEmpty((CharSequence)this.packageName)) {
         this.packageName = ctx.getPackageName();
      }

      if (TextUtils.isEmpty((CharSequence)this.signature)) {
         String pkg = (String)this.packageName;
         String sha1 = null;
         Signature[] signatures;
         try {
            // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package prints the trace and
            // leaves signatures null.
            signatures = ctx.getPackageManager().getPackageInfo(pkg, 64).signatures;
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            signatures = null;
         }

         // With no signatures, or no SHA1 digest, sha1 stays null; TextUtils.isEmpty treats null
         // as empty, so the hash is tried again on the next call.
         if (signatures != null && signatures.length > 0) {
            byte[] certificate = signatures[0].toByteArray();
            try {
               MessageDigest digest = MessageDigest.getInstance("SHA1");
               if (digest != null) {
                  byte[] hash = digest.digest(certificate);
                  StringBuilder hex = new StringBuilder();

                  for (byte value : hash) {
                     // OR-ing 256 forces three hex digits, so substring keeps two zero-padded
                     // ones: byte -1 gives 1ff then ff, and byte 10 gives 10a then 0a. A 20-byte
                     // hash yields 40 characters.
                     hex.append(Integer.toHexString(value & 255 | 256).substring(1, 3));
                  }

                  sha1 = hex.toString();
               }
            } catch (NoSuchAlgorithmException e) {
               e.printStackTrace();
            }
         }

         this.signature = sha1;
      }

      IOpenId openId = (IOpenId)this.binder;
      String pkg = (String)this.packageName;
      String sign = (String)this.signature;
      OpenIdProxy proxy = (OpenIdProxy)openId;
      // Both parcels are recycled in finally, so they go back to the pool even when transact or
      // readException throws.
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         // The token and the three strings must be written in the order the service reads them;
         // the third is a fixed literal.
         data.writeInterfaceToken("com.heytap.openid.IOpenID");
         data.writeString(pkg);
         data.writeString(sign);
         data.writeString("OUID");
         (proxy.remote).transact(1, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply, before the result string
         // is read.
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      String id = result;
      // A null or empty reply becomes the empty string, so callers never receive null.
      if (TextUtils.isEmpty((CharSequence)result)) {
         id = "";
      }

      return id;
   }

   /** DAO mode: the collection database, for Kotlin callers reading `dao.database`. */
   public final RoomDatabase getDatabase() {
      return (RoomDatabase) this.binder;
   }

   /** Inverse of typeToString. Null maps to null; an unknown name throws. */
   public static WorkFilter stringToType(String value) {
      return value == null ? null : WorkFilter.valueOf(value);
   }

   /** DAO mode: inserts the item and returns its new row id. */
   public final long insert(CollectionItem item) {
      RoomDatabase database = getDatabase();
      // Room rejects this blocking call inside a suspending transaction. endTransaction in finally
      // rolls the insert back if insertAndReturnId throws before setTransactionSuccessful.
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         long id = ((EntityInsertionAdapter) this.insertionAdapter).insertAndReturnId(item);
         database.setTransactionSuccessful();
         return id;
      } finally {
         database.endTransaction();
      }
   }

   /** DAO mode: deletes the row with the item's id. */
   public final void delete(CollectionItem item) {
      handle((EntityDeletionOrUpdateAdapter) this.deletionAdapter, item);
   }

   /** DAO mode: rewrites every column of the row with the item's id. */
   public final void update(CollectionItem item) {
      handle((EntityDeletionOrUpdateAdapter) this.listener, item);
   }

   /**
    * Shared by delete and update: one adapter call per transaction, rolled back by endTransaction
    * when handle throws.
    */
   private void handle(EntityDeletionOrUpdateAdapter adapter, CollectionItem item) {
      RoomDatabase database = getDatabase();
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         adapter.handle(item);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /** DAO mode: every collected item, newest first. */
   public final List<CollectionItem> getAll() {
      // The query takes no arguments, hence 0. Rows are mapped by CollectionQueryCallable.read
      // with this client and the query, and release in finally returns the query to Room's pool
      // even if reading fails.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollectionItem order by time desc", 0);
      getDatabase().assertNotSuspendingTransaction();
      try {
         return CollectionQueryCallable.read(this, query);
      } finally {
         query.release();
      }
   }
}
