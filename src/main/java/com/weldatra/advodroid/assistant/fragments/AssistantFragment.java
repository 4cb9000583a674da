/*
 * Search screen of the assistant. It reads the search kind from its arguments, loads that kind's
 * bootstrap and history, and sends the user's queries through the interactor. The send button is
 * disabled from onQuerySent until onResponse. The message observer and EventBus subscription are
 * active only between onResume and onPause, and EventBus events there clear the query field's
 * focus or reload data after reconnecting. The list is wrapped with a header and a footer, and it
 * scrolls to the end whenever rows are inserted.
 */
package com.weldatra.advodroid.assistant.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.MessageAddListener;
import com.weldatra.advodroid.assistant.adapter.HeaderFooterAdapter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.util.UIUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssistantFragment extends BaseAssistantFragment implements MessageAddListener {

    /**
     * Stays SEARCH_DEFAULT when the argument is missing, blank or not one of the four known keys.
     */
    private AssistantBootstrapEntity.BootstrapTypesEnum searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_DEFAULT;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractSearchType();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewBinder.assistantSearch.setOnSendListener(interactor::sendQuery);
        mViewBinder.assistantSearch.setOnTextClickListener(v->{
            AssistantAnalytics.track("ADV:Search:Search:tap");
        });
    }

    /**
     * A value outside the four cases, such as "groups", matches no branch and leaves searchType
     * unchanged. The tab-load event is tracked whenever the key is present, even when its value is
     * blank.
     */
    private void extractSearchType() {
        if (getArguments() != null && getArguments().containsKey("assistant_search_type")) {

            String type = getArguments().getString("assistant_search_type");
            if (StringUtils.isNotBlank(type)) {
                switch (type) {
                    case "default":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_DEFAULT;
                        break;
                    case "people":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_PEOPLE;
                        break;
                    case "channels":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_CHANNELS;
                        break;
                    case "contents":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_CONTENTS;
                        break;
                }
            }

            AssistantAnalytics.track("ADV:SearchTab:load");
        }
    }

    @Override
    public void onQuerySent() {
        // Greys and disables the send icon until onResponse restores it, so a second query cannot
        // be sent from this button while one is pending.
        mViewBinder.assistantSearch.getSendView().setColorFilter(Color.GRAY);
        mViewBinder.assistantSearch.getSendView().setEnabled(false);
        UIUtil.hideKeyboard(requireActivity());
    }

    @Override
    public void onResponse() {
        super.onResponse();
        mViewBinder.assistantSearch.getSendView().clearColorFilter();
        mViewBinder.assistantSearch.getSendView().setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the clearing in onPause, so events reach the fragment only while it is
        // resumed and it is not registered twice across resume cycles.
        registerInteractorObserver();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        interactor.setMessageObserver(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // When the keyboard closes, the query field gives up focus so it does not stay focused
        // with no keyboard shown.
        if (!event.isOpened) {
            if (mViewBinder.assistantSearch != null) {
                mViewBinder.assistantSearch.getQueryView().clearFocus();
            }
        }
    }

    @Override
    protected boolean isSearchSupported() {
        return true;
    }

    @Override
    protected boolean isPaginationSupported() {
        return false;
    }

    @Override
    public void onMessageAdded() {
        // Targets one past the inner adapter's count. If the header and footer each count as one
        // row, 3 messages give a wrapped list of 5 items, and position 4 is its last row.
        mViewBinder.assistantList.smoothScrollToPosition(adapter.getItemCount() + 1);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so the search view no longer holds the interactor's method once
        // the view is torn down.
        mViewBinder.assistantSearch.setOnSendListener(null);
        super.onDestroyView();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // attachToRoot is false: the list supplies only layout parameters, because RecyclerView
        // attaches item views itself.
        View footer = getLayoutInflater().inflate(R.layout.view_assistant_footer_view, mViewBinder.assistantList, false);

        View header = getLayoutInflater().inflate(R.layout.view_assistant_header_view, mViewBinder.assistantList, false);

        // The cast through the raw Adapter type lets the typed adapter be passed where
        // RecyclerView.Adapter<RecyclerView.ViewHolder> is expected.
        HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.wrap((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter) adapter);
        headerFooterAdapter.addFooterView(footer);
        headerFooterAdapter.addHeaderView(header);
        headerFooterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // After any insertion, scrolls to the wrapper's last position so the new rows come
                // into view.
                mViewBinder.assistantList.smoothScrollToPosition(headerFooterAdapter.getItemCount() - 1);
            }
        });



        mViewBinder.assistantList.setAdapter(headerFooterAdapter);

        //On scroll hide keyboard
        mViewBinder.assistantList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Hides the keyboard only when the user starts dragging, not on flings or
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UIUtil.hideKeyboard(getActivity());
                }

            }
        });
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // reload data after network connectivity is resumed.
        if (event.isReconnected()) {
            // Re-runs the bootstrap and history fetches for the current searchType once the
            // network returns.
            initData();
        }
    }

    @Override
    protected void initData() {
        //Fetch Bootstrap
        interactor.initBootStrap(searchType);
        //Fetch the last history when starting
        interactor.getHistory(searchType);
    }
}
