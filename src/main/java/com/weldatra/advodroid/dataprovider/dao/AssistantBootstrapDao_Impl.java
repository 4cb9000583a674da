/*
 * Implements AssistantBootstrapDao against a RoomDatabase. Three statement adapters bind entities
 * to INSERT OR REPLACE, DELETE and UPDATE SQL, and a shared RoomTypeConverter serializes the
 * bootstrap data to JSON. Each write method opens a transaction, runs its adapter, marks success
 * and ends the transaction in finally, so a thrown exception rolls the work back.
 * saveBootstrapData wraps the abstract class's logic in the same pattern. The two read methods run
 * the same SELECT, once directly and once inside a ComputableLiveData that reruns it whenever the
 * table is invalidated.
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
import android.database.Cursor;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AssistantBootstrapDao_Impl extends AssistantBootstrapDao {
  /**
   * One converter instance serves every bind and read below.
   */
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantBootstrapEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantBootstrapEntity;

  public AssistantBootstrapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantBootstrapEntity = new EntityInsertionAdapter<AssistantBootstrapEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique column is replaced instead of failing, so saving a
        // section again overwrites its earlier data.
        return "INSERT OR REPLACE INTO `assistant_bootstrap`(`bootstrap_type`,`bootstrap_data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
        // Parameter indexes are 1-based, and a null value is bound with bindNull because
        // bindString rejects null.
        if (value.getBootstrapType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBootstrapType());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.toStringBootstrap(value.getBootstrapData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAssistantBootstrapEntity = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_bootstrap` WHERE `bootstrap_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
        if (value.getBootstrapType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBootstrapType());
        }
      }
    };
    this.__updateAdapterOfAssistantBootstrapEntity = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntity>(__db) {
      @Override
      public String createQuery() {
        // bootstrap_type is bound twice, as the new value and as the WHERE key, so the row is
        // matched and rewritten with the same type; OR ABORT stops the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `assistant_bootstrap` SET `bootstrap_type` = ?,`bootstrap_data` = ? WHERE `bootstrap_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
        if (value.getBootstrapType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBootstrapType());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.toStringBootstrap(value.getBootstrapData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getBootstrapType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBootstrapType());
        }
      }
    };
  }

  @Override
  public void insert(AssistantBootstrapEntity... entities) {
    // This may nest: called from saveBootstrapData, it joins the outer transaction, and a failure
    // here leaves the outer one unsuccessful so all of it rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<AssistantBootstrapEntity> entities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AssistantBootstrapEntity... entities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity; an entity whose type matches no row
      // changes nothing.
      __updateAdapterOfAssistantBootstrapEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<AssistantBootstrapEntity> entities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantBootstrapEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBootstrapData(AssistantBootStrapResponse bootStrapResponse) {
    __db.beginTransaction();
    try {
      // Runs the abstract class's logic, whose insert calls nest inside this transaction.
      super.saveBootstrapData(bootStrapResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AssistantBootStrap getBootstrapData(String bootStrapType) {
    final String _sql = "SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =?";
    // acquire returns a pooled statement sized for one argument, which must be released after use;
    // the finally block does this even if the query throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bootStrapType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bootStrapType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final AssistantBootStrap _result;
      // Only the first matching row is read; with no row the result is null, and a stored NULL
      // column also converts to null.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = __roomTypeConverter.fromStringToBootstrap(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<AssistantBootStrap> getBootstrapLiveData(String bootStrapType) {
    final String _sql = "SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bootStrapType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bootStrapType);
    }
    // The bound statement is reused by every recompute, so it is released only in finalize and not
    // after each query.
    return new ComputableLiveData<AssistantBootStrap>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AssistantBootStrap compute() {
        // The observer is registered once, on the first compute, and is weak so the tracker does
        // not keep this LiveData alive; any change to assistant_bootstrap calls invalidate, which
        // makes compute run again and post the new value.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_bootstrap") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final AssistantBootStrap _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = __roomTypeConverter.fromStringToBootstrap(_tmp);
          } else {
            _result = null;
          }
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
}
