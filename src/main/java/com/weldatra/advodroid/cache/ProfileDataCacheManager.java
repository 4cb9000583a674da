/*
 * Caches the signed-in user's profile as LiveData fed from ProfileRepository. Construction
 * triggers refreshProfileCache, which reads the profile id from StateManager, asks the repository
 * to fetch and store that profile, and on success calls initProfileObserver to forward the stored
 * profile's LiveData into mProfileLiveData. Readers get either that LiveData or a cloned snapshot,
 * and writes go through setProfileData, which persists first and publishes only after the
 * repository completes. clearCache cancels pending repository work but keeps the last profile and
 * its observer.
 */
package com.weldatra.advodroid.cache;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.CacheUpdatedEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProfileDataCacheManager implements CacheListener {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final ProfileRepository mProfileRepository;
    /**
     * The value published to observers; it stays null until the first database emission or
     * successful update arrives.
     */
    private MutableLiveData<ProfileData> mProfileLiveData;
    private Context mContext;
    /**
     * The repository LiveData currently being forwarded, kept so its observers can be removed when
     * the profile changes.
     */
    private LiveData<ProfileData> mDBLiveData;

    @Inject
    public ProfileDataCacheManager(Context context, ProfileRepository profileRepository) {
        mProfileLiveData = new MutableLiveData<>();
        mContext = context;
        mProfileRepository = profileRepository;
        refreshProfileCache();
    }

    public void initProfileObserver(String profileId) {
        //don't init the observer if it is already initiated, unless the user has changed.
        if (mProfileLiveData.getValue() != null &&
                StringUtils.equals(profileId, mProfileLiveData.getValue().getId())) {
            return;
        }

        //If the profile being observed has changed, remove the observers from the current profile.
        if (mDBLiveData != null) {
            mDBLiveData.removeObservers(ProcessLifecycleOwner.get());
        }

        mDBLiveData = mProfileRepository
                .getProfileInfo(StateManager.getProfileId(mContext));

        mDBLiveData.observe(ProcessLifecycleOwner.get(), profileData -> {
            // postValue accepts emissions from any thread; if several arrive before the main
            // thread runs, only the last is delivered.
            mProfileLiveData.postValue(profileData);
        });
    }

    public LiveData<ProfileData> getProfileLiveData() {
        return mProfileLiveData;
    }


    public ProfileData getProfileData() {
        try {
            // A clone is returned so callers cannot change the cached instance; a missing value
            // lands in the NullPointerException branch and yields null.
            return mProfileLiveData.getValue().clone();
        } catch (CloneNotSupportedException e) {
            Timber.e("Clone Profile Exception");
        } catch (NullPointerException e) {
            Timber.e("Profile not initialized yet");
        }

        return null;
    }

    @SuppressLint("CheckResult")
    public void setProfileData(ProfileData profileData) {
        // A profile equal to the cached one skips both the repository write and the event.
        if (!profileData.equals(mProfileLiveData.getValue())) {
            disposable.add(
                    mProfileRepository.updateProfileInfo(profileData).subscribe(() -> {
                        mProfileLiveData.setValue(profileData);
                        EventBus.getDefault().post(new CacheUpdatedEvent(Cache.CacheManagers.USER_PROFILE_CACHE_MANAGER));
                    }, throwable -> Timber.e(throwable, "Profile update failed"))
            );
        }
    }


    public void refreshProfileCache() {
        String profileId = StateManager.getProfileId(mContext);
        // Without a stored profile id there is nothing to fetch, and the LiveData keeps its
        // current value.
        if (StringUtils.isBlank(profileId)) {
            return;
        }
        disposable.add(mProfileRepository.fetchProfileAndUpdateCache(profileId)
                .subscribe(() -> initProfileObserver(profileId), throwable -> {
                    // errors are ignored
                }));
    }

    @Override
    public void clearCache() {
        disposable.clear();
    }
}
