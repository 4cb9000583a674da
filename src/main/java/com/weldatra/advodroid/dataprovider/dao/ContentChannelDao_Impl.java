/*
 * Maps ContentChannel objects to and from rows of the contentChannel table using Room's adapter
 * and query classes. All statement objects are built once in the constructor and reused:
 * insert-or-replace, delete by _id, update by _id, and a clear-table statement. Each write method
 * wraps its work in begin, set-successful and end calls, so an exception rolls the whole call
 * back. Each read binds its id argument into a pooled RoomSQLiteQuery, walks a Cursor and copies
 * eleven columns into new ContentChannel objects. Booleans are stored as 1 and 0. Results come
 * back as a plain list or object, as LiveData that recomputes when the table changes, or as a
 * paging factory.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ContentChannelDao_Impl extends ContentChannelDao {
  /**
   * Every adapter, statement and query below runs against this database, and the write methods use
   * it for their transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads, so the column list and placeholder order live in one place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContentChannel;

  /**
   * Deletes by _id only; the other fields of the object passed in play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContentChannel;

  /**
   * Rewrites every column of the row whose _id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContentChannel;

  /**
   * A single reusable DELETE statement; clearTable must release it after each acquire so the next
   * caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ContentChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentChannel = new EntityInsertionAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow the order of the column list, so bind() must use indexes
        // 1 to 11 in that same order. With OR REPLACE, a row that clashes on a unique key is
        // removed and the new row is written, so the insert does not fail.
        return "INSERT OR REPLACE INTO `contentChannel`(`_id`,`name`,`description`,`background_image_url`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Each nullable String field binds SQL NULL explicitly instead of passing null to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsFollowingChannel() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Passed straight to bindLong with no null check, unlike the String fields around it.
        stmt.bindLong(7, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastContentPublisedAt());
        }
      }
    };
    // Used for deletes keyed on _id; bind() fills only the single WHERE placeholder.
    this.__deletionAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contentChannel` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 11 set the columns and slot 12 selects the row. OR ABORT makes a constraint
        // conflict throw and undo this statement, and the caller's transaction then rolls back.
        return "UPDATE OR ABORT `contentChannel` SET `_id` = ?,`name` = ?,`description` = ?,`background_image_url` = ?,`newContent` = ?,`following_status` = ?,`follower_count` = ?,`last_viewed_feed_item_id` = ?,`sort_index` = ?,`last_published_at` = ?,`last_content_published_at` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        // Same 1/0 boolean encoding as the insert adapter, so the readers decode rows written by
        // either path the same way.
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsFollowingChannel() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastContentPublisedAt());
        }
        // The WHERE key comes from the same getId() as slot 1, so _id is rewritten to its current
        // value and a row is never moved to a new key. An object whose id matches no row changes
        // nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM contentChannel";
        return _query;
      }
    };
  }

  @Override
  public void insert(ContentChannel... contentChannelsList) {
    // All items are written in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in array order.
      __insertionAdapterOfContentChannel.insert(contentChannelsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<ContentChannel> contentChannelsList) {
    // Same as the varargs form, but for a List; an empty list opens and commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentChannel.insert(contentChannelsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ContentChannel... contentChannelsObj) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per object; the count of changed rows it returns is
      // not used here.
      __updateAdapterOfContentChannel.handleMultiple(contentChannelsObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<ContentChannel> contentChannelsObj) {
    __db.beginTransaction();
    try {
      // Same as the varargs update: all rows change or, if any throws, none do.
      __updateAdapterOfContentChannel.handleMultiple(contentChannelsObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChannelsList(List<ContentChannel> contentChannelList) {
    // Runs the base-class logic inside one transaction, so all of its reads and writes commit or
    // roll back together.
    __db.beginTransaction();
    try {
      super.updateChannelsList(contentChannelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The statement is taken before the transaction begins and returned in the finally block after
    // it ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed; that count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, ContentChannel> getChannelsFactory(String id) {
    // Selects rows whose _id differs from id. With a null id, the test _id != NULL is never true
    // in SQLite, so the factory yields no rows at all.
    final String _sql = "SELECT * FROM contentChannel WHERE _id != ?";
    // Bound once here and shared by every data source the factory creates, so each invalidated
    // reload pages through the same filtered query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The factory builds a new data source each time the previous one is invalidated; paging needs
    // that to pick up changes to the table.
    return new DataSource.Factory<Integer, ContentChannel>() {
      @Override
      public LimitOffsetDataSource<ContentChannel> create() {
        // LimitOffsetDataSource reads pages by adding LIMIT and OFFSET to this query and
        // invalidates itself when contentChannel changes. The false flag means its count and page
        // loads do not share one transaction.
        return new LimitOffsetDataSource<ContentChannel>(__db, _statement, false, "contentChannel") {
          @Override
          protected List<ContentChannel> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per batch of rows. getColumnIndexOrThrow
            // throws if a column is missing from the result.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfBackgroundImageUrl = cursor.getColumnIndexOrThrow("background_image_url");
            final int _cursorIndexOfNewContent = cursor.getColumnIndexOrThrow("newContent");
            final int _cursorIndexOfIsFollowingChannel = cursor.getColumnIndexOrThrow("following_status");
            final int _cursorIndexOfFollowerCount = cursor.getColumnIndexOrThrow("follower_count");
            final int _cursorIndexOfLastViewedFeedItemId = cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
            final int _cursorIndexOfSortIndex = cursor.getColumnIndexOrThrow("sort_index");
            final int _cursorIndexOfLastPublishedAt = cursor.getColumnIndexOrThrow("last_published_at");
            final int _cursorIndexOfLastContentPublisedAt = cursor.getColumnIndexOrThrow("last_content_published_at");
            // Sized from the cursor's row count, which for a page is at most the LIMIT that was
            // applied.
            final List<ContentChannel> _result = new ArrayList<ContentChannel>(cursor.getCount());
            // Reads from the cursor's current position to its end; for a new cursor that is every
            // row it holds.
            while(cursor.moveToNext()) {
              final ContentChannel _item;
              _item = new ContentChannel();
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpBackgroundImageUrl;
              _tmpBackgroundImageUrl = cursor.getString(_cursorIndexOfBackgroundImageUrl);
              _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
              final boolean _tmpNewContent;
              // A 0 or NULL column reads as 0 and so gives false; any other integer, such as 1 or
              // 5, gives true.
              _tmpNewContent = cursor.getInt(_cursorIndexOfNewContent) != 0;
              _item.setNewContent(_tmpNewContent);
              final boolean _tmpIsFollowingChannel;
              _tmpIsFollowingChannel = cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
              _item.setFollowingChannel(_tmpIsFollowingChannel);
              final int _tmpFollowerCount;
              // A NULL follower_count comes back from getInt as 0.
              _tmpFollowerCount = cursor.getInt(_cursorIndexOfFollowerCount);
              _item.setFollowerCount(_tmpFollowerCount);
              final String _tmpLastViewedFeedItemId;
              _tmpLastViewedFeedItemId = cursor.getString(_cursorIndexOfLastViewedFeedItemId);
              _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
              final String _tmpSortIndex;
              _tmpSortIndex = cursor.getString(_cursorIndexOfSortIndex);
              _item.setSortIndex(_tmpSortIndex);
              final String _tmpLastPublishedAt;
              _tmpLastPublishedAt = cursor.getString(_cursorIndexOfLastPublishedAt);
              _item.setLastPublishedAt(_tmpLastPublishedAt);
              final String _tmpLastContentPublisedAt;
              _tmpLastContentPublisedAt = cursor.getString(_cursorIndexOfLastContentPublisedAt);
              _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<ContentChannel> getChannels() {
    final String _sql = "SELECT * FROM contentChannel";
    // The query has no placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread and loads the whole table into memory at once.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
      final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
      final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
      // An empty table gives an empty list, never null.
      final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentChannel _item;
        _item = new ContentChannel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final boolean _tmpNewContent;
        _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
        _item.setNewContent(_tmpNewContent);
        final boolean _tmpIsFollowingChannel;
        _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
        _item.setFollowingChannel(_tmpIsFollowingChannel);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _item.setFollowerCount(_tmpFollowerCount);
        final String _tmpLastViewedFeedItemId;
        _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
        final String _tmpSortIndex;
        _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
        _item.setSortIndex(_tmpSortIndex);
        final String _tmpLastPublishedAt;
        _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
        _item.setLastPublishedAt(_tmpLastPublishedAt);
        final String _tmpLastContentPublisedAt;
        _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released in finally, including when a column
      // lookup throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ContentChannel>> getChannelsLiveData() {
    final String _sql = "SELECT * FROM contentChannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute() off the main thread when the LiveData becomes active or
    // after invalidate(), then posts the result to observers.
    return new ComputableLiveData<List<ContentChannel>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ContentChannel> compute() {
        // The observer is created on the first compute and registered only once; later changes to
        // contentChannel call invalidate(), which schedules a fresh compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("contentChannel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not by itself keep this LiveData alive once
          // nothing else refers to the observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same query object is re-run on every compute, so it cannot be released after each
        // read.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
          final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
          final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
          final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
          final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
          // Each compute builds a new list of new objects, so observers never see an earlier list
          // change in place.
          final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentChannel _item;
            _item = new ContentChannel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
            final boolean _tmpNewContent;
            _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
            _item.setNewContent(_tmpNewContent);
            final boolean _tmpIsFollowingChannel;
            _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
            _item.setFollowingChannel(_tmpIsFollowingChannel);
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _item.setFollowerCount(_tmpFollowerCount);
            final String _tmpLastViewedFeedItemId;
            _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
            final String _tmpSortIndex;
            _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
            _item.setSortIndex(_tmpSortIndex);
            final String _tmpLastPublishedAt;
            _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
            _item.setLastPublishedAt(_tmpLastPublishedAt);
            final String _tmpLastContentPublisedAt;
            _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this object is garbage-collected, since the query must
        // live as long as the LiveData that re-runs it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<ContentChannel> getChannelLiveData(String id) {
    // LIMIT 1 means at most one row is read, even if several rows shared an _id.
    final String _sql = "SELECT * FROM contentChannel WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, and _id = NULL matches no row, so this LiveData always emits null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Uses the same lazy observer and finalize-release pattern as getChannelsLiveData, but yields
    // a single object.
    return new ComputableLiveData<ContentChannel>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ContentChannel compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("contentChannel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is positioned before the first row, so moveToFirst below both tests for a
        // match and moves onto it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
          final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
          final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
          final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
          final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
          final ContentChannel _result;
          // An empty result leaves _result as null, and observers receive that null, for example
          // after the channel's row is deleted.
          if (_cursor.moveToFirst()) {
            _result = new ContentChannel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
            final boolean _tmpNewContent;
            _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
            _result.setNewContent(_tmpNewContent);
            final boolean _tmpIsFollowingChannel;
            _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
            _result.setFollowingChannel(_tmpIsFollowingChannel);
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _result.setFollowerCount(_tmpFollowerCount);
            final String _tmpLastViewedFeedItemId;
            _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            _result.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
            final String _tmpSortIndex;
            _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
            _result.setSortIndex(_tmpSortIndex);
            final String _tmpLastPublishedAt;
            _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
            _result.setLastPublishedAt(_tmpLastPublishedAt);
            final String _tmpLastContentPublisedAt;
            _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            _result.setLastContentPublisedAt(_tmpLastContentPublisedAt);
          } else {
            _result = null;
          }
          // Returned even when null; ComputableLiveData posts it like any other value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public ContentChannel getContentChannel(String id) {
    // There is no LIMIT here, unlike getChannelLiveData, but only the first row is ever read
    // below.
    final String _sql = "SELECT * FROM contentChannel WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding a null id gives a query that matches nothing, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
      final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
      final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
      final ContentChannel _result;
      // Reads only the first row; any further rows with the same _id are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ContentChannel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final boolean _tmpNewContent;
        _tmpNewContent = _cursor.getInt(_cursorIndexOfNewContent) != 0;
        _result.setNewContent(_tmpNewContent);
        final boolean _tmpIsFollowingChannel;
        _tmpIsFollowingChannel = _cursor.getInt(_cursorIndexOfIsFollowingChannel) != 0;
        _result.setFollowingChannel(_tmpIsFollowingChannel);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.setFollowerCount(_tmpFollowerCount);
        final String _tmpLastViewedFeedItemId;
        _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        _result.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
        final String _tmpSortIndex;
        _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
        _result.setSortIndex(_tmpSortIndex);
        final String _tmpLastPublishedAt;
        _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
        _result.setLastPublishedAt(_tmpLastPublishedAt);
        final String _tmpLastContentPublisedAt;
        _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        _result.setLastContentPublisedAt(_tmpLastContentPublisedAt);
      } else {
        // No row for this id gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here whether the read succeeds or
      // throws.
      _statement.release();
    }
  }
}
