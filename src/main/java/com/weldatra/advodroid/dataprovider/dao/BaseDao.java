package com.weldatra.advodroid.dataprovider.dao;

import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * Shared write operations for Room DAOs: both insert forms replace rows that conflict on a key,
 * and both update forms rewrite existing rows matched by primary key.
 */
public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(T... items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(List<T> items);

    @Update
    public void update(T... items);

    @Update
    public void update(List<T> items);
}
