// Stand-in for sdk.insert.io.listeners.InsertDrawerList of the Insert.io SDK: holds the resumed activity and hooks
// an InsertDrawerListener to each DrawerLayout it shows.
package sdk.insert.io.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import java.lang.ref.WeakReference;

import sdk.insert.io.listeners.views.InsertDrawerListener;
import sdk.insert.io.utilities.IdentificationUtils;

public final class InsertDrawerList {

    private static final InsertDrawerList sInstance = new InsertDrawerList();

    private final InsertDrawerListener mDrawerListener = new InsertDrawerListener();
    private volatile WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public static InsertDrawerList getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
        if (activity == null) {
            return;
        }
        IdentificationUtils.visitViews(activity.getWindow().getDecorView(), new IdentificationUtils.ViewVisitor() {
            @Override
            public boolean visit(View view, Bundle bundle) {
                if (view instanceof DrawerLayout) {
                    ((DrawerLayout) view).removeDrawerListener(mDrawerListener);
                    ((DrawerLayout) view).addDrawerListener(mDrawerListener);
                }
                return false;
            }
        }, new Class[0]);
    }
}
