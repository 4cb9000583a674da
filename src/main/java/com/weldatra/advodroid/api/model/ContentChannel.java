/*
 * Gson model of a content channel: identity, text and images, follow state with follower count,
 * and publishing timestamps kept as raw strings. Fields without @SerializedName are matched by
 * their Java names, such as imageUrl and sortIndex, unless the Gson instance applies a naming
 * policy. Accessors are plain and do no checks, and toString dumps every field.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class ContentChannel {

    private String id;

    private String name;

    @SerializedName("description")
    private String description;

    private String imageUrl;

    @SerializedName("background_image_url")
    private String backgroundImageUrl;

    @SerializedName("newContent")
    private boolean newContent;

    /**
     * Read from key following; the Java name differs, so renaming the field does not change the
     * JSON mapping.
     */
    @SerializedName("following")
    private boolean isFollowingChannel;

    @SerializedName("follower_count")
    private int followerCount;

    private String lastViewedFeedItemId;

    /**
     * Kept as a String, not a number; no parsing happens here.
     */
    private String sortIndex;

    /**
     * Both timestamps are kept as unparsed strings; this class never interprets them.
     */
    @SerializedName("last_published_at")
    private String lastPublishedAt;

    @SerializedName("last_content_published_at")
    private String lastContentPublisedAt;

    /**
     * No-argument constructor lets Gson build the object; keys missing from the reply leave fields
     * at null, false or 0.
     */
    public ContentChannel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public boolean getNewContent() {
        return newContent;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    /**
     * Returns the primitive boxed, so it is never null; it is false when the key was absent.
     */
    public Boolean getIsFollowingChannel() {
        return isFollowingChannel;
    }

    /**
     * Takes a Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setFollowingChannel(Boolean followingChannel) {
        isFollowingChannel = followingChannel;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLastViewedFeedItemId() {
        return lastViewedFeedItemId;
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        this.lastViewedFeedItemId = lastViewedFeedItemId;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getLastPublishedAt() {
        return lastPublishedAt;
    }

    public void setLastPublishedAt(String lastPublishedAt) {
        this.lastPublishedAt = lastPublishedAt;
    }

    public String getLastContentPublisedAt() {
        return lastContentPublisedAt;
    }

    public void setLastContentPublisedAt(String lastContentPublisedAt) {
        this.lastContentPublisedAt =lastContentPublisedAt;
    }

    @Override
    public String toString() {
        // String fields are single-quoted and null ones print as 'null'; booleans and the count
        // print bare, e.g. followerCount=3.
        return "ContentChannel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", newContent=" + newContent +
                ", isFollowingChannel=" + isFollowingChannel +
                ", followerCount=" + followerCount +
                ", lastViewedFeedItemId='" + lastViewedFeedItemId + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                ", lastPublishedAt='" + lastPublishedAt + '\'' +
                ", lastContentPublisedAt='" + lastContentPublisedAt + '\'' +
                '}';
    }
}
