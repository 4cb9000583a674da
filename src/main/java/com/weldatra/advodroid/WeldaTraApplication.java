/*
 * Application subclass that boots the process and holds process-wide state. onCreate sets up crash
 * reporting, the security provider, the encryption key, API utilities, logging, the dependency
 * graph, analytics, lifecycle observers, the Insert SDK, New Relic and the notification channel.
 * The graph must exist before any step reads injected fields. The constructor publishes the
 * instance in a static field, so code without a Context can reach it through getInstance. As a
 * process lifecycle observer, it tracks foreground state on resume and pause, and on resume it may
 * launch DeviceSessionGuardActivity depending on stored guard settings and the one-shot
 * skipKeyguardLogin flag.
 */
package com.weldatra.advodroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.newrelic.agent.android.NewRelic;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.amplitude.AmplitudeIntegration;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.network.ConnectivityChangeBroadcastReceiver;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.dinjection.SCComponentsMap;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.debug.FileLogTree;
import com.weldatra.advodroid.util.preferences.EncryptPreference;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import pyxis.uzuki.live.mediaresizer.MediaResizerGlobal;

import sdk.insert.io.Insert;

import timber.log.Timber;

public class WeldaTraApplication extends MultiDexApplication implements LifecycleObserver{

    private RefWatcher refWatcher;
    private SCGraph components;
    private ServiceInfo mServiceInfo;
    /**
     * Assigned in the constructor, which runs before onCreate, so it is null only until the
     * process creates the application object.
     */
    private static WeldaTraApplication applicationInstance;
    /**
     * Set in onCreate from EncryptPreference.initEncryption, so it is null before that point.
     */
    private SecretKeySpec mkeySpec;
    protected String userAgent;
    /**
     * Set true on process ON_RESUME and false on ON_PAUSE by the lifecycle handlers below.
     */
    public boolean isAppInForeground;
    /**
     * This class only sets it to true, when it launches the guard screen for an enabled guard, and
     * never resets it.
     */
    public boolean isDeviceAuthActive;
    /**
     * One-shot flag: when true, the next process resume skips launching the guard screen and
     * resets it to false. ON_DESTROY also resets it, and nothing in this class sets it to true.
     */
    public boolean skipKeyguardLogin;

    /**
     * Static copy of StateManager.getUniqueId, written in onCreate, so reads before then see null.
     */
    public static        String mUniqueId;
    public WeldaTraApplication() {
        applicationInstance = WeldaTraApplication.this;
    }

    ;
    public static WeldaTraApplication getInstance(){
        return applicationInstance;
    }

    /**
     * Casts the application context, so it throws ClassCastException when the context's
     * application object is not this class.
     */
    public static WeldaTraApplication get(Context context) {
        return (WeldaTraApplication) context.getApplicationContext();
    }

