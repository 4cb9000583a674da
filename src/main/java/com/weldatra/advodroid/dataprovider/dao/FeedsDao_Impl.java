/*
 * Maps Feed objects to and from rows of the Room `feed` table and runs the deletes and paged or
 * eager reads declared by FeedsDao. The constructor builds three entity adapters and five reusable
 * delete statements, all tied to the one database in __db. Every write opens a transaction on
 * __db, marks it successful only after the work returns without throwing, and ends it in finally,
 * so a failed batch is rolled back. Reads turn cursor rows into Feed objects by column name,
 * storing booleans as 0/1 and converting attributes to and from a string with RoomTypeConverter.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FeedsDao_Impl extends FeedsDao {
  /**
   * Database shared by every adapter, statement and query below; all transactions are begun and
   * ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a Feed whose _id already exists overwrites the stored row
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeed;

  /**
   * Delete adapter that matches rows by _id alone; the other fields of the Feed passed in play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFeed;

  /**
   * Update adapter using UPDATE OR ABORT, so a constraint violation aborts the statement and the
   * exception ends the caller's transaction without commit.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed;

  /**
   * One converter instance serves both directions for the attributes column: object to string on
   * write, string to object on read.
   */
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  /**
   * Each SharedSQLiteStatement holds one compiled delete that is reused across calls; every use
   * must pair acquire() with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeedByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachedFeeds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCachedFeeds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChannelsFeeds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedById;

  public FeedsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 10 used in bind() below; changing one
        // means changing the other.
        return "INSERT OR REPLACE INTO `feed`(`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // A null value binds SQL NULL; the same null-or-string pattern repeats for each nullable
        // text column.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false, and read back as true for
        // any non-zero value.
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        // Attributes are serialised to a single string; if the converter returns null, the column
        // is stored as NULL.
        _tmp_2 = __roomTypeConverter.toStringFeedsAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
      }
    };
    this.__deletionAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `feed` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten SET values, then the _id in WHERE. Both come from
        // getPrimaryKey(), so the row is located by the Feed's current key and that key is written
        // back unchanged.
        return "UPDATE OR ABORT `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        _tmp_2 = __roomTypeConverter.toStringFeedsAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        // Parameter 11 fills the WHERE clause; with a null key, `_id = NULL` matches no row and
        // nothing is updated.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFeedByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null filterType, `filter_type = NULL` is never true in SQL, so this delete then
        // removes nothing.
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows of the given type that are flagged cached (cached_feed = 1);
        // non-cached rows of that type stay.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCachedFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every cached row whatever its filter_type or channel.
        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannelsFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example with channelId "a": every row with channel "a" goes, cached or not, and so does
        // a cached row with channel "b"; a non-cached "b" row and any row whose channel is NULL
        // are kept.
        final String _query = "DELETE FROM feed WHERE content_chanel = ? OR (cached_feed = 1 AND content_chanel IS NOT NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFeedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on feed_item_id, not on the _id primary key, so several rows sharing one item id
        // are all removed.
        final String _query = "DELETE FROM feed WHERE feed_item_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Feed... objects) {
    // The whole batch runs in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs form, for a List; an empty list writes nothing and commits an empty
   * transaction.
   */
  @Override
  public void insert(final List<Feed> objects) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Feed... objects) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each Feed; a Feed with no row matching its _id
      // changes nothing and raises no error.
      __updateAdapterOfFeed.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Feed> objects) {
    __db.beginTransaction();
    try {
      // List form of the batch update, committed or rolled back as one unit.
      __updateAdapterOfFeed.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndClearCache(final List<Feed> dataSaved, final String filterType,
      final String contentChanel) {
    __db.beginTransaction();
    try {
      // Runs the parent class's own insertAndClearCache inside this transaction, so whatever
      // deletes and inserts it performs commit together or not at all.
      super.insertAndClearCache(dataSaved, filterType,contentChanel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCachedFeeds(final String filterType) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedFeeds.acquire();
    __db.beginTransaction();
    try {
      // The delete has one placeholder, so the filter value always binds at index 1.
      int _argIndex = 1;
      if (filterType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filterType);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedFeeds.release(_stmt);
    }
  }

  @Override
  public void deleteAllCachedFeeds() {
    // No arguments to bind; the statement is executed as compiled.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCachedFeeds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCachedFeeds.release(_stmt);
    }
  }

  @Override
  public void deleteChannelsFeeds(final String channelId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannelsFeeds.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null channelId matches no row through `content_chanel = NULL`, but the OR branch still
      // removes every cached row that has a channel.
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChannelsFeeds.release(_stmt);
    }
  }

  @Override
  public void deleteAllFeedByType(final String filterType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeedByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Null filterType binds NULL, which matches no row, so nothing is deleted.
      if (filterType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filterType);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFeedByType.release(_stmt);
    }
  }

  @Override
  public void deleteFeedById(final String feedItemId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Null feedItemId binds NULL and removes nothing, since `= NULL` never matches.
      if (feedItemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, feedItemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeedById.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsForFilterDataSource(final String filterType) {
    // The query is acquired and bound once, here; every create() hands this same bound statement
    // to a new LimitOffsetDataSource, which reads it page by page with LIMIT and OFFSET.
    final String _sql = "SELECT * FROM feed WHERE filter_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // Passing "feed" makes the source watch that table, so any write to it invalidates the
        // source and the pager asks the factory for a fresh one; false means pages are not read
        // inside a transaction.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          protected List<Feed> convertRows(Cursor cursor) {
            // Column indices are looked up by name once per page; getColumnIndexOrThrow throws if
            // a column is missing, so renaming a column breaks every read here.
            final int _cursorIndexOfPrimaryKey = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfFilterType = cursor.getColumnIndexOrThrow("filter_type");
            final int _cursorIndexOfIsFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfProgramId = cursor.getColumnIndexOrThrow("program_id");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
            final int _cursorIndexOfContentChanel = cursor.getColumnIndexOrThrow("content_chanel");
            final int _cursorIndexOfIsCachedFeed = cursor.getColumnIndexOrThrow("cached_feed");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfAttributes = cursor.getColumnIndexOrThrow("attributes");
            final int _cursorIndexOfFeedItemId = cursor.getColumnIndexOrThrow("feed_item_id");
            // The list is presized to the cursor's row count, which is the size of the page being
            // converted.
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Feed _item;
              _item = new com.weldatra.advodroid.api.model.feed.Feed();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpIsFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFeatured);
              // Any non-zero integer reads as true: a stored 1 gives true and a stored 0 gives
              // false.
              _tmpIsFeatured = _tmp != 0;
              _item.setFeatured(_tmpIsFeatured);
              final String _tmpProgramId;
              _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpIsCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsCachedFeed);
              _tmpIsCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpIsCachedFeed);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              // The stored string is turned back into the attributes object; a NULL column passes
              // null to the converter.
              _item.setAttributes(__roomTypeConverter.fromStringFeedsAttributes(_tmp_2));
              final String _tmpFeedItemId;
              _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
              _item.setFeedItemId(_tmpFeedItemId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<Feed> getAllFeedByFeedItemId(String id) {
    // Reads every match at once instead of paging; no match gives an empty list, and a null id
    // binds NULL and so matches nothing.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs on the calling thread; the cursor and the pooled query are both released in
    // finally even if a row conversion throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFilterType = _cursor.getColumnIndexOrThrow("filter_type");
      final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
      final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
      final int _cursorIndexOfContentChanel = _cursor.getColumnIndexOrThrow("content_chanel");
      final int _cursorIndexOfIsCachedFeed = _cursor.getColumnIndexOrThrow("cached_feed");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfFeedItemId = _cursor.getColumnIndexOrThrow("feed_item_id");
      // The row mapping below matches the one used for the paged sources.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Feed _item;
        _item = new com.weldatra.advodroid.api.model.feed.Feed();
        final String _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        _item.setFilterType(_tmpFilterType);
        final boolean _tmpIsFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        _tmpIsFeatured = _tmp != 0;
        _item.setFeatured(_tmpIsFeatured);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpContentChanel;
        _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
        _item.setContentChanel(_tmpContentChanel);
        final boolean _tmpIsCachedFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCachedFeed);
        _tmpIsCachedFeed = _tmp_1 != 0;
        _item.setCachedFeed(_tmpIsCachedFeed);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
        _item.setAttributes(__roomTypeConverter.fromStringFeedsAttributes(_tmp_2));
        final String _tmpFeedItemId;
        _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
        _item.setFeedItemId(_tmpFeedItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to RoomSQLiteQuery's shared pool, so it must not be
      // used after this point.
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsForChannelDataSource(final String channelId) {
    // Same paging setup as the filter-type source, but rows are selected by content_chanel; a null
    // channelId binds NULL and gives an empty source.
    final String _sql = "SELECT * FROM feed WHERE content_chanel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          protected List<Feed> convertRows(Cursor cursor) {
            // Same column lookup and row mapping as the filter-type source; both must change
            // together if the table changes.
            final int _cursorIndexOfPrimaryKey = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfFilterType = cursor.getColumnIndexOrThrow("filter_type");
            final int _cursorIndexOfIsFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfProgramId = cursor.getColumnIndexOrThrow("program_id");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
            final int _cursorIndexOfContentChanel = cursor.getColumnIndexOrThrow("content_chanel");
            final int _cursorIndexOfIsCachedFeed = cursor.getColumnIndexOrThrow("cached_feed");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfAttributes = cursor.getColumnIndexOrThrow("attributes");
            final int _cursorIndexOfFeedItemId = cursor.getColumnIndexOrThrow("feed_item_id");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Feed _item;
              _item = new com.weldatra.advodroid.api.model.feed.Feed();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpIsFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp != 0;
              _item.setFeatured(_tmpIsFeatured);
              final String _tmpProgramId;
              _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpIsCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsCachedFeed);
              _tmpIsCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpIsCachedFeed);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              _item.setAttributes(__roomTypeConverter.fromStringFeedsAttributes(_tmp_2));
              final String _tmpFeedItemId;
              _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
              _item.setFeedItemId(_tmpFeedItemId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
