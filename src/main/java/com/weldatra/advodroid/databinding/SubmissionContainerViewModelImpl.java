/*
 * Binds a submission container layout to four variables and keeps its views in step with them:
 * stats data, a container data model, a recent-activity adapter and a click handler. Each setter
 * and each observed change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose masks match.
 * Observable members found during binding are registered under local field ids 0 to 5, so their
 * later changes come back through onFieldChange. Four click listeners send taps on the add buttons
 * to whatever click handler is set when the tap happens.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ObservableArrayList;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public class SubmissionContainerViewModelImpl extends SubmissionContainerViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * sViewsWithIds maps view ids to slots in the array that mapBindings fills. Slots 9 to 20 are
     * found by id; slots 0 to 8 come from the views' binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_left, 9);
        sViewsWithIds.put(R.id.constraint_right, 10);
        sViewsWithIds.put(R.id.constraint_divider_70, 11);
        sViewsWithIds.put(R.id.constraint_divider_85, 12);
        sViewsWithIds.put(R.id.statsDataList, 13);
        sViewsWithIds.put(R.id.dividerView, 14);
        sViewsWithIds.put(R.id.app_photo_text, 15);
        sViewsWithIds.put(R.id.add_video_text, 16);
        sViewsWithIds.put(R.id.add_link_text, 17);
        sViewsWithIds.put(R.id.add_note_text, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.submission_info_bottom_sheet, 20);
    }
    /**
     * Previous stats model and card list, passed to setEntries so it can compare old values with
     * new ones; both are replaced at the end of each executeBindings pass that touches stats.
     */
    private SubmissionStatsDataModel mOldStatsdata;
    private ObservableArrayList<SubmissionStatsCardDataModel> mOldStatsdataMStatsListCardModels;
    /**
     * Pending-change bits: 0x1 statsdata, 0x2 adapter scrollToPosition, 0x4 multistate view state,
     * 0x8 data, 0x10 refreshing, 0x20 stats card list, 0x40 click handler, 0x80 adapter, 0x100
     * full rebind. Starting at -1L sets every bit, so hasPendingBindings reports true before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 photo, 2
     * video, 3 link, 4 note. The digits in the field names are not those ids.
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;

    public SubmissionContainerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 21-slot array, which the private
        // constructor hands to the superclass in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SubmissionContainerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[10]
            , (com.weldatra.advodroid.ui.common.DividerView) bindings[14]
            , (android.support.v7.widget.AppCompatImageView) bindings[19]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.addLinkBtn.setTag(null);
        this.addNoteBtn.setTag(null);
        this.addPhotoBtn.setTag(null);
        this.addVideoBtn.setTag(null);
        this.rootView.setTag(null);
        this.rootViewContainer.setTag(null);
        this.statsInfoCard.setTag(null);
        this.submissionData.setTag(null);
        this.swipeContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x100 is in every mask that
                // executeBindings tests, so one full pass covers all the other bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller learns the layout has no such variable. A value
        // of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.statsdata == variableId) {
            setStatsdata((com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel) variable);
        }
        else if (BR.resentActivityAdapter == variableId) {
            setResentActivityAdapter((com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel Statsdata) {
        // Registering under local id 0 routes the model's later notifications to onFieldChange,
        // and moves the observer off any previous model.
        updateRegistration(0, Statsdata);
        this.mStatsdata = Statsdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.statsdata);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(SubmissionStatsClickHandler ClickHandler) {
        // The handler is not registered and is read only when a click happens. So bit 0x40 appears
        // in no mask in executeBindings and updates no view.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(SubmissionContainerDataModel Data) {
        // Local id 3 observes the data model itself. Its refreshing and multistate sub-observables
        // are registered as ids 4 and 2 during executeBindings.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setResentActivityAdapter(SubmitPostAdapter ResentActivityAdapter) {
        // The adapter itself is not observed; its scrollToPosition field is registered as id 1
        // during executeBindings.
        this.mResentActivityAdapter = ResentActivityAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.resentActivityAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a bit was set and a rebind is due; false, including for an unknown
        // id, means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
            case 1 :
                return onChangeResentActivityAdapterScrollToPosition((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataMultistateViewState((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeData((SubmissionContainerDataModel) object, fieldId);
            case 4 :
                return onChangeDataRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStatsdataMStatsListCardModels((ObservableArrayList<SubmissionStatsCardDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatsdata(SubmissionStatsDataModel Statsdata, int fieldId) {
        // Only a whole-object change (BR._all) counts here; named property changes on the stats
        // model are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResentActivityAdapterScrollToPosition(android.databinding.ObservableInt ResentActivityAdapterScrollToPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMultistateViewState(android.databinding.ObservableInt DataMultistateViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A named property change marks only the views that depend on it. For example, a refreshing
     * notification sets 0x10, which matches mask 0x118 and updates only the swipe container;
     * multistateViewState sets 0x4 and updates only the stats card state.
     */
    private boolean onChangeData(SubmissionContainerDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.multistateViewState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRefreshing(android.databinding.ObservableBoolean DataRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsdataMStatsListCardModels(ObservableArrayList<SubmissionStatsCardDataModel> StatsdataMStatsListCardModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once so every step of this pass sees the same values.
        com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel statsdata = mStatsdata;
        int multistateViewStateInt0 = 0;
        android.databinding.ObservableInt dataMultistateViewState = null;
        boolean dataRefreshingBoolean = false;
        int resentActivityAdapterScrollToPositionInt = 0;
        com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
        com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel data = mData;
        android.databinding.ObservableArrayList<SubmissionStatsCardDataModel> statsdataMStatsListCardModels = null;
        com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter resentActivityAdapter = mResentActivityAdapter;
        android.databinding.ObservableBoolean dataRefreshing = null;
        android.databinding.ObservableInt resentActivityAdapterScrollToPosition = null;

        // 0x121 means statsdata, its card list, or a full rebind. A null statsdata leaves the list
        // null, and registering null drops the observer on the previous list.
        if ((dirtyFlags & 0x121L) != 0) {



                if (statsdata != null) {
                    // read statsdata.mStatsListCardModels
                    statsdataMStatsListCardModels = statsdata.mStatsListCardModels;
                }
                updateRegistration(5, statsdataMStatsListCardModels);
        }
        if ((dirtyFlags & 0x11cL) != 0) {

            // 0x10c means data or its multistate state changed; a null data or state leaves the
            // int at 0.
            if ((dirtyFlags & 0x10cL) != 0) {
                if (data != null) {
                    // read data.multistateViewState
                    dataMultistateViewState = data.getMultistateViewState();
                }
                updateRegistration(2, dataMultistateViewState);

                if (dataMultistateViewState != null) {
                    // read data.multistateViewState.get()
                    multistateViewStateInt0 = dataMultistateViewState.get();
                }
            }
            // 0x118 means data or refreshing changed; a missing value leaves refreshing false,
            // which turns the spinner off.
            if ((dirtyFlags & 0x118L) != 0) {
                if (data != null) {
                    // read data.refreshing
                    dataRefreshing = data.getRefreshing();
                }
                updateRegistration(4, dataRefreshing);

                if (dataRefreshing != null) {
                    // read data.refreshing.get()
                    dataRefreshingBoolean = dataRefreshing.get();
                }
            }
        }
        // 0x182 means the adapter or its scrollToPosition changed; a null adapter or field yields
        // position 0.
        if ((dirtyFlags & 0x182L) != 0) {


                if (resentActivityAdapter != null) {
                    // read resentActivityAdapter.scrollToPosition
                    resentActivityAdapterScrollToPosition = resentActivityAdapter.scrollToPosition;
                }

                updateRegistration(1, resentActivityAdapterScrollToPosition);


                if (resentActivityAdapterScrollToPosition != null) {
                    // read resentActivityAdapter.scrollToPosition.get()
                    resentActivityAdapterScrollToPositionInt = resentActivityAdapterScrollToPosition.get();
                }
        }
        // Listeners, background and gradient are set only on a full rebind, since no variable
        // feeds them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.addLinkBtn.setOnClickListener(mCallback12);
            this.addNoteBtn.setOnClickListener(mCallback13);
            this.addPhotoBtn.setOnClickListener(mCallback10);
            this.addVideoBtn.setOnClickListener(mCallback11);
            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindBackground(this.rootView, null);
            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindGradient(this.rootViewContainer, null);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindStateViewForMultiStateView(this.statsInfoCard, multistateViewStateInt0);
        }
        // On a full rebind both state-view calls run, and this statsdata overload runs after the
        // integer one.
        if ((dirtyFlags & 0x101L) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindStateViewForMultiStateView(this.statsInfoCard, statsdata);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The previous values are the ones saved at the end of the last pass that matched this
            // mask.
            com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel.setEntries(this.statsInfoCard, mOldStatsdataMStatsListCardModels, mOldStatsdata, statsdataMStatsListCardModels, statsdata);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The adapter (0x180) is bound before the scroll position (0x182), so a full pass
            // scrolls the adapter that was just set.
            com.weldatra.advodroid.util.BindingAdapters.bindAdapter(this.submissionData, resentActivityAdapter);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.bindScrollToPosition(this.submissionData, resentActivityAdapterScrollToPositionInt);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            this.swipeContainer.setRefreshing(dataRefreshingBoolean);
        }
        // Saving comes after setEntries so that call still sees the earlier values. Passes that do
        // not touch stats leave the saved values as they are.
        if ((dirtyFlags & 0x121L) != 0) {
        // save old values
        mOldStatsdataMStatsListCardModels = statsdataMStatsListCardModels;
        mOldStatsdata = statsdata;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // mClickHandler is copied to a local, so a handler cleared between the null check and the
        // call cannot cause a NullPointerException. With no handler the tap is ignored, and a
        // source id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onAddVideoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onAddLinkClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onAddNoteClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