    /**
     * Returns null unless initLeakCanary installed a watcher, and that needs isLeakCanaryEnabled
     * to return true.
     */
    public static RefWatcher getRefWatcher(Context context) {
        WeldaTraApplication application = (WeldaTraApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    /**
     * Null until buildComponentsAndInject runs in onCreate.
     */
    public SCGraph component() {
        return components;
    }
    public void initializeServiceInfo() {
        mServiceInfo = new ServiceInfo(this);
    }

    public SecretKeySpec getKeySpec() {
        return mkeySpec;
    }

    public void setKeySpec(SecretKeySpec mkeySpec) {
        this.mkeySpec = mkeySpec;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLeakCanary();

        Fabric.with(this, new Crashlytics());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Starts an asynchronous provider update, and onCreate continues without waiting for it.
        updateSecurityProvider();

        userAgent = Util.getUserAgent(this, "ExoPlayer");
        mUniqueId = StateManager.getUniqueId(this);
        MediaResizerGlobal.INSTANCE.initializeApplication(this);
        setKeySpec(EncryptPreference.initEncryption(this));
        ApiServiceUtil.init(this);
        FileUtil.createMediaContentFolder();

        // Trees are planted before the graph is built, so the steps that follow can log to file
        // when recording is enabled.
        plantTimberTrees();
        // Must come before initializePendo and before anything that reads profileDataCacheManager
        // or mAppDb, because those fields stay null until this inject call.
        buildComponentsAndInject();

        //initialize analytics asynchronously
        Completable
                .fromAction(()->{
                    // Runs on an RxJava IO thread while onCreate moves on, so startup does not
                    // wait for it. Analytics setup runs before the first-load or update tracking.
                    initAnalytics();
                    trackFirstLoadOrUpdate();
                })
                .subscribeOn(Schedulers.io())
                .subscribe();

        initDebugSettings();
        // Registers this object with ProcessLifecycleOwner, which is what drives
        // onActivityResumed, onActivityPaused and onActivityDestroyed.
        initLifecycleCallbacks();
        // Reads the injected profileDataCacheManager, so it must stay after
        // buildComponentsAndInject.
        initializePendo();
        initNewRelic();
        createNotificationChannel();
        com.weldatra.advodroid.util.Util.disableDeathOnFileUriExposureViaVmPolicy();
    }

    @Override
    public void onTerminate() {
        // Sends queued Segment events before the application ends.
        Analytics.with(this).flush();
        super.onTerminate();
    }

    private void initDebugSettings() {
    }

    public static boolean isLeakCanaryEnabled() {
        return false;
    }

    private void registerConnectivityChangeReceiver(Context context) {
        ConnectivityChangeBroadcastReceiver receiver =
                new ConnectivityChangeBroadcastReceiver(context);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Broadcasts are delivered only from senders holding permission.ALLOW_BROADCAST. The null
        // handler makes onReceive run on the main thread.
        context.registerReceiver(receiver,
                intentFilter,
                "permission.ALLOW_BROADCAST",
                null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onActivityResumed(){
        isAppInForeground = true;
        // If the guard is enabled and skipKeyguardLogin is false, the guard screen opens with
        // false and isDeviceAuthActive is set. If skipKeyguardLogin is true, nothing opens and the
        // flag is cleared. Otherwise, with remind-me-later set, the screen opens with true.
        if(DeviceSessionGuardManager.canEnableDeviceSessionGuard()){
            if(StateManager.getSessionGuardState(this)) {
                if (!skipKeyguardLogin) {
                    isDeviceAuthActive = true;
                    startActivity(DeviceSessionGuardActivity.makeIntent(this, false));
                }else{
                    // Consumes the skip, so only this one resume bypasses the guard and the next
                    // resume checks again.
                    skipKeyguardLogin = false;
                }
            }else {
                // The guard is not enabled but remind-me-later is stored. The screen opens with
                // true instead of false, and isDeviceAuthActive is left unchanged.
                if(StateManager.getRemindMeLaterSessionGuard(this)) {
                    if (!skipKeyguardLogin) {
                        startActivity(DeviceSessionGuardActivity.makeIntent(this, true));
                    } else {
                        skipKeyguardLogin = false;
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onActivityPaused(){
        isAppInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroyed(){
        // Clearing the flag here stops a pending skip from outliving the lifecycle that set it.
        skipKeyguardLogin = false;

    }

    private void buildComponentsAndInject (){
        // ServiceInfo must exist before the graph is built, because it is passed into
        // SCComponentsMap.Initializer.init.
        initializeServiceInfo();
        components = SCComponentsMap.Initializer.init(this, mServiceInfo);
        components.inject(WeldaTraApplication.this);

    }

    /**
     * Filled by components.inject in buildComponentsAndInject and read by initializePendo.
     */
    @Inject
    ProfileDataCacheManager profileDataCacheManager;

    /**
     * Filled the same way and used by clearDbData.
     */
    @Inject
    ApplicationDataBase mAppDb;

    private void initAnalytics() {
        Analytics analytics = new Analytics.Builder(this, getString(R.string.segment_io_write_key))
                .use(AmplitudeIntegration.FACTORY)
                .build();
        // Installs the Segment singleton so that later Analytics.with calls, including the flush
        // in onTerminate, use this Amplitude-enabled instance.
        Analytics.setSingletonInstance(analytics);
    }

    private void initLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerConnectivityChangeReceiver(this);
    }

    private void trackFirstLoadOrUpdate() {
        // Example: on a first load the install event fires and 19551 is stored, so the next launch
        // sends nothing. If the stored version is lower, for instance 19500, the update event
        // fires and 19551 is stored; an equal version sends nothing.
        if (StateManager.getIsFirstLoad(this))  {
            BehaviorAnalytics.builder().build().track("ADV:Install:InitialOpen");
            StateManager.setIsFirstLoad(this, false);
            StateManager.setCurrentVersion(this, 19551);
        } else if (19551 > StateManager.getCurrentVersion(this)) {
            BehaviorAnalytics.builder().build().track("ADV:Update:InitialOpen");
            StateManager.setCurrentVersion(this, 19551);
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only on Android O and later. Creating one with an id that
        // already exists does not add a second channel, so running this on every launch is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create an instance of Notification channel
            CharSequence name = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("1982", name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Register the channel with the system;
            // you can't change the importance or other notification behaviors after this
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void plantTimberTrees() {
        // Without a planted tree Timber discards log calls, so file logging happens only when the
        // stored log_recording_enabled flag is true.
        if (StateManager.getBoolean("log_recording_enabled")) {
            Timber.plant(new FileLogTree(CacheUtil.getCacheDirFile(this)));
        }
    }
    private void initializePendo() {

        LiveData<ProfileData> profileLiveData = profileDataCacheManager.getProfileLiveData();
        WeldaTraApplication application = this;
        // Observing with the process owner keeps the observer alive for the whole process. Null
        // profiles are ignored, and the first non-null profile initializes the SDK.
        profileLiveData.observe(ProcessLifecycleOwner.get(), (Observer<ProfileData>) profile -> {
            if (profile != null) {

                // Removes all of this owner's observers before initializing, so the SDK is set up
                // only once even if the profile changes later.
                profileLiveData.removeObservers(ProcessLifecycleOwner.get());

                Insert.InsertInitParams params = new Insert.InsertInitParams();
                Map<String, String> map = new HashMap<>();
                map.put("id", profile.getId());
                map.put("email", profile.getEmail());
                map.put("status", StateManager.getProgramMembershipStatus(application));
                params.setUserAttributes(map);
                // The SDK account is the current program, while the user attributes carry the
                // profile id, the email and the membership status.
                params.setAccountId(StateManager.getCurrentProgramId(application));

                Insert.initSDK(application, getString(R.string.pendo_api_key), getString(R.string.pendo_identifier), params);

            }

        });
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Because isLeakCanaryEnabled returns false, refWatcher stays null and getRefWatcher
        // returns null.
        if (isLeakCanaryEnabled()) {
            refWatcher = LeakCanary.install(this);
        }
    }

    private void initNewRelic() {
        // The application token is read from resources. The log level is passed through unchanged.
        NewRelic.withApplicationToken(
                getString(R.string.new_relic_key)
        ).withLogLevel(6)
                .start(this);
    }

    public void clearDbData() {
        // mAppDb is null until buildComponentsAndInject has run, so this must not be called
        // earlier.
        mAppDb.clearDataBaseTables();
    }

    /**
     * Asynchronously updates the device's security provider through Google Play services.
     */
    private void updateSecurityProvider() {
        try {
            ProviderInstaller.installIfNeededAsync(getApplicationContext(), new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {
                    Timber.d("New security provider installed.");
                }

                @Override
                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                    Timber.d("New security provider install failed.");
                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    // The Play services error notification is shown only when the user can resolve
                    // the error code; otherwise the failure is only logged.
                    if (googleApiAvailability.isUserResolvableError(errorCode)) {
                        googleApiAvailability.showErrorNotification(WeldaTraApplication.this.getApplicationContext(), errorCode);
                    }
                }
            });
        }
        catch(Exception e) {
            // Any exception thrown while starting the install is logged and swallowed, so onCreate
            // goes on.
            Timber.d("Exception when trying to install a new security provider.\n" + e);
        }
    }
}
