/*
 * Holds the attribute payload of one feed item as Gson maps it from JSON, with a getter and setter
 * for each value. Each annotated field takes its JSON key from @SerializedName. The four
 * unannotated, non-transient fields (backgroundImageUri, last_viewed_feed_item_id, shortUrl,
 * uniquifiedOriginalUrl) are matched by their own field names under Gson's default naming. The
 * setters for reaction counts, viewed, liked, bookmarked and follower count also raise a transient
 * cacheChanged flag. That flag stays raised until setCacheChanged(false) clears it, and callers
 * read it through isCacheChanged.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.questions.Questions;

import java.util.List;

/**
 * No constructor is declared, so Gson can use the implicit no-argument one. Field initializers
 * then run before parsing fills anything in, leaving lists null, primitive flags false and counts
 * zero for any keys the payload omits.
 */
public class Attributes {
    private String backgroundImageUri;
    @SerializedName("background_image_url")
    private String backgroundImageUrl;
    @Expose
    @SerializedName("border_color")
    private String borderColor;
    /**
     * Gson and Java serialization both skip transient fields, so a freshly parsed object has this
     * false. Filling fields reflectively during parsing never raises it; only the flag-raising
     * setters and setCacheChanged change it.
     */
    transient boolean cacheChanged;
    @SerializedName("can_share")
    private boolean canShare;
    /**
     * Kept as a String, unlike the int followerCount, so callers must parse it before doing
     * arithmetic. It has no cacheChanged side effect.
     */
    @SerializedName("comment_count")
    private String commentCount;
    @SerializedName("content_host")
    private String contentHost;
    @SerializedName("default_hashtag")
    private String defaultHashtag;
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("endpoint")
    private String endPoint;
    @SerializedName("feed_item_id")
    private String feedItemId;
    /**
     * Primitive int: an absent followers_count key leaves 0, which cannot be told apart from a
     * real count of zero.
     */
    @Expose
    @SerializedName("followers_count")
    private int followerCount;
    @Expose
    @SerializedName("help_text")
    private String helpText;
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("orientation")
    private String imageOrientation;
    @SerializedName("internal_content")
    private String internalContent;
    @SerializedName("internal_content_url")
    private String internalContentUrl;
    /**
     * Like liked and viewed, this primitive flag defaults to false when its key is absent, and its
     * setter marks the cache as changed.
     */
    @Expose
    @SerializedName("bookmarked")
    private boolean isBookmarked;
    /**
     * Unlike the three flags around it, changing this through setCommentable does not raise
     * cacheChanged.
     */
    @Expose
    @SerializedName("is_commentable")
    private boolean isCommentable;
    @SerializedName("is_featured")
    private boolean isCurrentlyFeatured;
    @Expose
    @SerializedName("liked")
    private boolean isLiked;
    @Expose
    @SerializedName("viewed")
    private boolean isViewed;
    /**
     * A snake-case field name with no annotation, so under default naming its JSON key is the same
     * text, while its accessors use camel-case names.
     */
    private String last_viewed_feed_item_id;
    /**
     * The JSON key is external_content_url but the accessors call it linkUrl. Feed.getSharingUrl
     * prefers it over the background image URL.
     */
    @SerializedName("external_content_url")
    private String linkUrl;
    @Expose
    @SerializedName("method")
    private String method;
    @SerializedName("prepopulated_text")
    private String prepopulatedText;
    @Expose
    @SerializedName("publication_state")
    private String publicationState;
    @SerializedName("published_at")
    private String publishedAt;
    @Expose
    @SerializedName("question_text")
    private String questionText;
    @Expose
    @SerializedName("question_type")
    private String questionType;
    /**
     * Replacing this through setReactionCounts raises cacheChanged. getLikes reads the like count
     * from it and falls back to 0 when it is null.
     */
    @SerializedName("reaction_counts")
    private ReactionCounts reactionCounts;
    /**
     * A boxed Boolean, unlike the primitive flags: it stays null when the key is absent. Unboxing
     * the getter's result without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("required")
    private Boolean required;
    @SerializedName("shareable_image_url")
    private String shareableImageUrl;
    private String shortUrl;
    @Expose
    @SerializedName("source_avatar")
    private AvatarInfo sourceAvatar;
    @SerializedName("source_image_url")
    private String sourceImageUrl;
    @SerializedName("source_name")
    private String sourceName;
    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("source_url")
    private String sourceUrl;
    @Expose
    @SerializedName("subtype")
    private String subType;
    @Expose
    @SerializedName("subject_id")
    private String subjectId;
    @Expose
    @SerializedName("submitter_id")
    private String submitterId;
    @SerializedName("title")
    private String title;
    private String uniquifiedOriginalUrl;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Boxed like required, so it can be null as well as true or false.
     */
    @Expose
    @SerializedName("verified")
    private Boolean verified;
    @Expose
    @SerializedName("video")
    private Video video;
    /**
     * Stays null when content_channel_ids is absent. Feed.displayFeedItem treats a null or empty
     * list as having no channels.
     */
    @SerializedName("content_channel_ids")
    private List<String> contentChannelIds = null;
    @SerializedName("shared_to_social_networks")
    private List<String> sharedToSocialNetworks = null;
    @Expose
    @SerializedName("buttons")
    private List<ApiButtonModel> buttons = null;
    @Expose
    @SerializedName("choices")
    private List<String> choices = null;
    /**
     * Read by Feed.initializeFeedItem for onboarding items, which takes a published time from the
     * first question that has one.
     */
    @Expose
    @SerializedName("questions")
    private List<Questions> questions = null;
    /**
     * Mapped from content_channels but exposed through getContentChannelInfo.
     * Feed.getChannelAttributionText joins the names of these entries.
     */
    @Expose
    @SerializedName("content_channels")
    private List<ContentChannelInfo> contentChannels = null;
    /**
     * Nested Feed objects, each carrying its own Attributes, so one item can contain further items
     * of the same shape.
     */
    @Expose
    @SerializedName("cards")
    private List<Feed> cards = null;

