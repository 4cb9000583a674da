/*
 * Notifications tab of the assistant. It loads notifications in pages of 20 through the interactor
 * and shows them in a reversed list that is not stacked from the end. It skips message processing
 * and turns off pull-to-refresh.
 */
package com.weldatra.advodroid.assistant.fragments;

import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;

public class AssistantNotificationsFragment extends BaseAssistantFragment {


    @Override
    protected void initData() {
        //Fetch notifications
        interactor.getNotifications(20, false);
        AssistantAnalytics.track("notifications", "ADV:NotificationTab:load");

    }

    @Override
    protected boolean shouldUseReverseLayout() {
        return true;
    }

    @Override
    protected boolean shouldProcessMessages() {
        return false;
    }

    @Override
    protected boolean shouldStackFromEnd() {
        return false;
    }

    @Override
    protected void handleLoadMoreItems() {
        super.handleLoadMoreItems();
        // Requests the next 20 notifications after the base class handling.
        interactor.getMoreNotification(20);
    }

    @Override
    protected void initSwipeToRefreshView() {
        mViewBinder.swipeContainer.setEnabled(false);
    }

}
