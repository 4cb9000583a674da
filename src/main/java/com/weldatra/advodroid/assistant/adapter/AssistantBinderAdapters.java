/*
 * Static helpers that fill assistant views from models: result carousels, result cards, bubble
 * backgrounds, category chips, recent-search buttons, landing buttons, helper panels and the
 * assistant avatar. They keep no state between calls. Each one clears and rebuilds its container,
 * except the early-return cases, which leave the container untouched. Clicks either go to the
 * UserActionInteractor or start DeeplinkHandler or ContentListActivity. Several handlers go ahead
 * only when EventQueue.trigger(CLICK) returns true.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;
import com.weldatra.advodroid.assistant.processor.ConsequentItemProcessor;
import com.weldatra.advodroid.chips.Chip;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.databinding.AssistantDiscoverItemViewBinding;
import com.weldatra.advodroid.databinding.AssistantHelperQuickAccessViewBinding;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModel;
import com.weldatra.advodroid.databinding.LastSearchItemViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.ArrayList;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantBinderAdapters {
    /**
     * Getting the items for each container not the metadata
     */
    public static void bindCarouselItem(RecyclerView carousel, final AssistantMessageModel model) {
        if (!model.hasItems()) return;

        ArrayList<AssistantItemModel> items = new ArrayList<>();
        if (model.contents != null) {
            for (AssistantResultModel content : model.contents) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.CONTENT, content));
            }
        } else if (model.profiles != null) {
            for (AssistantResultModel profile : model.profiles) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.PROFILE, profile));
            }
        } else if (model.channels != null) {
            for (AssistantResultModel channel : model.channels) {
                items.add(new AssistantItemModel(AssistantItemModel.Type.CHANNEL, channel));
            }
        }

        //we dont have items, so skip this
        if (items.isEmpty()) return;

        // When a view-all endpoint exists, a synthetic result typed VIEW_ALL is added as the last
        // tile, with the endpoint in its final field. onCarouselBindItem recognises that tile by
        // the type string.
        if (StringUtils.isNotBlank(model.viewAllEndPoint)) {
            AssistantResultModel assistantViewAllResultModel = new AssistantResultModel(
                    "-19",
                    AssistantItemModel.Type.VIEW_ALL.name(),
                    "","",
                    "","","",
                    "","","",model.viewAllEndPoint);
            items.add(new AssistantItemModel(AssistantItemModel.Type.VIEW_ALL, assistantViewAllResultModel));
        }

        // A new layout manager and a new pair of adapters are created on every bind, replacing
        // whatever the carousel had before.
        carousel.setLayoutManager(new LinearLayoutManager(carousel.getContext(), LinearLayoutManager.HORIZONTAL, false));

        final View headerView = LayoutInflater.from(carousel.getContext())
                .inflate(R.layout.view_assistant_carousel_header_view, carousel, false);

        // The method reference makes every bound tile report an impression and receive its click
        // handler.
        final AssistantCarouselAdapter contentsAdapter = new AssistantCarouselAdapter(AssistantBinderAdapters::onCarouselBindItem);
        contentsAdapter.setItems(items);

        // The cast through the raw Adapter type lets the typed carousel adapter fit wrap's
        // parameter. The header is inflated against the carousel without being attached, and is
        // added here as the header row.
        HeaderFooterAdapter headerAdapter = HeaderFooterAdapter.wrap((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter) contentsAdapter);
        headerAdapter.addHeaderView(headerView);
        carousel.setAdapter(headerAdapter);
    }


    public static void bindAssistantModelItem(CardView view, AssistantResultModel assistantItem, ImageView assitantItemImage, TextView titleText, TextView descriptionText) {

        // The background is cleared first because the image view may be reused. A non-person item
        // without a backgroundColor would otherwise keep the previous item's color.
        assitantItemImage.setBackground(null);
        if (StringUtils.equals(assistantItem.type, "person")) {
            final int backgroundColor;
            if (assistantItem.backgroundColor != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed color string, so
                // the value must be a valid color.
                backgroundColor = Color.parseColor(assistantItem.backgroundColor);
            } else {
                // The random generator is seeded with the current time, so a person without a
                // color can get a different background on each bind.
                backgroundColor = UtilColor.getRandomBackgroundColor(new Random(System.currentTimeMillis()), titleText.getContext());
            }
            if (StringUtils.isNotBlank(assistantItem.imageUrl)) {
                // The background color is applied only once loading finishes. If the load fails,
                // the default avatar and the color are used instead, which is the same result as a
                // blank URL.
                GlideLoader.load(assitantItemImage.getContext(), assistantItem.imageUrl, R.color.article_card_overlay, assitantItemImage, new BaseRequestListener<Drawable>() {
                    @Override
                    public void onResult() {
                        assitantItemImage.setBackgroundColor(backgroundColor);
                    }

                    @Override
                    public void onLoadFailed() {
                        //the image could not be loaded, so load the default avatar
                        loadDefaultAvatar(assitantItemImage, backgroundColor);
                    }
                });
            } else {
                loadDefaultAvatar(assitantItemImage, backgroundColor);
            }
        } else {
            if (assistantItem.backgroundColor != null) {
                assitantItemImage.setBackgroundColor(Color.parseColor(assistantItem.backgroundColor));
            }
            GlideLoader.load(assitantItemImage, assistantItem.imageUrl, R.color.article_card_overlay, assitantItemImage);
        }


        // A blank title or description is hidden, but the text is still set below so the view
        // holds the current value.
        if (StringUtils.isBlank(assistantItem.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isBlank(assistantItem.getDescription())) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
        }


        titleText.setText(assistantItem.getTitle());
        descriptionText.setText(assistantItem.getDescription());

    }

    private static void loadDefaultAvatar(ImageView assitantItemImage, int backgroundColor) {
        assitantItemImage.setBackgroundColor(backgroundColor);
        assitantItemImage.setImageResource(R.drawable.default_avatar);
    }

    /**
     * Maps the ConsequentItemProcessor position constant to a bubble shape: start, center, end or
     * single. Any other value leaves the current background in place.
     */
    public static void bindItemBackground(View view, int layoutPosition) {
        switch (layoutPosition) {
            case ConsequentItemProcessor.CONSEQUENT_START:
                view.setBackgroundResource(R.drawable.assistant_bot_start_background);
                break;
            case ConsequentItemProcessor.CONSEQUENT_CENTER:
                view.setBackgroundResource(R.drawable.assistant_bot_center_background);
                break;
            case ConsequentItemProcessor.CONSEQUENT_END:
                view.setBackgroundResource(R.drawable.assistant_bot_end_background);
                break;
            case ConsequentItemProcessor.CONSEQUENT_SINGLE:
                view.setBackgroundResource(R.drawable.assistant_bot_rounded_background);
                break;
        }
    }

    public static void bindCategories(final ChipGroup categoriesGroup,
                                      AssistantMessageModel assistantMessageModel,
                                      final UserActionInteractor userActionInteractor) {
        // With null or empty categories the method logs and returns before removing views, so
        // chips from an earlier bind stay visible.
        if (assistantMessageModel.categories == null || assistantMessageModel.categories.isEmpty()) {
            Timber.e("Cannot bind empty categories");
            return;
        }

        // Clearing first keeps a rebind from adding a second set of chips.
        categoriesGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(categoriesGroup.getContext());

        for (final ApiButtonModel category : assistantMessageModel.categories) {
            final Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_chip, categoriesGroup, false);
            chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
            chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
            chip.setChipStrokeWidth(WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.assistant_chip_stroke_width));

            chip.setText(category.getButtonText());
            chip.setTextColor(ContextCompat.getColor(categoriesGroup.getContext(), R.color.user_profile_see_all));

            // Each chip carries its category as its tag. The click lambda below captures the
            // category directly.
            chip.setTag(category);
            // A tap presets a search using the category's text and endpoint, then tracks the
            // click. This handler has no EventQueue check.
            chip.setOnClickListener(v -> {
                userActionInteractor.presetSearch(category.getButtonText(), category.getEndpoint());

                AssistantAnalytics.trackClick(category);
            });

            categoriesGroup.addView(chip);
            // An impression is tracked for every chip on every bind.
            AssistantAnalytics.trackImpression(category);
        }
    }


    /**
     * adds the arrow view
     */
    public static void initViewAllItem(ImageView view, AssistantItemModel item) {
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same arrow resource.
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.arrow_right);
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(view.getContext(), R.color.submit_post_active));
        view.setImageDrawable(drawable);
    }


    private static void onCarouselBindItem(DataBoundViewHolder dataBoundViewHolder, final AssistantItemModel item) {
        //ok we can track the impression based on the bind, we do it here, not in the binding adapter
        AssistantAnalytics.trackImpression(item);
        // The impression above fires on each bind. The click handler receives the bound result
        // model, while tracking and the view-all endpoint use the item captured here.
        dataBoundViewHolder.binding.setVariable(BR.clickHandler, (ItemClickHandler<AssistantResultModel>) assistantItem -> {
            if (EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                AssistantAnalytics.trackClick(item);
                Context context = dataBoundViewHolder.itemView.getContext();
                // The view-all tile opens a search content list, built from the endpoint's query
                // parameter, the current profile id and the endpoint itself. Any other tile opens
                // DeeplinkHandler with its deeplink URL.
                if (StringUtils.equals(assistantItem.type, AssistantItemModel.Type.VIEW_ALL.name())) {
                    context.startActivity(ContentListActivity.makeIntent(context,
                            null,
                            null,
                            ApplicationConstants.ContentListType.SEARCH_VIEW_ALL,
                            HttpUtils.getParamValueFromUrl(item.content.viewAllEndpoint, "query"),
                            StateManager.getProfileId(context),
                            item.content.viewAllEndpoint));

                } else {
                    Intent intent = new Intent(context, DeeplinkHandler.class);
                    intent.setData(Uri.parse(assistantItem.deeplinkUrl));
                    context.startActivity(intent);
                }
            }
        });
    }

    public static void bindSearchesList(LinearLayout linearLayout, AssistantMessageModel assistantMessageModel, UserActionInteractor userActionInteractor) {
        linearLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater)
                linearLayout.getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A divider goes in only when the layout already has children, so n searches get n-1
        // dividers, one between each pair.
        for (ApiButtonModel lastSearch : assistantMessageModel.lastSearches) {
            //adding a divider
            if (linearLayout.getChildCount() > 0)
                linearLayout.addView(inflater.inflate(R.layout.assistant_last_search_divider, linearLayout, false));
            // Inflating with attach set to true adds the item to the layout right away. That is
            // why the next iteration sees a child count above zero.
            LastSearchItemViewModel lastSearchItemViewModel = DataBindingUtil.inflate(inflater, R.layout.item_assistant_last_search, linearLayout, true);
            lastSearchItemViewModel.lastSearchButton.setText(lastSearch.getButtonText());
            lastSearchItemViewModel.lastSearchButton.setOnClickListener(v -> {
                if (!EventQueue.getInstance().trigger(EventQueue.CLICK))
                    return;
                userActionInteractor.presetSearch(lastSearch.getButtonText(), lastSearch.getEndpoint());
                AssistantAnalytics.track("ADV:RecentSearch:tap");
            });

        }
    }

    public static void initLandingButtons(LinearLayout linearLayout, AssistantBootStrap assistantBootStrap) {
        // A null bootstrap returns before clearing, so any previously added buttons remain.
        if (assistantBootStrap == null) {
            return;
        }
        linearLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) linearLayout.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (ApiButtonModel apiButtonModel : assistantBootStrap.getButtons()) {

            AssistantlandingEmptyViewModel landingViewModel = DataBindingUtil.inflate(inflater, R.layout.item_assistant_landing_empty_options,
                    linearLayout,
                    true);
            landingViewModel.emptylandingOption.setText(apiButtonModel.getButtonText());
            // The deeplink is read from the view's tag at click time, so setting the tag after the
            // listener is attached is enough.
            landingViewModel.emptylandingOption.setOnClickListener(view -> {
                if (!EventQueue.getInstance().trigger(EventQueue.CLICK))
                    return;
                Intent intent = new Intent(view.getContext(), DeeplinkHandler.class);
                intent.setData(Uri.parse((String) view.getTag()));
                view.getContext().startActivity(intent);
            });

            //Stores the endpoint as the tag of the root view
            landingViewModel.getRoot().setTag(apiButtonModel.getEndpoint());
        }
    }

    /**
     * The three helper types build different content. Discover adds one bound row per button,
     * spaced by mini_padding above and below. Quick-access and conversation add one container
     * whose searchPresets layout holds one chip per button. Every other type leaves the layout
     * empty after the clear.
     */
    public static void bindAssistentHelperContent(LinearLayout linearLayout, AssistantMessageModel assistantMessageModel, UserActionInteractor userActionInteractor) {
        if (assistantMessageModel == null)
            return;

        linearLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());

        switch (assistantMessageModel.type) {
            case ASSISTANT_HELPER_DISCOVER:
                AssistantDiscoverItemViewBinding discoverViewBinding;
                // getDimension returns pixels as a float, and the cast drops the fraction.
                int marginTop = (int) linearLayout.getContext().getResources().getDimension(R.dimen.mini_padding);
                for (ApiButtonModel assistantMessageModelButtons : assistantMessageModel.messageModelV3.subject.buttons) {
                    discoverViewBinding = AssistantDiscoverItemViewBinding.inflate(inflater);
                    discoverViewBinding.setData(assistantMessageModelButtons);
                    discoverViewBinding.setInteractor(userActionInteractor);
                    // Explicit layout params are needed because inflating without a parent drops
                    // the root layout params from the XML. Without them the row would not be full
                    // width with margins.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, marginTop, 0, marginTop);
                    discoverViewBinding.getRoot().setLayoutParams(layoutParams);
                    linearLayout.addView(discoverViewBinding.getRoot());
                }
                break;
            case ASSISTANT_HELPER_QUICK_ACCESS:
            case ASSISTANT_HELPER_CONVERSATION:

                AssistantHelperQuickAccessViewBinding quickAccessbinding = AssistantHelperQuickAccessViewBinding.inflate(inflater);
                quickAccessbinding.setData(assistantMessageModel);
                LinearLayout quickAccessLayout = quickAccessbinding.searchPresets;

                for (ApiButtonModel assistantMessageModelButtons : assistantMessageModel.messageModelV3.subject.buttons) {
                    final Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_notification_chip, quickAccessLayout, false);
                    chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
                    chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
                    chip.setChipStrokeWidth(WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.assistant_chip_stroke_width));
                    // The size is given in pixels because getDimension has already converted the
                    // resource. Passing it as SP would scale it a second time.
                    chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, chip.getContext().getResources().getDimension(R.dimen.quick_access_text_size));
                    chip.setText(assistantMessageModelButtons.getButtonText());
                    chip.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.user_profile_see_all));
                    chip.setTag(assistantMessageModel.type);
                    // Quick-access chip clicks go straight to the interactor with the button
                    // model, with no EventQueue check and no analytics call.
                    chip.setOnClickListener(v -> {
                        userActionInteractor.quickAccessItemClicked(assistantMessageModelButtons);
                    });
                    quickAccessLayout.addView(chip);
                }
                // The container is added only after all of its chips are in place.
                linearLayout.addView(quickAccessbinding.getRoot());

                break;
        }
    }

    /**
     * AssistantAvatarUrl
     * AssistantAvatarBackgroudColor
     * AssistantAvatarDefaultIcon
     */
    public static void bindAssistantAvatar(ImageView assistantView, AvatarInfo avatarInfo) {
        // The order of preference is: a non-blank URL that Util.isValidUrl accepts, loaded with
        // rounded corners; then a non-blank color string, shown behind the default avatar; then
        // the overlay color with the assistant icon. A null avatarInfo loads the assistant icon
        // through Glide with rounded corners, using a 10-pixel radius.
        if (avatarInfo != null) {

            if (StringUtils.isNotBlank(avatarInfo.getUrl())
                    && Util.isValidUrl(avatarInfo.getUrl())) {
                GlideLoader.load(assistantView.getContext(), avatarInfo.getUrl())
                        .placeholder(R.color.article_card_overlay)
                        .transform(new RoundedCorners(10)).into(assistantView);
            } else if (avatarInfo.getColor() != null && StringUtils.isNotBlank(avatarInfo.getColor())) {
                assistantView.setBackgroundColor(UtilColor.getColorFromString(avatarInfo.getColor(), R.color.article_card_overlay, assistantView.getContext()));
                assistantView.setImageResource(R.drawable.default_avatar);
            } else { //nothing was setted so binds the resource avatar
                assistantView.setBackgroundColor(ContextCompat.getColor(assistantView.getContext(), R.color.article_card_overlay));
                assistantView.setImageResource(R.drawable.ic_assistant_avatar);
            }
        } else {
            //nothing was setted so binds the resource avatar
            GlideLoader.load(assistantView.getContext(), R.drawable.ic_assistant_avatar).transform(new RoundedCorners(10)).into(assistantView);
        }

    }

}
