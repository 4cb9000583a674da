/*
 * Stores upload jobs in the "jobs" table and exposes them as an observable list. Inserts and
 * updates bind six columns from the model's fields. The channelIds list is turned into one string
 * by RoomTypeConverter on write and parsed back on read. Each write method wraps its adapter call
 * in a transaction, so a batch commits or rolls back as a whole. The list query returns LiveData
 * that reruns the select whenever the invalidation tracker reports a change to "jobs", so writes
 * made here reach active observers without an explicit refresh.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class JobsDao_Impl extends JobsDao {
  /**
   * Database that owns every adapter and statement below; it also supplies the transactions and
   * the invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUploadContentJobModel;

  /**
   * A single converter shared by insert, update and read mapping, so channelIds is encoded and
   * decoded the same way in each direction.
   */
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadContentJobModel;

  /**
   * Compiled delete reused across calls; callers must acquire it, bind, execute and release it, in
   * that order, as removeJob does.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveJob;

  public JobsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that conflicts on a key or unique constraint and then
    // writes the new one, so inserting a job already stored overwrites it instead of failing.
    this.__insertionAdapterOfUploadContentJobModel = new EntityInsertionAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jobs`(`tag`,`title`,`description`,`linkUri`,`contentUri`,`channelIds`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        // Placeholders are 1-based and follow the column list. Each nullable string is bound as
        // SQL NULL when it is null, because the framework's bindString rejects a null value.
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.linkUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contentUri);
        }
        final String _tmp;
        // The converter flattens the channelIds list to one string; a null result is stored as
        // NULL.
        _tmp = __roomTypeConverter.toStringStringArray(value.channelIds);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    // UPDATE OR ABORT aborts the statement on a constraint violation. The WHERE clause matches on
    // tag, so an object whose tag is not stored updates nothing.
    this.__updateAdapterOfUploadContentJobModel = new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `jobs` SET `tag` = ?,`title` = ?,`description` = ?,`linkUri` = ?,`contentUri` = ?,`channelIds` = ? WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.linkUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contentUri);
        }
        final String _tmp;
        _tmp = __roomTypeConverter.toStringStringArray(value.channelIds);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Placeholder 7 is the WHERE key and repeats the tag. A null tag binds NULL, and `tag =
        // NULL` is never true in SQL, so no row changes.
        if (value.tag == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tag);
        }
      }
    };
    this.__preparedStmtOfRemoveJob = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from jobs where tag = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UploadContentJobModel... items) {
    __db.beginTransaction();
    try {
      // Inserts the items one by one. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the earlier items of the same batch.
      __insertionAdapterOfUploadContentJobModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<UploadContentJobModel> items) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadContentJobModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UploadContentJobModel... items) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once for each item.
      __updateAdapterOfUploadContentJobModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UploadContentJobModel> items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadContentJobModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeJob(final String id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveJob.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, which matches no tag, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveJob.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UploadContentJobModel>> getAllJobsLiveData() {
    final String _sql = "select * from jobs";
    // The query has no placeholders, hence zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute off the main thread once it becomes active, and runs it
    // again after invalidate().
    return new ComputableLiveData<List<UploadContentJobModel>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UploadContentJobModel> compute() {
        // The observer is created and registered only on the first compute. It is added weakly, so
        // the tracker does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("jobs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to "jobs" marks the data stale; the next compute reruns the select and
              // delivers a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, so the table's column order
          // does not matter; a missing column throws.
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLinkUri = _cursor.getColumnIndexOrThrow("linkUri");
          final int _cursorIndexOfContentUri = _cursor.getColumnIndexOrThrow("contentUri");
          final int _cursorIndexOfChannelIds = _cursor.getColumnIndexOrThrow("channelIds");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<UploadContentJobModel> _result = new ArrayList<UploadContentJobModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadContentJobModel _item;
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLinkUri;
            _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
            final String _tmpContentUri;
            _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
            final List<String> _tmpChannelIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChannelIds);
            _tmpChannelIds = __roomTypeConverter.fromStringStringArray(_tmp);
            // The constructor takes channelIds first and tag last, which is not the column order.
            _item = new UploadContentJobModel(_tmpChannelIds,_tmpTitle,_tmpDescription,_tmpLinkUri,_tmpContentUri,_tmpTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused by every recompute, so it is returned to the pool only when
        // this object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
