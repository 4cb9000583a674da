/*
 * Contract for profile data: a one-shot remote fetch as a Single, a fetch that also stores its
 * result, an observable stored profile per user, and a local insert or update.
 */
package com.weldatra.advodroid.datarepository.profile;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ProfileRepository {
    Single<ProfileData> fetchProfile(final String userId);

    Completable fetchProfileAndUpdateCache(final String userId);

    LiveData<ProfileData> getProfileInfo(final String userId);

    Completable updateProfileInfo(final ProfileData profileData);
}
