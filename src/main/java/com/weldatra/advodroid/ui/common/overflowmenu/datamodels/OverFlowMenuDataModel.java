/*
 * Holds the overflow menu's bindable state on top of ArticleCardModel; each setter calls
 * notifyPropertyChanged with its BR id so bound views refresh. The static BindingAdapter methods
 * draw the feed's source avatar and source name, truncate the publisher host, and fill the channel
 * chip group. That group shows chips only for sessions that are neither guest nor registering.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.datamodels;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.chips.Chip;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.feed.FeedImagesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OverFlowMenuDataModel extends ArticleCardModel {

    // Whether the heart is filled or unfilled
    protected boolean mIsLiked;

    public void setIsLiked(boolean isLiked) {
        this.mIsLiked = isLiked;
        // Notifying BR.isLiked makes any binding expression that reads the like state re-evaluate.
        notifyPropertyChanged(BR.isLiked);
    }

    protected boolean mIsBookmarked;

    public void setIsBookmarked(boolean isBookmarked) {
        this.mIsBookmarked = isBookmarked;
        notifyPropertyChanged(BR.isBookmarked);
    }

    /**
     * Checked only for blankness when deciding whether to show chips; chip labels come from the
     * feed's channel info list, not from this string.
     */
    private String mChannelsString;

    @Bindable
    public String getChannelsString() {
        return mChannelsString;
    }

    public void setChannelsString(String channelsString) {
        this.mChannelsString = channelsString;
        notifyPropertyChanged(BR.channelsString);
    }

    private String mPublishedDate;

    @Bindable
    public String getPublishedDate() {
        return mPublishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.mPublishedDate = publishedDate;
        notifyPropertyChanged(BR.publishedDate);
    }

    /**
     * A plain public field with no notification, so replacing it does not refresh existing
     * bindings.
     */
    public Feed mFeedItem;



    @BindingAdapter("onFeedSource")
    public static void feedSourceImage(CircleImageView view, Feed feed) {

        // Clearing first cancels any earlier Glide request on this view, so a late result cannot
        // overwrite the image chosen below.
        Glide.with(view).clear(view);

        String imageUrl = FeedImagesUtil.getSourceImageUrl(feed);
        if (StringUtils.isNotBlank(imageUrl)) {
            GlideLoader
                    .load(view.getContext(), imageUrl)
                    .dontAnimate()
                    .transition(new DrawableTransitionOptions().dontTransition())
                    .into(view);
        } else {
            // Used when the feed yields no blank-free source image URL.
            FeedImagesUtil.displaySourceImageDefault(feed, view);
        }
    }

    @BindingAdapter("samplecharercount")
    public static void initChannelChipDisplay(ChipGroup group, OverFlowMenuDataModel model, TextView viewFiller, HorizontalScrollView scrollView, BottomSheetOverFlowMenu overFlowMenu) {

        // Check if in guest mode
        // if yes, change text to available to registered
        Drawable lockDrawable = ContextCompat.getDrawable(viewFiller.getContext(), R.drawable.lock);
        // getDimension returns pixels as a float; the cast drops any fraction.
        int compoundDrawablePadding = (int) viewFiller.getContext().getResources().getDimension(R.dimen.mini_half_padding);

        // Guest and registering sessions both get a locked message with the lock icon on the left,
        // and no chips are built.
        if (SessionManager.isSessionGuest(viewFiller.getContext())) {
            viewFiller.setText(R.string.guest_mode_channels_list);
            viewFiller.setCompoundDrawablesWithIntrinsicBounds(lockDrawable,null,null,null);
            viewFiller.setCompoundDrawablePadding(compoundDrawablePadding);
        }
        else if (SessionManager.isSessionRegistering(viewFiller.getContext())){
            viewFiller.setText(R.string.registering_mode_channels_list);
            viewFiller.setCompoundDrawablesWithIntrinsicBounds(lockDrawable,null,null,null);
            viewFiller.setCompoundDrawablePadding(compoundDrawablePadding);
        }
        else {
            viewFiller.setVisibility(View.GONE);

            if(StringUtils.isNotBlank(model.getChannelsString())) {
                group.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);

                LayoutInflater inflater = (LayoutInflater) group.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (inflater == null) {
                    // Returning here leaves the group and scroll view visible but without chips.
                    return;
                }

                Chip chip;

                // Must be non-null whenever the channel string is non-blank, because the loop
                // below iterates it directly.
                List<ContentChannelInfo> contentChannelInfo = model.mFeedItem.getAttributes().getContentChannelInfo();

                @ColorInt int textColor = ContextCompat.getColor(group.getContext(), R.color.user_profile_see_all);

                for(ContentChannelInfo channel : contentChannelInfo) {

                    // Inflated without attaching so the group's layout params apply, then added
                    // explicitly with addView.
                    chip = (Chip) inflater.inflate(R.layout.cat_chip_group_item_filter, group, false);
                    chip.setText(channel.getName());
                    chip.setTextColor(textColor);
                    chip.setTag(channel.getId());

                    // Each lambda captures its own loop channel, so a chip reports the channel it
                    // was built for.
                    chip.setOnClickListener(view -> overFlowMenu.onChannelClicked(group.getContext(), channel));

                    group.addView(chip);
                }
            }
        }
    }

    /**
     * Shares the "onFeedSource" attribute with feedSourceImage; data binding picks between them by
     * the target view type, TextView here versus CircleImageView.
     */
    @BindingAdapter("onFeedSource")
    public static void feedSource(TextView view, Feed feed) {

        if (StringUtils.isNotBlank(feed.getSourceName())) {
            view.setText(feed.getSourceName());

        } else {
            // Falls back to the program name when the feed has no source name.
            view.setText(StateManager.getProgramName(view.getContext()));
        }
    }

    @BindingAdapter("onFeedPublisher")
    public static void feedPublisher(TextView view, Feed feed) {
        int maxLength = view.getContext().getResources().getInteger(R.integer.max_publisher_size_overflow);
        String contentHost = feed.getContentHost();
        if (StringUtils.isNotBlank(contentHost) && contentHost.length() > maxLength) {
            // Keeps maxLength - 3 characters plus "...", so the result is exactly maxLength long;
            // with maxLength 20, a 25-character host becomes 17 characters plus "...". A host of
            // exactly 20 characters, or a blank one, is shown unchanged.
            contentHost = new StringBuilder(StringUtils.substring(contentHost, 0, maxLength - 3)).append("...").toString();
        }
        view.setText(contentHost);
    }

}
