package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weldatra.advodroid.R;

/**
 * Shows one view per state: the content (the child declared in the layout), error, empty or loading.
 * The state views come from the msv_*View layout attributes or from {@link #setViewForState};
 * a state view from a layout attribute is inflated the first time it is needed.
 */
public class SCMultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /**
     * Maps each state to its view: content is registered by addView, other states by getView or
     * setViewForState.
     */
    private final SparseArray<View> mStateViews = new SparseArray<>();
    /**
     * Only states with a nonzero layout id are stored here; 0 means no layout was given.
     */
    private final SparseIntArray mStateLayouts = new SparseIntArray();
    private int mViewState = VIEW_STATE_CONTENT;
    private boolean mAnimateViewChanges;

    public SCMultiStateView(Context context) {
        this(context, null);
    }

    public SCMultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCMultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SCMultiStateView);
        putLayout(VIEW_STATE_ERROR, a.getResourceId(R.styleable.SCMultiStateView_msv_errorView, 0));
        putLayout(VIEW_STATE_EMPTY, a.getResourceId(R.styleable.SCMultiStateView_msv_emptyView, 0));
        putLayout(VIEW_STATE_LOADING, a.getResourceId(R.styleable.SCMultiStateView_msv_loadingView, 0));
        // The attribute value is taken as is; a state with no view and no layout shows nothing.
        mViewState = a.getInt(R.styleable.SCMultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        mAnimateViewChanges = a.getBoolean(R.styleable.SCMultiStateView_msv_animateViewChanges, false);
        a.recycle();
    }

    private void putLayout(int state, int layoutId) {
        if (layoutId != 0) {
            mStateLayouts.put(state, layoutId);
        }
    }

    // state views are not inflated while the layout itself is inflated and bound
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = mStateViews.get(VIEW_STATE_CONTENT);
        if (content != null && mViewState != VIEW_STATE_CONTENT) {
            content.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // May inflate the view for the current state, since getView runs here for the first time
        // after inflation.
        updateVisibility(false);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The first child that is not already a registered state view becomes the content. State
        // views are put in the map before addView, so they never take this slot.
        if (mStateViews.get(VIEW_STATE_CONTENT) == null && mStateViews.indexOfValue(child) < 0) {
            mStateViews.put(VIEW_STATE_CONTENT, child);
        }
    }

    public int getViewState() {
        return mViewState;
    }

    public View getView(int state) {
        View view = mStateViews.get(state);
        // Returns null when the state has neither a view nor a layout.
        if (view == null && mStateLayouts.get(state) != 0) {
            view = LayoutInflater.from(getContext()).inflate(mStateLayouts.get(state), this, false);
            mStateViews.put(state, view);
            // Visibility is set before the view is added, so a state that is not current never
            // shows.
            view.setVisibility(state == mViewState ? VISIBLE : GONE);
            addView(view);
        }
        return view;
    }

    public void setViewState(int state) {
        // Setting the current state again does nothing and never restarts the fade.
        if (state != mViewState) {
            mViewState = state;
            updateVisibility(mAnimateViewChanges);
        }
    }

    public void setViewForState(View view, int state) {
        setViewForState(view, state, false);
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        View old = mStateViews.get(state);
        if (old != view) {
            if (old != null) {
                removeView(old);
            }
            // Registered before addView so addView cannot take this view as the content.
            mStateViews.put(state, view);
            // ViewGroup.addView throws if the view still has a parent, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        // Switching through this method never animates.
        if (switchToState) {
            mViewState = state;
        }
        updateVisibility(false);
    }

    private void updateVisibility(boolean animate) {
        // May inflate and add the view; when the state has no view, current is null and every
        // state view is hidden.
        View current = getView(mViewState);
        for (int i = 0; i < mStateViews.size(); i++) {
            View view = mStateViews.valueAt(i);
            if (view != current) {
                view.setVisibility(GONE);
            }
        }
        // Fades only a view that was hidden, so re-applying the same state does not flash it.
        if (current != null && current.getVisibility() != VISIBLE) {
            current.setVisibility(VISIBLE);
            if (animate) {
                current.setAlpha(0f);
                current.animate().alpha(1f).setDuration(250L).start();
            }
        }
    }
}