    public List<Questions> getQuestions() {
        return this.questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public List<ContentChannelInfo> getContentChannelInfo() {
        return this.contentChannels;
    }

    public void setContentChannelInfo(List<ContentChannelInfo> contentChannelInfo) {
        this.contentChannels = contentChannelInfo;
    }

    public List<Feed> getCards() {
        return this.cards;
    }

    public void setCards(List<Feed> nestedFeed) {
        this.cards = nestedFeed;
    }

    /**
     * The value arrives either through this setter or through the JSON key spelled like the field.
     */
    public void setLastViewedFeedItemId(String last_viewed_feed_item_id) {
        this.last_viewed_feed_item_id = last_viewed_feed_item_id;
    }

    public String getLastViewedFeedItemId() {
        return this.last_viewed_feed_item_id;
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public boolean getCanShare() {
        return this.canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public List<String> getContentChannelIds() {
        return this.contentChannelIds;
    }

    public void setContentChannelIds(List<String> contentChannelIds) {
        this.contentChannelIds = contentChannelIds;
    }

    public String getContentHost() {
        return this.contentHost;
    }

    public void setContentHost(String contentHost) {
        this.contentHost = contentHost;
    }

    public String getFeedItemId() {
        return this.feedItemId;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultHashtag() {
        return this.defaultHashtag;
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.defaultHashtag = defaultHashtag;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInternalContent() {
        return this.internalContent;
    }

    public void setInternalContent(String internalContent) {
        this.internalContent = internalContent;
    }

    public String getInternalContentUrl() {
        return this.internalContentUrl;
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.internalContentUrl = internalContentUrl;
    }

    public boolean getIsCurrentlyFeatured() {
        return this.isCurrentlyFeatured;
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        this.isCurrentlyFeatured = isCurrentlyFeatured;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPrepopulatedText() {
        return this.prepopulatedText;
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.prepopulatedText = prepopulatedText;
    }

    public String getPublishedAt() {
        return this.publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public ReactionCounts getReactionCounts() {
        return this.reactionCounts;
    }

    /**
     * Raises cacheChanged on every call, even when the new counts equal the old ones, since no
     * comparison is made.
     */
    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.reactionCounts = reactionCounts;
        setCacheChanged(true);
    }

    public String getShareableImageUrl() {
        return this.shareableImageUrl;
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        this.shareableImageUrl = shareableImageUrl;
    }

    public List<String> getSharedToSocialNetworks() {
        return this.sharedToSocialNetworks;
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        this.sharedToSocialNetworks = sharedToSocialNetworks;
    }

    public String getSourceImageUrl() {
        return this.sourceImageUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getShortUrl() {
        return this.shortUrl;
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.uniquifiedOriginalUrl = uniquifiedOriginalUrl;
    }

    public String getUniquifiedOriginalUrl() {
        return this.uniquifiedOriginalUrl;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.backgroundImageUri = backgroundImageUri;
    }

    public String getBackgroundImageUri() {
        return this.backgroundImageUri;
    }

    public List<ApiButtonModel> getButtons() {
        return this.buttons;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    public Boolean getRequired() {
        return this.required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Boolean getVerified() {
        return this.verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public String getHelpText() {
        return this.helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getQuestionText() {
        return this.questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<String> getChoices() {
        return this.choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public String getMethod() {
        return this.method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public Video getVideo() {
        return this.video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public boolean getIsViewed() {
        return this.isViewed;
    }

    /**
     * Marks cacheChanged unconditionally, so passing the current value still records a change.
     */
    public void setIsViewed(boolean viewed) {
        this.isViewed = viewed;
        setCacheChanged(true);
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    /**
     * Same rule as setIsViewed: the cache flag is raised on every call.
     */
    public void setIsLiked(boolean liked) {
        this.isLiked = liked;
        setCacheChanged(true);
    }

    public boolean getIsBookmarked() {
        return this.isBookmarked;
    }

    public void setIsBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked;
        setCacheChanged(true);
    }

    public String getImageOrientation() {
        return this.imageOrientation;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public String getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubType() {
        return this.subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getFollowerCount() {
        return this.followerCount;
    }

    /**
     * The only numeric setter that raises cacheChanged; setCommentCount leaves the flag alone.
     */
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
        setCacheChanged(true);
    }

    public String getPublicationState() {
        return this.publicationState;
    }

    public void setPublicationState(String publicationState) {
        this.publicationState = publicationState;
    }

    /**
     * These accessors use the name SourceAvatarInfo, while the field is sourceAvatar, mapped from
     * source_avatar.
     */
    public AvatarInfo getSourceAvatarInfo() {
        return this.sourceAvatar;
    }

    public void setSourceAvatarInfo(AvatarInfo sourceAvatarInfo) {
        this.sourceAvatar = sourceAvatarInfo;
    }

    public String getSubmitterId() {
        return this.submitterId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public String getBorderColor() {
        return this.borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * The getter and setter drop the "is" prefix of the field isCommentable.
     */
    public boolean getCommentable() {
        return this.isCommentable;
    }

    public void setCommentable(boolean commentable) {
        this.isCommentable = commentable;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Derived rather than stored. A payload without reaction_counts leaves reactionCounts null, so
     * this returns 0 instead of throwing.
     */
    public int getLikes() {
        return getReactionCounts() != null ? getReactionCounts().getLikes() : 0;
    }

    /**
     * True once any flag-raising setter has run since the flag was last cleared. Reading it does
     * not reset it.
     */
    public boolean isCacheChanged() {
        return this.cacheChanged;
    }

    /**
     * Passing false is the only way to clear the flag; nothing else in this class lowers it.
     */
    public void setCacheChanged(boolean cacheChanged) {
        this.cacheChanged = cacheChanged;
    }
}
