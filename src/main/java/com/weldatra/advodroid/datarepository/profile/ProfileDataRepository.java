/*
 * Forwards profile requests to ProfileDataSource. Only fetchProfile adds scheduling here: the
 * remote request subscribes on the io scheduler and its result arrives on the main thread. The
 * other methods return what the data source gives, and its Completables already carry their own io
 * and main-thread scheduling.
 */
package com.weldatra.advodroid.datarepository.profile;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDataRepository implements ProfileRepository {

    private final ProfileDataSource profileDataSource;

    @Inject
    public ProfileDataRepository(final ProfileDataSource profileDataSource) {
        this.profileDataSource = profileDataSource;
    }

    @Override
    public Single<ProfileData> fetchProfile(final String userId) {
        // The request starts on an io thread, and both success and error are delivered on the main
        // thread.
        return profileDataSource.fetchProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable fetchProfileAndUpdateCache(final String userId) {
        return profileDataSource.fetchProfileAndUpdateCache(userId);
    }

    @Override
    public LiveData<ProfileData> getProfileInfo(String userId) {
        return profileDataSource.getProfileInfo(userId);
    }

    @Override
    public Completable updateProfileInfo(ProfileData profileData) {
        return profileDataSource.insertOrUpdateProfile(profileData);
    }

}
