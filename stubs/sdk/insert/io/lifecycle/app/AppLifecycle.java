// Stand-in for sdk.insert.io.lifecycle.app.AppLifecycle of the Insert.io SDK: emits when the app goes to the
// foreground or background (counted from started activities).
package sdk.insert.io.lifecycle.app;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class AppLifecycle {

    public enum AppState {
        IN_FOREGROUND,
        IN_BACKGROUND
    }

    private static final AppLifecycle sInstance = new AppLifecycle();

    private final PublishSubject<AppState> mState = PublishSubject.create();
    private int mStartedActivities;

    public static AppLifecycle getInstance() {
        return sInstance;
    }

    public Observable<AppState> observeState() {
        return mState.asObservable();
    }

    public synchronized void activityStarted() {
        if (++mStartedActivities == 1) {
            mState.onNext(AppState.IN_FOREGROUND);
        }
    }

    /**
     * @return true when the app went to the background
     */
    public synchronized boolean activityStopped() {
        if (mStartedActivities > 0 && --mStartedActivities == 0) {
            mState.onNext(AppState.IN_BACKGROUND);
            return true;
        }
        return false;
    }
}
