/*
 * Drives the assistant conversation list: each row's message type picks its layout, and the base
 * data-bound adapter binds the model into it. After that base bind, every row also gets its
 * position variable, a one-time fade-in, the shared UserActionInteractor for interactive types,
 * and an analytics call. Two pieces of state carry across binds: the highest position animated so
 * far and the interactor. The interactor is read at bind time, so rows bound before
 * setUserActionInteractor is called get null.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.List;

public class AssistantAdapter extends MultiTypeDataBoundAdapter<AssistantMessageModel> {
    // Allows to remember the last item shown on screen
    private int lastAnimatedPosition = -1;
    /**
     * Bound into interactive rows on every bind; it stays null until setUserActionInteractor is
     * called.
     */
    private UserActionInteractor userActionInteractor;


    @Override
    public int getItemLayoutId(int position) {
        AssistantMessageModel itemModel = getItem(position);
        // Any type without a case reaches the default branch and throws, so each new message type
        // needs a layout here.
        switch (itemModel.type) {
            case ASSISTANT:
                return R.layout.item_assistant_bot_message;
            case ERROR:
                return R.layout.item_assistant_error_message;
            case ASSISTANT_ITEMS:
                return R.layout.item_assistant_bot_items;
            case ASSISTANT_CATEGORIES:
                return R.layout.item_assistant_bot_categories;
            case PROGRESS_SEARCH:
                return R.layout.item_assistant_bot_progress;
            case PROGRESS_NOTIFICATION:
                return R.layout.loading_spinner_card;
            case USER:
                return R.layout.item_assistant_user_message;
            case DATE:
                return R.layout.item_assistant_date;
            case ASSISTANT_LAST_SERCHES:
                return R.layout.assistant_last_searches;
            case ASSISTANT_SHORTLIST_NOTIFICATION:
                return R.layout.item_assistant_notification_shortlist;
            case ASSISTANT_SHORTLIST_MORE_NOTIFICATION:
                return R.layout.item_assistant_more_notification_shortlist;
            case ASSISTANT_NOTIFICATION:
                return R.layout.item_assistant_notification_fulllist;
            // These three helper types share one container layout; bindAssistentHelperContent
            // switches on the same three types to decide what goes inside it.
            case ASSISTANT_HELPER_DISCOVER:
            case ASSISTANT_HELPER_CONVERSATION:
            case ASSISTANT_HELPER_QUICK_ACCESS:
                return R.layout.assistant_helper_view_container;

            default:
                throw new IllegalStateException("Unable to find layout id for type: " + itemModel.type.toString());
        }
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The base bind runs first so the model is in the binding before the position variable and
        // the interactor are added.
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(BR.position, position);
        setAnimation(holder.itemView, position);

        final AssistantMessageModel itemModel = getItem(position);
        setInteractor(itemModel, holder);
        // Runs on every bind, so a row that scrolls back into view and is rebound is tracked
        // again.
        trackItem(itemModel, position);

    }

    private void trackItem(AssistantMessageModel item, int position) {
        // Switches on the enum ordinal rather than the constant, so reordering the enum changes
        // which rows are tracked. Ordinal 1 sends a plain view event, and ordinals 9 to 11 send
        // impressions that include the position.
        switch (item.type.ordinal()) {
            case 1:
                AssistantAnalytics.track("ADV:Message:view");
                break;
            case 9:
            case 10:
            case 11:
                AssistantAnalytics.trackImpression(item, position);
                break;
            default:
                break;
        }
    }


    private void setInteractor(AssistantMessageModel itemModel, DataBoundViewHolder holder) {
        //All the views where the user can interact with
        //should get the userInteractionListener
        switch (itemModel.type.ordinal()) {
            case 4:
                holder.binding.setVariable(BR.interactor, userActionInteractor);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 12:
                holder.binding.setVariable(BR.interactor, userActionInteractor);
                break;
            default:
                break;
        }
    }

    public void updateItems(List<AssistantMessageModel> items) {
        // Swaps the list reference without copying it and sends no change notification, so the
        // caller has to notify the adapter afterwards.
        this.mItems = items;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastAnimatedPosition) {
            // Suppose positions 0, 1 and 2 are bound in turn: each fades in and the marker ends at
            // 2. Rebinding position 1 later fails the comparison and shows no animation. The
            // marker is never reset, so after updateItems, positions up to the old maximum do not
            // animate.
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void setUserActionInteractor(UserActionInteractor userActionInteractor) {
        this.userActionInteractor = userActionInteractor;
    }
}
