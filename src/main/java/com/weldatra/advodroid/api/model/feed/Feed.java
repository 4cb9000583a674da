/*
 * Wraps one feed item: a type string and an Attributes object mapped from JSON, plus local values
 * such as primaryKey, programId and cachedFeed that have their own setters. Most accessors forward
 * straight to attributes, so they need it to be non-null. A few handle a missing attributes
 * object, including getId, getFeedItemId, isFeatured, getIsCurrentlyFeatured, getReactionCounts
 * and setPublishedAt. isValidFeedObject and displayFeedItem decide whether an item can be shown.
 * initializeFeedItem gives synthetic item types fixed ids, and the sharing and source-text helpers
 * pick display strings through chains of fallbacks.
 */
package com.weldatra.advodroid.api.model.feed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Feed {
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    private boolean cachedFeed;
    private String contentChanel;
    private boolean featured;
    private String feedItemId;
    private String filterType;
    private String primaryKey;
    private String programId;
    private String publishedAt;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Lists the types that may pass validation with a blank id. StringUtils.equals is null-safe,
     * so a null type matches none of them.
     */
    private boolean allowedBlankId() {
        return StringUtils.equals(getType(), "join_now") || StringUtils.equals(getType(), "onboarding") || StringUtils.equals(getType(), "welcome_video") || StringUtils.equals(getType(), "cta") || StringUtils.equals(getType(), "carousel");
    }

    /**
     * Flags a question item whose attributes lack question_type. It dereferences attributes, so it
     * may only run after a null check, as in isValidFeedObject.
     */
    private boolean isMissingAttribute() {
        return StringUtils.equals(getType(), "question") && getAttributes().getQuestionType() == null;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Attributes getAttributes() {
        return this.attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Reads the flag from attributes and returns false when attributes is null.
     */
    public boolean isFeatured() {
        return getAttributes() != null && getAttributes().getIsCurrentlyFeatured();
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getBackgroundImageUrl() {
        return this.attributes.getBackgroundImageUrl();
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.attributes.setBackgroundImageUrl(backgroundImageUrl);
    }

    public boolean getCanShare() {
        return this.attributes.getCanShare();
    }

    public void setCanShare(boolean canShare) {
        this.attributes.setCanShare(canShare);
    }

    public List<String> getContentChannelIds() {
        return this.attributes.getContentChannelIds();
    }

    public void setContentChannelIds(List<String> contentChannelIds) {
        this.attributes.setContentChannelIds(contentChannelIds);
    }

    public String getContentHost() {
        return this.attributes.getContentHost();
    }

    public void setContentHost(String contentHost) {
        this.attributes.setContentHost(contentHost);
    }

    /**
     * Resolves the id in order. A non-blank local feedItemId wins. Otherwise, with attributes
     * present, a non-blank feed_item_id is used, and failing that the attribute id, which may
     * itself be null. Without attributes the result is an empty string. For example, local null,
     * feed_item_id "" and id "42" yield "42".
     */
    public String getFeedItemId() {
        if (StringUtils.isNotBlank(this.feedItemId)) {
            return this.feedItemId;
        }
        if (this.attributes == null) {
            return "";
        }
        return StringUtils.isNotBlank(this.attributes.getFeedItemId()) ? this.attributes.getFeedItemId() : this.attributes.getId();
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public String getDescription() {
        return this.attributes.getDescription();
    }

    public void setDescription(String description) {
        this.attributes.setDescription(description);
    }

    public String getDefaultHashtag() {
        return this.attributes.getDefaultHashtag();
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.attributes.setDefaultHashtag(defaultHashtag);
    }

    /**
     * Returns an empty string only when attributes is missing; an attributes object with no id
     * gives null.
     */
    public String getId() {
        return this.attributes != null ? this.attributes.getId() : "";
    }

    public void setId(String id) {
        this.attributes.setId(id);
    }

    public String getInternalContent() {
        return this.attributes.getInternalContent();
    }

    public void setInternalContent(String internalContent) {
        this.attributes.setInternalContent(internalContent);
    }

    public String getInternalContentUrl() {
        return this.attributes.getInternalContentUrl();
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.attributes.setInternalContentUrl(internalContentUrl);
    }

    public boolean getIsCurrentlyFeatured() {
        if (this.attributes != null) {
            return this.attributes.getIsCurrentlyFeatured();
        }
        return false;
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        this.attributes.setIsCurrentlyFeatured(isCurrentlyFeatured);
    }

    public String getLinkUrl() {
        return this.attributes.getLinkUrl();
    }

    public void setLinkUrl(String linkUrl) {
        this.attributes.setLinkUrl(linkUrl);
    }

    public String getPrepopulatedText() {
        return this.attributes.getPrepopulatedText();
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.attributes.setPrepopulatedText(prepopulatedText);
    }

    public String getPublishedAt() {
        return this.attributes.getPublishedAt();
    }

    /**
     * Stores the value locally and, when attributes exists, also in attributes. getPublishedAt
     * reads only the attribute copy.
     */
    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        if (this.attributes != null) {
            this.attributes.setPublishedAt(publishedAt);
        }
    }

    /**
     * Returns null when attributes is missing instead of throwing.
     */
    public ReactionCounts getReactionCounts() {
        if (this.attributes != null) {
            return this.attributes.getReactionCounts();
        }
        return null;
    }

    /**
     * Forwards to Attributes.setReactionCounts, which also raises its cacheChanged flag.
     */
    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.attributes.setReactionCounts(reactionCounts);
    }

    public String getShareableImageUrl() {
        return this.attributes.getShareableImageUrl();
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        this.attributes.setShareableImageUrl(shareableImageUrl);
    }

    public List<String> getSharedToSocialNetworks() {
        return this.attributes.getSharedToSocialNetworks();
    }

    public String getSourceImageUrl() {
        return this.attributes.getSourceImageUrl();
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.attributes.setSourceImageUrl(sourceImageUrl);
    }

    public String getSourceName() {
        return this.attributes.getSourceName();
    }

    public void setSourceName(String sourceName) {
        this.attributes.setSourceName(sourceName);
    }

    public String getSourceType() {
        return this.attributes.getSourceType();
    }

    public void setSourceType(String sourceType) {
        this.attributes.setSourceType(sourceType);
    }

    public String getSourceUrl() {
        return this.attributes.getSourceUrl();
    }

    public void setSourceUrl(String sourceUrl) {
        this.attributes.setSourceUrl(sourceUrl);
    }

    public String getTitle() {
        return this.attributes.getTitle();
    }

    public void setTitle(String title) {
        this.attributes.setTitle(title);
    }

    public String getUpdatedAt() {
        return this.attributes.getUpdatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        this.attributes.setUpdatedAt(updatedAt);
    }

    public String getShortUrl() {
        return this.attributes.getShortUrl();
    }

    public void setShortUrl(String shortUrl) {
        this.attributes.setShortUrl(shortUrl);
    }

    public String getUniquifiedOriginalUrl() {
        return this.attributes.getUniquifiedOriginalUrl();
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.attributes.setUniquifiedOriginalUrl(uniquifiedOriginalUrl);
    }

    public String getBackgroundImageUri() {
        return this.attributes.getBackgroundImageUri();
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.attributes.setBackgroundImageUri(backgroundImageUri);
    }

    public String getLastViewedFeedItemId() {
        return this.attributes.getLastViewedFeedItemId();
    }

    public void setLastViewedFeedItemId(String feedItemId) {
        this.attributes.setLastViewedFeedItemId(feedItemId);
    }

    /**
     * True only for a non-null list with at least one entry.
     */
    public boolean isSharedToSocialNetworks() {
        return getSharedToSocialNetworks() != null && getSharedToSocialNetworks().size() > 0;
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        this.attributes.setSharedToSocialNetworks(sharedToSocialNetworks);
    }

    /**
     * Picks the external link first, then the background image URL, else null. TextUtils.isEmpty
     * treats null and "" alike, so a whitespace-only link still wins.
     */
    public String getSharingUrl() {
        if (!TextUtils.isEmpty(this.attributes.getLinkUrl())) {
            return this.attributes.getLinkUrl();
        }
        if (!TextUtils.isEmpty(this.attributes.getBackgroundImageUrl())) {
            return this.attributes.getBackgroundImageUrl();
        }
        return null;
    }

    /**
     * Falls back from prepopulated text to description, then to title. The title is returned as
     * is, so the result can be null or empty when all three are.
     */
    public String getTextToShare() {
        if (!TextUtils.isEmpty(this.attributes.getPrepopulatedText())) {
            return this.attributes.getPrepopulatedText();
        }
        if (!TextUtils.isEmpty(this.attributes.getDescription())) {
            return this.attributes.getDescription();
        }
        return this.attributes.getTitle();
    }

    /**
     * The attributes check must come first because isMissingAttribute dereferences attributes. For
     * example, a carousel item with a blank id passes, while a question with id "5" but no
     * question_type fails.
     */
    public boolean isValidFeedObject() {
        return this.attributes != null && (!StringUtils.isBlank(getId()) || allowedBlankId()) && !isMissingAttribute();
    }

    /**
     * Gives join_now, onboarding and welcome_video items fixed negative ids and clears their
     * featured flag. Every other type, including cta and carousel, is left unchanged. setId
     * requires attributes to be present.
     */
    public void initializeFeedItem() {
        if (StringUtils.equals(getType(), "join_now")) {
            setId("-7");
            setIsCurrentlyFeatured(false);
        } else if (StringUtils.equals(getType(), "onboarding")) {
            setId("-8");
            setIsCurrentlyFeatured(false);
            // An onboarding item with an empty question list gets the current formatted time as
            // its published time. The list itself must not be null, since size() is called on it.
            if (getAttributes().getQuestions().size() <= 0) {
                setPublishedAt(Util.formatCurrentTime());
                return;
            }
            // Uses the published time of the first question that has a non-empty one. If none has,
            // the item's published time keeps its earlier value.
            Iterator<Questions> it = getAttributes().getQuestions().iterator();
            while (it.hasNext()) {
                Questions question = it.next();
                if (StringUtils.isNotEmpty(question.getPublishedAt())) {
                    setPublishedAt(question.getPublishedAt());
                    return;
                }
            }
        } else if (StringUtils.equals(getType(), "welcome_video")) {
            setId("-9");
            setIsCurrentlyFeatured(false);
        }
    }

    /**
     * Shows only valid items that either belong to at least one content channel or have one of the
     * listed standalone types, which also covers question items without channels.
     */
    public boolean displayFeedItem() {
        if (!isValidFeedObject()) {
            return false;
        }
        return (getContentChannelIds() != null && getContentChannelIds().size() > 0) || getType().equals("join_now") || getType().equals("onboarding") || getType().equals("welcome_video") || getType().equals("question") || getType().equals("cta") || getType().equals("carousel");
    }

    /**
     * Collects channel names in list order and joins them with a comma and a space, so News and
     * Sports give "News, Sports". With no channel info the result is an empty string.
     */
    public String getChannelAttributionText() {
        List<String> channelsList = new ArrayList<>();
        if (this.attributes.getContentChannelInfo() != null && this.attributes.getContentChannelInfo().size() > 0) {
            for (ContentChannelInfo contentChannelInfo : this.attributes.getContentChannelInfo()) {
                channelsList.add(contentChannelInfo.getName());
            }
        }
        return StringUtils.join(channelsList, ", ");
    }

    /**
     * Uses the source name, or the program name from StateManager when the source name is blank,
     * then caps its length using integer resources.
     */
    public String getFeedSourcetext() {
        String sourceName = StringUtils.isNotBlank(getSourceName()) ? getSourceName() : StateManager.getProgramName(WeldaTraApplication.getInstance());
        int length = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size);
        if (StringUtils.equals(getType(), "content_image")) {
            length = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_image_card);
        }
        // This check runs after the content_image one, so a portrait content_image card uses the
        // portrait limit.
        if (StringUtils.equals(getAttributes().getImageOrientation(), "portrait")) {
            length = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_portrait);
        }
        // Keeps length minus 3 characters and appends "...", so the result is exactly length
        // characters long. With a limit of 20, a 25-character name keeps its first 17 characters
        // and ends in the ellipsis.
        if (sourceName.length() > length) {
            return StringUtils.substring(sourceName, 0, length - 3) + "...";
        }
        return sourceName;
    }

    public boolean getCommentable() {
        return this.attributes.getCommentable();
    }

    public String getCommentCount() {
        return this.attributes.getCommentCount();
    }

    public String getFilterType() {
        return this.filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getProgramId() {
        return this.programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getContentChanel() {
        return this.contentChanel;
    }

    public void setContentChanel(String contentChanel) {
        this.contentChanel = contentChanel;
    }

    public boolean isCachedFeed() {
        return this.cachedFeed;
    }

    public void setCachedFeed(boolean cachedFeed) {
        this.cachedFeed = cachedFeed;
    }

    /**
     * primaryKey, filterType, programId, contentChanel and cachedFeed are plain local values; none
     * of them is read from or written to attributes.
     */
    public String getPrimaryKey() {
        return this.primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
