/*
 * Room database that exposes one accessor per DAO and can wipe every table in the background
 * without blocking the caller.
 */
package com.weldatra.advodroid.dataprovider;

import android.arch.persistence.room.RoomDatabase;

import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public abstract class ApplicationDataBase extends RoomDatabase {

    public abstract FeedsDao feedsDao();

    public abstract ContentChannelDao contentChannelDao();

    public abstract ProfileDao profileDao();

    public abstract AssistantBootstrapDao assistantBootstrapDao();

    public abstract JobsDao jobsDao();

    public void clearDataBaseTables() {
        // Room does not allow clearAllTables on the main thread, so the work is subscribed on the
        // io scheduler. The method returns before the tables are empty.
        Completable.fromAction(() ->
                ApplicationDataBase.this.clearAllTables())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

}
