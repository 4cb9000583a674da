/*
 * Joins the remote profile source with the profile DAO of the local database. fetchProfile asks
 * the remote source and logs failures. fetchProfileAndUpdateCache chains that fetch into
 * insertOrUpdateProfile so the fetched profile is written locally. getProfileInfo reads the stored
 * profile as LiveData.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ProfileDataSource {

    private final ApplicationDataBase database;
    private final RemoteProfileDataSource remoteProfileDataSource;

    @Inject
    public ProfileDataSource(final ApplicationDataBase database,
                             final RemoteProfileDataSource remoteProfileDataSource) {
        this.database = database;
        this.remoteProfileDataSource = remoteProfileDataSource;
    }

    public LiveData<ProfileData> getProfileInfo(final String userId) {
        return database.profileDao().getProfileInfo(userId);
    }

    public Completable insertOrUpdateProfile(final ProfileData profileData) {
        // The insert runs on an io thread when subscribed. A failure is logged with its message
        // and still passed on to the subscriber, since doOnError does not swallow it.
        return Completable.fromAction(() -> database.profileDao().insert(profileData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Timber.e("Profile insertOrUpdate Failed : %s", throwable.getMessage()));
    }

    public Completable fetchProfileAndUpdateCache(final String userId) {
        // If the remote fetch fails, flatMapCompletable is never reached, so nothing is written
        // and the error, already logged by fetchProfile, reaches the subscriber.
        return fetchProfile(userId)
                .flatMapCompletable(profileData -> insertOrUpdateProfile(profileData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ProfileData> fetchProfile(final String userId) {
        // Logs the error message, then lets the error continue downstream, with no retry and no
        // fallback to the stored profile.
        return remoteProfileDataSource.fetchUserProfile(userId)
                .doOnError(throwable -> Timber.e("Fetching profile error : %s", throwable.getMessage()));
    }
}
