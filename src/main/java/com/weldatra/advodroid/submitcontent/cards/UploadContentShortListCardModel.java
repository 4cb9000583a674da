/*
 * Owns the list of in-progress upload entries behind the upload card and keeps a container of row
 * views in step with it. Upload events are matched to entries by job tag; a new entry is created
 * when none matches, and an entry is dropped once it is finished. The contentListCardModel binding
 * adapter rebuilds all rows and registers one EntryChangeListener, which then copies later inserts
 * and removals onto the child views at the same indexes. When a removal leaves the list empty, the
 * listener unregisters itself and calls the no-active-uploads callback. Cancel, retry and remove
 * clicks on a row arrive here, because this model is bound as each row's click handler.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler;
import com.weldatra.advodroid.util.ToastUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UploadContentShortListCardModel extends BaseObservable implements UploadVideoClickHandler {
    protected ApplicationConstants.ShortListType mShortLisType;
    /**
     * The list is observable so that EntryChangeListener receives inserts and removals; row views
     * follow the same order as its indexes.
     */
    public final ObservableArrayList<UploadContentShortListCardDataModel> mShortlistCardModels;
    public final UploadingContentCardClickHandler mContentCardClickHandler;

    private NoActiveUploadsCallback mNoActiveUploadsCallback;
    private EntryChangeListener entryChangeListener;

    protected String mProfileId;
    private ApiJobManager mJobManager;

    public UploadContentShortListCardModel(ApplicationConstants.ShortListType shortLisType, String profileId, NoActiveUploadsCallback noActiveUploadsCallback, ApiJobManager jobManager, UploadingContentCardClickHandler contentCardClickHandler) {
        mShortLisType = shortLisType;
        mProfileId = profileId;
        mNoActiveUploadsCallback = noActiveUploadsCallback;
        mJobManager = jobManager;
        mContentCardClickHandler = contentCardClickHandler;
        mShortlistCardModels = new ObservableArrayList<>();
    }

    public void addOrUpdatelistCardModels(UploadingContentEvent event) {
        UploadContentShortListCardDataModel currentModel = getCurrentModel(event);
        // An event for a finished job first updates or creates its entry and then removes it, so a
        // finished event with an unknown tag adds and removes within one call.
        if (currentModel.isFinished() && mShortlistCardModels.contains(currentModel)) {
            mShortlistCardModels.remove(currentModel);
        }
    }

    private UploadContentShortListCardDataModel getCurrentModel(UploadingContentEvent event) {
        for (UploadContentShortListCardDataModel uploadContentShortListCardDataModel : mShortlistCardModels) {
            // StringUtils.equals treats two null tags as equal, so an event without a tag matches
            // the first entry that also has none.
            if (StringUtils.equals(uploadContentShortListCardDataModel.getJobTag(), event.getJobTag())) {
                uploadContentShortListCardDataModel.update(event);
                return uploadContentShortListCardDataModel;
            }
        }
        UploadContentShortListCardDataModel uploadContentShortListCardDataModel = new UploadContentShortListCardDataModel();
        uploadContentShortListCardDataModel.update(event);
        // Adding fires onItemRangeInserted, which appends a row view when a listener is
        // registered.
        mShortlistCardModels.add(uploadContentShortListCardDataModel);
        return uploadContentShortListCardDataModel;
    }

    private void resetViews(ViewGroup target, int layoutId, List<?> model) {
        target.removeAllViews();
        if (layoutId == 0) return;
        LayoutInflater inflater = (LayoutInflater) target.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int i = 0; i < model.size(); i++) {
            Object m = model.get(i);
            ViewDataBinding binding = bindLayout(inflater, target, layoutId, m, i);
            target.addView(binding.getRoot());
        }
    }

    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup target, int layoutId, Object m, int position) {
        // The view is inflated without attaching it to the parent; callers add the root view
        // themselves.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, target, false);
        // data binding variable ids: data, click handler, position
        if (!binding.setVariable(BR.data, m)) {
            Timber.w("There is no variable 'data' in layout %s",
                    target.getResources().getResourceEntryName(layoutId));
        }
        // This model is the row's click handler, so cancel, retry and remove clicks come back to
        // the methods below.
        binding.setVariable(BR.cardClickHandler, this);
        binding.setVariable(BR.position, position);
        return binding;
    }

    @BindingAdapter({"contentListCardModel"})
    public static void bindContentListCardModel(SCMultiStateView view, UploadContentShortListCardModel model) {
        ViewGroup target = (ViewGroup) view.findViewById(R.id.dataList);
        view.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

        if (model.mShortlistCardModels.size() == 0) {
            target.removeAllViews();
        }

        // The listener is created once per card model and keeps the target and layout from the
        // first call, even on later binds.
        EntryChangeListener entryChangeListener = model.getEntryChangeListener(target, R.layout.uploading_short_list_row, model);

        model.mShortlistCardModels.addOnListChangedCallback(entryChangeListener);

        // Rows are rebuilt from the full list after the listener is registered, so later changes
        // apply to these views.
        model.resetViews(target, R.layout.uploading_short_list_row, model.mShortlistCardModels);
    }

    public EntryChangeListener getEntryChangeListener(ViewGroup target, int layoutId, UploadContentShortListCardModel model) {
        if (entryChangeListener == null) {
            entryChangeListener = new EntryChangeListener(target, layoutId, model);
        }
        return entryChangeListener;
    }

    @Override
    public void onCancelUploadingClick(View view, UploadContentShortListCardDataModel model) {
        // Removing first updates the rows and, for the last entry, fires the no-active-uploads
        // callback before the handler is told of the cancel.
        mShortlistCardModels.remove(model);
        mContentCardClickHandler.onCancelUploading(model);
    }

    @Override
    public void onRetryUploadingClick(View view, UploadContentShortListCardDataModel model) {
        // Retry goes ahead only while the source file still exists; otherwise a long toast is
        // shown and nothing is retried.
        if (model.isModelValid()) {
            mContentCardClickHandler.onRetryUploading(model);
        } else {
            ToastUtil.show(view.getContext(), R.string.retry_upload_error, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel model) {
        mShortlistCardModels.remove(model);
        mContentCardClickHandler.onRemoveFromUplodingList(model);
    }


    public interface NoActiveUploadsCallback {
        void noActiveUploads();
    }

    private class EntryChangeListener extends ObservableList.OnListChangedCallback {
        private final ViewGroup mTarget;
        private final int mLayoutId;
        private final UploadContentShortListCardModel mCardModel;

        public EntryChangeListener(ViewGroup target, int layoutId, UploadContentShortListCardModel model) {
            mTarget = target;
            mLayoutId = layoutId;
            mCardModel = model;
        }

        @Override
        public void onChanged(ObservableList sender) {
            if (sender.size() == 0) {
                // Only the empty case is handled here: the listener detaches and the owner is told
                // that no uploads remain; views are not rebuilt.
                sender.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            if (mLayoutId == 0) return;
            LayoutInflater inflater = (LayoutInflater) mTarget.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inserted items are visited from last to first, and each root is appended at the end
            // of the container, bound with its list index. Adding one item to a list of two gives
            // positionStart 2 and itemCount 1, so only index 2 is inflated.
            for (int i = itemCount + positionStart - 1 ; i >= positionStart; i--) {
                Object model = sender.get(i);

                ViewDataBinding binding =
                        mCardModel.bindLayout(inflater, mTarget, mLayoutId, model, i);

                mTarget.addView(binding.getRoot());
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition,
                                     int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            for (int i = 0; i < itemCount; i++) {
                    // Removing at the same index itemCount times drops that many consecutive
                    // children, which relies on child order matching list order; removing index 1
                    // of 3 removes child 1 once.
                    mTarget.removeViewAt(positionStart);
            }
            if (sender.size() == 0) {
                // Detaching here stops further callbacks until the binding adapter registers the
                // listener again.
                sender.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }
        }
    }
}
