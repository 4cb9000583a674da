/*
 * Declares profile storage: one profile looked up by id as observable data, and an insert that
 * replaces any existing row with a conflicting key.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.weldatra.advodroid.userprofile.ProfileData;

@Dao
public interface ProfileDao {

    @Query("SELECT * FROM profile WHERE id = :id LIMIT 1")
    LiveData<ProfileData> getProfileInfo(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProfileData profileData);
}
