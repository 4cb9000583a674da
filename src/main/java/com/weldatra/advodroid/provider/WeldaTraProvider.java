/*
 * Serves a local SQLite cache of feed items to other components through a content provider. A
 * static UriMatcher maps each incoming URI to an integer code, and every operation branches on
 * that code. Writes touch only the feed table. The nested helper creates the feed table and its
 * index on first open, and drops and rebuilds tables when the schema version changes. Writes run
 * inside transactions, and insert and update notify the content resolver so that cursors
 * registered on the matching URI can reload.
 */
package com.weldatra.advodroid.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WeldaTraProvider extends ContentProvider {
    // Projection Maps
    private static final Map<String,String> feedProjectionMap;
    // Uri matcher
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * These are the codes that sUriMatcher returns. NO_MATCH (-1) falls to the default branches,
     * which throw in query, getType and insert, and leave the table untouched in the other write
     * methods.
     */
    private static final int FEED = 1;
    private static final int FEED_WITH_NEW_CONTENT_INDICATOR = 3;
    private static final int CONTENT_CHANNELS = 4;

    static {
        // Both paths are registered under the same authority string as AUTHORITY_URI in the
        // contract, so the contract's feed URI matches FEED. A path with extra segments, such as
        // an appended row id, matches nothing.
        sUriMatcher.addURI("com.weldatra.ebic.android.googleplay.provider", "feed", FEED);
        sUriMatcher.addURI("com.weldatra.ebic.android.googleplay.provider", "feed_with_new_content_indicator", FEED_WITH_NEW_CONTENT_INDICATOR);

        // Identity map of the columns a FEED query may project. With the strict builder in query,
        // asking for any other column makes the query fail instead of passing the name through.
        feedProjectionMap = new HashMap<String,String>();
        feedProjectionMap.put("_id","_id");
        feedProjectionMap.put("id","id");
        feedProjectionMap.put("published_at","published_at");
        feedProjectionMap.put("featured","featured");
        feedProjectionMap.put("program_id","program_id");
        feedProjectionMap.put("content_channel_id","content_channel_id");
        feedProjectionMap.put("json_blob","json_blob");
    }

    private DatabaseHelper dbHelper = null;

    /**
     * The helper is created on first use rather than in onCreate. The method is synchronized so
     * that provider calls arriving on different threads share a single helper instance.
     */
    private synchronized DatabaseHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(getContext());
        }
        return dbHelper;
    }

    /**
     * Returns true without opening the database. The helper and the database file are only created
     * when the first operation calls getDbHelper.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (getDbHelper() == null) {
            return null;
        }
        Cursor result = null;

        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Strict mode makes the builder reject projection columns that are missing from the
        // projection map. The resulting IllegalArgumentException is caught below, and the query
        // then returns null.
        qb.setStrict(true);
        switch (sUriMatcher.match(uri)) {
            case FEED:
                qb.setTables("feed");
                qb.setProjectionMap(feedProjectionMap);
                try {
                    SQLiteDatabase db = getDbHelper().getWritableDatabase();
                    // The query only runs when selectionArgs is non-null. A caller that passes a
                    // literal selection with null args gets a null cursor back.
                    if(selectionArgs!=null) {
                        result = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                        // Registering the request URI means that a later notifyChange on this URI,
                        // such as the one update sends, tells this cursor's observers to reload.
                        result.setNotificationUri(getContext().getContentResolver(), uri);
                    }
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
                break;

            case FEED_WITH_NEW_CONTENT_INDICATOR:
                try {
                    SQLiteDatabase db = getDbHelper().getReadableDatabase();
                    // Joins each feed row of one content channel with that channel's last viewed
                    // item id. selectionArgs must hold exactly the channel id for the single
                    // placeholder. Projection, selection and sortOrder are not used here.
                    String sql = "select feed.*, content_channel.last_viewed_feed_item_id from feed"
                            +" inner join content_channel"
                            +" on feed.content_channel_id = content_channel.id"
                            +" where feed.content_channel_id = ?";
                    result = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql, selectionArgs)
                            : SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, sql, selectionArgs);
                    result.setNotificationUri(getContext().getContentResolver(), uri);
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
                break;

            case CONTENT_CHANNELS:
                try {
                    SQLiteDatabase db = getDbHelper().getReadableDatabase();
                    // Lists every content channel in sort_index order with a new_content flag. t3
                    // keeps one feed row per channel, taken from the grouped subquery. new_content
                    // is 'true' only when the channel has a last viewed id that differs from that
                    // row's id: last viewed 42 against t3.id 57 gives 'true', while 42 against 42
                    // gives 'false'. A channel with no feed rows gets a null t3.id, so the
                    // comparison is null and the CASE falls to 'false'; a null last viewed id also
                    // gives 'false'.
                    String sql = "select t1.id as id, t1.name as name, t1.background_image_url as background_image_url,"
                            +" t1.following_status as following_status, t1.follower_count as follower_count,"
                            +" t1.last_viewed_feed_item_id as last_viewed_feed_item_id, "
                            +" t1.description as description,"
                            +" CASE WHEN t1.last_viewed_feed_item_id is not null"
                            +" and t1.last_viewed_feed_item_id != t3.id THEN 'true'"
                            +" ELSE 'false' END"
                            +" as new_content from content_channel t1"
                            +" left join (select t2.* from (SELECT feed.* FROM feed ORDER BY published_at ASC, id ASC) t2"
                            +" group by t2.content_channel_id) t3"
                            +" on t3.content_channel_id = t1.id"
                            +" ORDER BY t1.sort_index";

                    result = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql, null)
                            : SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, sql, null);
                    result.setNotificationUri(getContext().getContentResolver(), uri);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
                break;
            default:
                // Unmatched URIs throw here, whereas most of the write methods return without
                // changing anything.
                throw new IllegalArgumentException("Unknown Uri " + uri);
        }

        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Only the feed collection has a MIME type; every other code falls to the default branch
        // and throws.
        switch (sUriMatcher.match(uri)) {
            case FEED:
                return "vnd.android.cursor.dir/feed";
            default:
                throw new IllegalArgumentException("Unknown Uri " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (getDbHelper() == null) {
            return null;
        }
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Upsert keyed on the combination of id, content_channel_id and program_id. The update
        // runs first, and an insert follows only when no existing row matched that key.
        if (sUriMatcher.match(uri) == FEED) {
            db.beginTransaction();
            long rowId = 0;
            try {
                // Each key column is read from values as a string, filling the placeholders of
                // keySelection in the same order.
                String[] keyArgs = { values.getAsString("id"), values.getAsString("content_channel_id"), values.getAsString("program_id")};
                String keySelection = "id=? AND content_channel_id=? AND program_id=?";
                rowId = !(db instanceof SQLiteDatabase)
                        ? db.update("feed", values, keySelection, keyArgs)
                        : SQLiteInstrumentation.update((SQLiteDatabase) db, "feed", values, keySelection, keyArgs);
                // Zero means no row had this key, so insertOrThrow adds the row. It throws
                // SQLException on failure instead of returning -1, and the transaction then ends
                // without being marked successful, which rolls it back.
                if (rowId == 0) {
                    if (!(db instanceof SQLiteDatabase)) {
                        rowId = db.insertOrThrow("feed", null, values);
                    } else {
                        rowId = SQLiteInstrumentation.insertOrThrow((SQLiteDatabase) db, "feed", null, values);
                    }
                }
                // Without this call, endTransaction would roll back both the update and the
                // insert.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // A positive value triggers a change notification on the feed URI with that value
            // appended, and that URI is returned. Otherwise execution falls through to the
            // exception below.
            if (rowId > 0) {
                Uri rowUri = ContentUris.withAppendedId(WeldaTraContract.Feed.CONTENT_URI, rowId);
                getContext().getContentResolver().notifyChange(rowUri, null);
                return rowUri;
            }
        }
        // This is reached both for non-feed URIs and when the upsert produced no positive value.
        throw new IllegalArgumentException("Failed to insert row into " + uri);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] allValues) {
        if (getDbHelper() == null) {
            return 0;
        }
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Uses the same update-then-insert upsert as insert, but all rows share one transaction,
        // so any exception that escapes rolls back the whole batch. Plain insert returns -1 on
        // failure rather than throwing, so a single failed row does not undo the others.
        if (sUriMatcher.match(uri) == FEED) {
            db.beginTransaction();
            try {
                String keySelection = "id=? AND content_channel_id=? AND program_id=?";
                for (int i = 0; i < allValues.length; i++) {
                    // Null entries in the array are skipped.
                    if (allValues[i] != null) {
                        String[] keyArgs = { allValues[i].getAsString("id"), allValues[i].getAsString("content_channel_id"), allValues[i].getAsString("program_id")};
                        long updatedRows = !(db instanceof SQLiteDatabase)
                                ? db.update("feed", allValues[i], keySelection, keyArgs)
                                : SQLiteInstrumentation.update((SQLiteDatabase) db, "feed", allValues[i], keySelection, keyArgs);
                        if (updatedRows == 0) {
                            if (!(db instanceof SQLiteDatabase)) {
                                db.insert("feed", null, allValues[i]);
                            } else {
                                SQLiteInstrumentation.insert((SQLiteDatabase) db, "feed", null, allValues[i]);
                            }
                        }
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // The result is always allValues.length, however many rows were actually written, so null
        // entries are counted too.
        return allValues.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (getDbHelper() == null) {
            return 0;
        }
        int count = 0;
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Only the feed table can be deleted from; any other URI returns 0. A null selection
        // deletes every feed row, as SQLiteDatabase.delete does.
        if (sUriMatcher.match(uri) == FEED) {
            db.beginTransaction();
            try {
                count = !(db instanceof SQLiteDatabase) ? db.delete("feed", selection, selectionArgs)
                        : SQLiteInstrumentation.delete((SQLiteDatabase) db, "feed", selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (getDbHelper() == null) {
            return 0;
        }
        int nrows = 0;
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        if (sUriMatcher.match(uri) == FEED) {
            db.beginTransaction();
            try {
                // values replaces the listed columns in every feed row that matches selection; a
                // null selection updates all rows.
                nrows = !(db instanceof SQLiteDatabase) ? db.update("feed", values, selection, selectionArgs)
                        : SQLiteInstrumentation.update((SQLiteDatabase) db, "feed", values, selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Observers of the exact URI passed in, including cursors returned by query, are notified
        // only when at least one row changed.
        if (nrows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return nrows;
    }

    /**
     * Owns the database file at version 10 together with its schema. SQLiteOpenHelper calls
     * onCreate for a new file and onUpgrade when the stored version is lower.
     */
    protected static final class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context ctx){
            super(ctx, "weldatra.db", null, 10);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            /*
             * Drops the old tables and creates new ones; the cached data is lost.
             */
            if(newVersion != oldVersion){
                // Any version change discards the feed table, and older tables are dropped
                // depending on the old version. An upgrade from version 5 drops feed, channel and
                // content_channel; an upgrade from version 8 drops feed and content_channel and
                // leaves channel in place.
                Timber.w("Destroying old data during upgrade");
                if(!(db instanceof SQLiteDatabase)){
                    db.execSQL("DROP TABLE IF EXISTS feed");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)db, "DROP TABLE IF EXISTS feed");
                }
                if (oldVersion < 6) {
                    if(!(db instanceof SQLiteDatabase)){
                        db.execSQL("DROP TABLE IF EXISTS channel");
                    } else {
                        SQLiteInstrumentation.execSQL((SQLiteDatabase)db, "DROP TABLE IF EXISTS channel");
                    }
                }
                if (oldVersion < 10) {
                    if(!(db instanceof SQLiteDatabase)){
                        db.execSQL("DROP TABLE IF EXISTS content_channel");
                    } else {
                        SQLiteInstrumentation.execSQL((SQLiteDatabase)db, "DROP TABLE IF EXISTS content_channel");
                    }
                }
                // Rebuilds the feed table and its index after the drops above.
                createTables(db);
            }
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
        }

        private void createTables(SQLiteDatabase db) {
            // feed keeps both a local AUTOINCREMENT _id for BaseColumns consumers and an id column
            // that, together with content_channel_id and program_id, forms the upsert key used by
            // insert and bulkInsert. No unique constraint in the schema covers that key, so
            // duplicates are avoided through that update-first logic.
            String sql = "CREATE TABLE IF NOT EXISTS feed (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "id INT DEFAULT 0," +
                    "published_at TEXT DEFAULT NULL," +
                    "featured INT DEFAULT 0," +
                    "content_channel_id TEXT DEFAULT NULL," +
                    "program_id TEXT DEFAULT NULL," +
                    "json_blob TEXT DEFAULT NULL" +
                    ")";
            if(!(db instanceof SQLiteDatabase)){
                db.execSQL(sql);
            }else{
                SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }

            // Index on feed by program_id and content_channel_id
            sql = "CREATE INDEX program_id_index ON feed(program_id,content_channel_id)";
            // The index statement has no IF NOT EXISTS clause. It runs only right after the table
            // is created, and dropping feed in onUpgrade removes the index as well, so the name
            // does not collide.
            if(!(db instanceof SQLiteDatabase)){
                db.execSQL(sql);
            }else{
                SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }
        }

    }

}
