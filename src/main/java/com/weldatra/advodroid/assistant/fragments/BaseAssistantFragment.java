/*
 * Shows a list of assistant messages and turns the interactor's callbacks into list and
 * multi-state view changes. When the activity is created, it builds the adapter and hands it to
 * the interactor. It then wires the list, swipe-to-refresh and observer, and asks the subclass for
 * data through initData. Subclasses choose pagination, search, message processing and layout
 * direction by overriding the boolean hooks. Loading more sets a flag that the response, empty and
 * error callbacks clear. Taps on notifications or quick access buttons open their link through the
 * deeplink handler activity.
 */
package com.weldatra.advodroid.assistant.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.AssistantMessageObserver;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.MessageAddListener;
import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.AssistantFragmentViewModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * A list of assistant messages filled by the interactor: the search conversation or the notifications.
 */
public abstract class BaseAssistantFragment extends Fragment implements AssistantMessageObserver, MessageAddListener {

    @Inject
    AssistantMessagesInteractor interactor;

    @Inject
    AssistantRepository mAssistantRepository;

    protected AssistantFragmentViewModel mViewBinder;
    protected AssistantAdapter adapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * Set while a page is loading so that further scroll events don't start a second load;
     * onResponse, onResponseEmpty and onError clear it.
     */
    private boolean mIsLoadingMore;
    /**
     * Starts true and only an empty answer sets it to false; nothing here sets it back, so after
     * that, scrolling no longer asks for more.
     */
    private boolean mHasMoreItems = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onActivityCreated uses the interactor.
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.assistant_fragment, container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created before the interactor gets it and before the list is wired. The
        // observer is set before initData so that the first answers already reach the callbacks
        // below.
        adapter = new AssistantAdapter();
        interactor.initialize(adapter, this, shouldProcessMessages());
        mViewBinder.assistantSearch.setVisibility(isSearchSupported() ? View.VISIBLE : View.GONE);
        initRecyclerView();
        initSwipeToRefreshView();
        registerInteractorObserver();
        initData();
    }

    @Override
    public void onDestroy() {
        // the observer stays set: late notification answers call it unchecked
        interactor.shutdown();
        super.onDestroy();
    }

    protected abstract void initData();

    protected void registerInteractorObserver() {
        interactor.setMessageObserver(this);
    }

    protected void initRecyclerView() {
        // By default the list is not reversed and stacks from the end, so a short list sits at the
        // bottom like a chat.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, shouldUseReverseLayout());
        mLayoutManager.setStackFromEnd(shouldStackFromEnd());
        mViewBinder.assistantList.setLayoutManager(mLayoutManager);
        mViewBinder.assistantList.setAdapter(adapter);

        if (isPaginationSupported()) {
            mViewBinder.assistantList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A dy of zero comes from layout passes rather than a user scroll, so those
                    // calls are ignored.
                    if (dy == 0 || mIsLoadingMore || !mHasMoreItems) {
                        return;
                    }
                    // Loads more once the last item is visible: with 20 items, a last visible
                    // position of 19 triggers it.
                    if (mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                        handleLoadMoreItems();
                    }
                }
            });
        }
    }

    protected void initSwipeToRefreshView() {
        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        mViewBinder.swipeContainer.setOnRefreshListener(() -> {
            initData();
            // The spinner is stopped right away; onMessageAdded stops it again when new messages
            // arrive.
            mViewBinder.swipeContainer.setRefreshing(false);
        });
    }

    /**
     * Only marks the load as started. This flag is what blocks further calls until a response,
     * empty answer or error clears it.
     */
    protected void handleLoadMoreItems() {
        mIsLoadingMore = true;
    }

    protected boolean isPaginationSupported() {
        return true;
    }

    protected boolean isSearchSupported() {
        return false;
    }

    protected boolean shouldProcessMessages() {
        return true;
    }

    protected boolean shouldStackFromEnd() {
        return true;
    }

    protected boolean shouldUseReverseLayout() {
        return false;
    }

    @Override
    public void onResponse() {
        mIsLoadingMore = false;
        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void onResponseEmpty() {
        mIsLoadingMore = false;
        mHasMoreItems = false;
        // The empty view replaces the list only when it holds nothing; earlier pages stay visible.
        if (adapter.getItemCount() == 0) {
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onError() {
        mIsLoadingMore = false;
        // Existing items stay on screen; the error view shows only for an empty list.
        if (adapter.getItemCount() == 0) {
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onQuerySent() {
        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void onMessageAdded() {
        mViewBinder.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onNotificationItemClicked(AssistantMessageModel assistantMessageModel, int position) {
        AssistantAnalytics.trackClick(assistantMessageModel, position);
        // Only messages with a subject have a link to open; the click is tracked either way.
        if (assistantMessageModel.messageModelV3 != null && assistantMessageModel.messageModelV3.hasValidSubjectData()) {
            openLink(assistantMessageModel.messageModelV3.subject.deeplinkUrl);
        }
    }

    @Override
    public void onQuickAccessItemClicked(ApiButtonModel apiButtonModel) {
        AssistantAnalytics.trackClick(apiButtonModel);
        // The destination URL is preferred; a blank one falls back to the button's endpoint.
        openLink(StringUtils.defaultIfBlank(apiButtonModel.getDestinationUrl(), apiButtonModel.getEndpoint()));
    }

    @Override
    public void onItemRemoved(AssistantMessageModel assistantMessageModel, int position) {
        // the items of these lists can't be swiped away
    }

    private void openLink(String link) {
        // A blank link does nothing, so a subject or button without a URL is only tracked.
        if (StringUtils.isBlank(link)) {
            return;
        }
        Intent intent = new Intent(getActivity(), DeeplinkHandler.class);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }
}
