/*
 * Implements ProfileDao on the "profile" table. insert writes thirteen columns from ProfileData
 * getters: the embedded AvatarInfo is flattened into avatar_url and avatar_color, and
 * privateProfile is stored as 1 or 0. getProfileInfo reads at most one row back through setters
 * and rebuilds the avatar. The read is a LiveData that requeries whenever the invalidation tracker
 * reports a change to "profile", so an insert made through this class is delivered to active
 * observers.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.Set;

@SuppressWarnings("unchecked")
public class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  /**
   * Holds INSERT OR REPLACE, so saving a profile whose key already exists overwrites the stored
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProfileData;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileData = new EntityInsertionAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `profile`(`id`,`name`,`lastName`,`displayName`,`email`,`phone`,`jobTitle`,`startDate`,`birthDay`,`postalCode`,`privateProfile`,`avatar_url`,`avatar_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        // Each nullable getter value is bound as SQL NULL when null, since bindString does not
        // take null.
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
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJobTitle());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getBirthDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBirthDay());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostalCode());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the read side treats any
        // nonzero value as true.
        _tmp = value.isPrivateProfile() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // A null avatar writes NULL to both avatar columns. An AvatarInfo whose url and color are
        // both null also writes two NULLs, and that reads back as a null avatar, not an empty one.
        final AvatarInfo _tmpUserAvatarInfo = value.getUserAvatarInfo();
        if(_tmpUserAvatarInfo != null) {
          if (_tmpUserAvatarInfo.getUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUserAvatarInfo.getUrl());
          }
          if (_tmpUserAvatarInfo.getColor() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUserAvatarInfo.getColor());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
  }

  @Override
  public void insert(ProfileData profileData) {
    // A single insert is still wrapped in a transaction; if it throws, endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileData.insert(profileData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ProfileData> getProfileInfo(String id) {
    final String _sql = "SELECT * FROM profile WHERE id = ? LIMIT 1";
    // One bind slot, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the LiveData exists, and every recompute reuses this bound
    // statement, so the id is fixed for the life of the returned LiveData. A null id binds NULL,
    // matches no row and yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<ProfileData>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ProfileData compute() {
        // The observer is registered weakly and only on the first compute, so repeated recomputes
        // do not add more observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("profile") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to "profile" triggers a rerun of the query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name; a missing column throws before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("jobTitle");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfBirthDay = _cursor.getColumnIndexOrThrow("birthDay");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfPrivateProfile = _cursor.getColumnIndexOrThrow("privateProfile");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("avatar_url");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("avatar_color");
          final ProfileData _result;
          // With LIMIT 1 only the first row is mapped. When no row matches, the result is null and
          // observers receive null.
          if(_cursor.moveToFirst()) {
            final AvatarInfo _tmpUserAvatarInfo;
            // The avatar is built when at least one of its two columns is non-NULL. With url NULL
            // and color set, an AvatarInfo with a null url is built; with both NULL, the avatar is
            // null.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfColor))) {
              _tmpUserAvatarInfo = new AvatarInfo();
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _tmpUserAvatarInfo.setUrl(_tmpUrl);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              _tmpUserAvatarInfo.setColor(_tmpColor);
            }  else  {
              _tmpUserAvatarInfo = null;
            }
            // Built with the no-argument constructor and filled through setters, one column per
            // setter.
            _result = new ProfileData();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpJobTitle;
            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            _result.setJobTitle(_tmpJobTitle);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final String _tmpBirthDay;
            _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            _result.setBirthDay(_tmpBirthDay);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _result.setPostalCode(_tmpPostalCode);
            final boolean _tmpPrivateProfile;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrivateProfile);
            // Any nonzero stored value maps to true.
            _tmpPrivateProfile = _tmp != 0;
            _result.setPrivateProfile(_tmpPrivateProfile);
            _result.setUserAvatarInfo(_tmpUserAvatarInfo);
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
        // The bound query is shared by all recomputes, so it goes back to the pool only when this
        // object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
