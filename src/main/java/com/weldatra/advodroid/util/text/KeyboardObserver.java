/*
 * Detects the soft keyboard showing or hiding by comparing the root view's height with the given
 * view's height on every global layout pass. It posts an open or hidden event on the default
 * EventBus only when that state flips. The constructor ties the instance to the activity
 * lifecycle, and registerKeyboardEvents must be called to start listening. On destroy, the
 * listener is removed and the observer detaches itself from the lifecycle.
 */
package com.weldatra.advodroid.util.text;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.util.Preconditions;
import com.weldatra.advodroid.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class KeyboardObserver implements LifecycleObserver {
    private View mView;
    private ViewTreeObserver mObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Last reported state. It starts false, so layouts without a keyboard post nothing until one
     * has opened.
     */
    private boolean isKeyboardOpened;
    private AppCompatActivity mActivity;

    public KeyboardObserver(View view, ViewTreeObserver observer, AppCompatActivity activity) {
        Preconditions.checkNotNull(view);
        Preconditions.checkNotNull(observer);
        Preconditions.checkNotNull(activity);
        this.mView = view;
        this.mObserver = observer;
        this.mActivity = activity;
        mActivity.getLifecycle().addObserver(this);
    }

    public void registerKeyboardEvents() {
        // Built once and kept, so unRegisterKeyboardEvents removes the same listener instance that
        // was added.
        if (mGlobalLayoutListener == null) {
            this.mGlobalLayoutListener = getLayoutListener();
        }
        mObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public void unRegisterKeyboardEvents() {
        // A ViewTreeObserver that is no longer alive throws IllegalStateException on removal, so a
        // dead one is skipped.
        if (mGlobalLayoutListener != null && mObserver != null && mObserver.isAlive()) {
            mObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        unRegisterKeyboardEvents();
        mActivity.getLifecycle().removeObserver(this);
    }

    private ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Height taken from the view by the keyboard; for example, root 1920 px minus view
                // 1200 px gives 720, which passes a 300 px threshold and counts as open.
                int heightDiff = mView.getRootView().getHeight() - mView.getHeight();
                Timber.d("Keyboard height diff = %s", heightDiff);
                if (heightDiff > UIUtil.convertDpToPixel(100, mView.getContext())) {
                    // if more than 100 dp, its probably a keyboard...
                    if (isKeyboardOpened) {
                        // Repeated layouts in the same state return here, so each change posts
                        // exactly one event.
                        return;
                    }
                    isKeyboardOpened = true;
                    EventBus.getDefault().post(KeyboardVisibilityEvent.openEvent());
                } else {
                    if (!isKeyboardOpened) {
                        return;
                    }
                    isKeyboardOpened = false;
                    EventBus.getDefault().post(KeyboardVisibilityEvent.hiddenEvent());
                }
            }
        };
    }
}
