/*
 * Sets a WeldaTraApplication's profile cache manager and database fields from two providers held
 * by this injector. injectMembers takes one value from each provider and hands it to the static
 * setters, which write the fields directly.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeldaTraApplication_MembersInjector
        implements MembersInjector<WeldaTraApplication> {
    @Override
    public void injectMembers(WeldaTraApplication instance) {
        // Each call asks both providers again, so whether the same objects come back is up to how
        // those providers are set up.
        injectProfileDataCacheManager(instance, profileDataCacheManagerProvider.get());
        injectMAppDb(instance, mAppDbProvider.get());
    }

    private Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

    private Provider<ApplicationDataBase> mAppDbProvider;

    public WeldaTraApplication_MembersInjector(
        Provider<ProfileDataCacheManager> profileDataCacheManagerProvider,
        Provider<ApplicationDataBase> mAppDbProvider) {
        this.profileDataCacheManagerProvider = profileDataCacheManagerProvider;
        this.mAppDbProvider = mAppDbProvider;
    }

    /**
     * Static, so a field can be set without a provider. It writes the field directly, so the field
     * must be reachable from this package.
     */
    public static void injectProfileDataCacheManager(WeldaTraApplication instance,
                                                     ProfileDataCacheManager profileDataCacheManager) {
        instance.profileDataCacheManager = profileDataCacheManager;
    }

    public static void injectMAppDb(WeldaTraApplication instance, ApplicationDataBase mAppDb) {
        instance.mAppDb = mAppDb;
    }
}
