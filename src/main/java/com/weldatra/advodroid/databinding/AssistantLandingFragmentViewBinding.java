/*
 * Abstract binding for the assistant landing fragment layout. It holds the quick-access bottom
 * sheet and its list, the body, the chevron, the multi-state view, the root frame, the
 * swipe-refresh container and a guideline. It also keeps slots for a bottom-sheet adapter and a
 * message model. The concrete subclass locates the views and passes them to the constructor, and
 * it decides through setBottomSheetAdapter how the adapter is used.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingFragmentViewBinding extends ViewDataBinding {

    public final LinearLayout assistantQuickAccessBottomSheet;

    public final RecyclerView assistantQuickAccessData;

    public final ConstraintLayout body;

    public final AppCompatImageView bottomchevron;

    public final SCMultiStateView multiState;

    public final FrameLayout rootContainer;

    public final SwipeRefreshLayout swipeContainer;

    public final Guideline topGuideLine;
    protected AssistantAdapter mBottomSheetAdapter;
    protected AssistantMessageModel mData;

    protected AssistantLandingFragmentViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout assistantQuickAccessBottomSheet,
        RecyclerView assistantQuickAccessData,
        ConstraintLayout body,
        AppCompatImageView bottomchevron,
        SCMultiStateView multiState,
        FrameLayout rootContainer,
        SwipeRefreshLayout swipeContainer,
        Guideline topGuideLine) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantQuickAccessBottomSheet = assistantQuickAccessBottomSheet;
        this.assistantQuickAccessData = assistantQuickAccessData;
        this.body = body;
        this.bottomchevron = bottomchevron;
        this.multiState = multiState;
        this.rootContainer = rootContainer;
        this.swipeContainer = swipeContainer;
        this.topGuideLine = topGuideLine;
    }

    /**
     * The only variable setter declared on this type.
     */
    public abstract void setBottomSheetAdapter(AssistantAdapter BottomSheetAdapter);
}
