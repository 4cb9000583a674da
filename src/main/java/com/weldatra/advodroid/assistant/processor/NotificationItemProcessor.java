/*
 * Sets the row type and swipe rule of each notification in place, either for the full list or for
 * the assistant tab's short list. For the short list, it may append one extra item that counts the
 * notifications not shown.
 */
package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;

import java.util.List;

/**
 * Notifications are shown in full on the notifications screen; the unacknowledged ones make a short list on
 * the assistant tab, which can be swiped away and ends with a link to the others.
 */
public class NotificationItemProcessor {

    public void processNotifications(List<AssistantMessageModel> items, Meta meta, boolean unacknowledgedShortList) {
        if (!unacknowledgedShortList) {
            for (AssistantMessageModel item : items) {
                item.type = AssistantMessageModel.Type.ASSISTANT_NOTIFICATION;
                item.canBeDismissed = false;
            }
            return;
        }

        for (AssistantMessageModel item : items) {
            item.type = AssistantMessageModel.Type.ASSISTANT_SHORTLIST_NOTIFICATION;
            item.canBeDismissed = true;
        }

        // Takes the total from the paging meta minus the items shown: 12 in total with 3 shown
        // gives 9. Without meta or page, the count is 0 and no extra item is added.
        int moreCount = meta != null && meta.getPage() != null ? meta.getPage().getTotalItemCount() - items.size() : 0;
        if (moreCount > 0) {
            // The count text goes into a bare API message so the row can bind it like any other
            // message's text.
            AssistantMessageApiModel moreMessage = new AssistantMessageApiModel();
            moreMessage.text = WeldaTraApplication.getInstance().getResources()
                    .getQuantityString(R.plurals.assistant_more_notifications, moreCount, moreCount);
            AssistantMessageModel moreItem = new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_SHORTLIST_MORE_NOTIFICATION);
            moreItem.messageModelV3 = moreMessage;
            moreItem.canBeDismissed = false;
            items.add(moreItem);
        }
    }
}
