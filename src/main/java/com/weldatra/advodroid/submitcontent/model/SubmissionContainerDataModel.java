/*
 * Holds the observable state of the submission stats container and supplies the static binding
 * adapters its layout calls. It keeps two values: a refreshing flag and the multi-state view's
 * current state, which starts at loading. Two adapters paint backgrounds from program assets. One
 * chooses the plain or blurred program image and falls back to a tinted primary colour. The other
 * lays an accent gradient only over views that have a program image. The remaining adapters bind
 * the empty and loading child views to the stats model and push the observable state into the
 * multi-state view.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.SubmissionLoadingBinding;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivity;
import com.weldatra.advodroid.util.color.UtilColor;

import javax.inject.Inject;

/**
 * Databinding DataModel class for holding the state of the submission stats container view
 */
public class SubmissionContainerDataModel extends BaseObservable {
    // Whether a refresh is in progress
    private ObservableBoolean mRefreshing = new ObservableBoolean(false);
    // Starts in the loading state (3)
    private ObservableInt multistateViewState = new ObservableInt(SCMultiStateView.VIEW_STATE_LOADING);


    /**
     * Injectable no-argument constructor; all state comes from the field initializers.
     */
    @Inject
    public SubmissionContainerDataModel() {
    }

    public ObservableBoolean getRefreshing() {
        return mRefreshing;
    }

    /**
     * Takes a boxed Boolean, so passing null fails with a NullPointerException when it is unboxed.
     */
    public void setRefreshing(Boolean refreshing) {
        this.mRefreshing.set(refreshing);
    }

    public ObservableInt getMultistateViewState() {
        return multistateViewState;
    }

    /**
     * ObservableInt.set notifies bound views only when the value actually changes.
     */
    public void setMultistateViewState(int multistateViewState) {
        this.multistateViewState.set(multistateViewState);
    }

    /**
     * The bound value is not read; the choice depends only on assets reached through the view's
     * context.
     */
    @BindingAdapter("blurBackgroundDrawable")
    public static void bindBackground(View view, Object hack) {
        Drawable bgNormal = AssetManager.getProgramBackGroundDrawable(view.getContext()); // can be null
        // The blurred image replaces the normal one when the hide-program-name flag is set, and it
        // may itself be null.
        if (StateManager.getHideProgramNameOnLogin(view.getContext())) {
            bgNormal = AssetManager.getProgramBlurredBackGroundDrawable(view.getContext());
        }

        if (bgNormal != null) {
            view.setBackground(bgNormal);
        } else {
            // Fallback when neither image is available: the program primary colour passed through
            // UtilColor.inverseColor with a factor of 0.3.
            view.setBackgroundColor(UtilColor.inverseColor(AssetManager.getProgramPrimaryColor(view.getContext()), 0.3f));
        }
    }

    @BindingAdapter("gradientDrawableDynamic")
    public static void bindGradient(View view, Object hack) {
        Drawable bgNormal = AssetManager.getProgramBackGroundDrawable(view.getContext()); // can be null
        // With no program image the view's background is left untouched.
        if (bgNormal != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Two stops, the accent colour at alpha factor 0.7 then 0.5, drawn top to bottom by
            // GradientDrawable's default orientation.
            gradientDrawable.setColors(new int[]{UtilColor.getColorWithAlpha(AssetManager.getProgramAccentColor(view.getContext()), 0.7f), UtilColor.getColorWithAlpha(AssetManager.getProgramAccentColor(view.getContext()), 0.5f)});
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Binds the existing child view of each state to the stats model, then re-registers the
     * binding root so the multi-state view shows the bound view.
     */
    @BindingAdapter("initialStateView")
    public static void bindStateViewForMultiStateView(SCMultiStateView multiStateView, SubmissionStatsDataModel statsData) {
        // NO RECENT ACTIVITY
        SubmissionNoRecentActivity noRecentActivity = DataBindingUtil.bind(multiStateView.getView(SCMultiStateView.VIEW_STATE_EMPTY));
        noRecentActivity.setStatsdata(statsData);
        multiStateView.setViewForState(noRecentActivity.getRoot(), SCMultiStateView.VIEW_STATE_EMPTY);

        // LOADING
        SubmissionLoadingBinding submissionLoading = DataBindingUtil.bind(multiStateView.getView(SCMultiStateView.VIEW_STATE_LOADING));
        submissionLoading.setStatsdata(statsData);
        multiStateView.setViewForState(submissionLoading.getRoot(), SCMultiStateView.VIEW_STATE_LOADING);
    }

    @BindingAdapter("multiStateViewState")
    public static void bindStateViewForMultiStateView(SCMultiStateView multiStateView, int multiStateViewState) {
        // Pushes each change of the observable state straight into the view.
        multiStateView.setViewState(multiStateViewState);
    }
}
