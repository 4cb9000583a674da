/*
 * Describes one row of the assistant conversation: fixed text and timestamp, and a mutable Type
 * whose constant also fixes the row's Author. It can also carry result lists, button lists, a raw
 * API message, an error and a view-all endpoint. The constructors chain to the three-argument one
 * and fill in empty text or the current time where these are not given. equals and hashCode
 * compare the text, type, lists, API message and display flags. A static helper positions a
 * Guideline from the API message's image data.
 */
package com.weldatra.advodroid.assistant.datamodel;

import android.databinding.BaseObservable;
import android.support.constraint.Guideline;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.adapter.TouchModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;

import java.util.List;
import java.util.Objects;

public class AssistantMessageModel extends BaseObservable implements TouchModel {

    /**
     * Each constant is bound to the Author that produced it. USER rows come from the user, the
     * assistant, error, item, category, progress and last-search rows come from the bot, and DATE
     * and the notification and helper rows have Author NONE.
     */
    public enum Type {

        USER(Author.USER),
        ASSISTANT(Author.BOT),
        ERROR(Author.BOT),
        ASSISTANT_ITEMS(Author.BOT),
        ASSISTANT_CATEGORIES(Author.BOT),
        PROGRESS_SEARCH(Author.BOT),
        PROGRESS_NOTIFICATION(Author.BOT),
        DATE(Author.NONE),
        ASSISTANT_LAST_SERCHES(Author.BOT),
        ASSISTANT_SHORTLIST_NOTIFICATION(Author.NONE),
        ASSISTANT_SHORTLIST_MORE_NOTIFICATION(Author.NONE),
        ASSISTANT_NOTIFICATION(Author.NONE),
        ASSISTANT_HELPER_QUICK_ACCESS(Author.NONE),
        ASSISTANT_HELPER_DISCOVER(Author.NONE),
        ASSISTANT_HELPER_CONVERSATION(Author.NONE);

        public enum Author {
            BOT,
            USER,
            NONE,
            SERVICE,
        }

        public final Author author;

        Type(Author author) {
            this.author = author;
        }
    }

    public final String text;
    public final long timestamp;
    public Type type;
    /**
     * Marked transient, so Java serialization and Gson's default settings skip it. It is set by
     * the error-with-retry constructor.
     */
    public transient com.weldatra.advodroid.api.base.Error error;

    /**
     * Defaults to true and is the value that canBeDismissed() reports to TouchModel callers.
     */
    public boolean canBeDismissed = true;
    public List<AssistantResultModel> channels;
    public List<AssistantResultModel> profiles;
    public List<AssistantResultModel> contents;
    public List<ApiButtonModel> categories;
    public List<ApiButtonModel> lastSearches;
    public AssistantMessageApiModel messageModelV3;

    public String viewAllEndPoint;

    public boolean displayAvatar = true;
    public int consequentType = 0;

    /**
     * A message with empty text and the current time
     */
    public AssistantMessageModel(Type type) {
        this("", System.currentTimeMillis(), type);
    }

    /**
     * A message with the current time
     */
    public AssistantMessageModel(String message, Type type) {
        this(message, System.currentTimeMillis(), type);
    }

    public AssistantMessageModel(String text, long timestamp, Type type) {
        this.text = text;
        this.timestamp = timestamp;
        this.type = type;
    }


    /**
     * An assistant error message with retry
     */
    public AssistantMessageModel(String message, Type type, com.weldatra.advodroid.api.base.Error error) {
        this(message, type);
        this.error = error;
    }

    /**
     * True when any of channels, profiles, contents or categories has been assigned, even if that
     * list is empty. lastSearches and messageModelV3 are not checked.
     */
    public boolean hasItems() {
        return channels != null || profiles != null || contents != null
                || categories != null;
    }

    /**
     * timestamp, viewAllEndPoint, lastSearches, error and canBeDismissed are not compared, so two
     * messages with the same text and payloads created at different times are equal. For
     * ASSISTANT_SHORTLIST_NOTIFICATION rows, the API messages' text fields must also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AssistantMessageModel model = (AssistantMessageModel) o;

        return displayAvatar == model.displayAvatar
                && consequentType == model.consequentType
                && Objects.equals(text, model.text)
                && type == model.type
                && Objects.equals(channels, model.channels)
                && Objects.equals(profiles, model.profiles)
                && Objects.equals(contents, model.contents)
                && Objects.equals(categories, model.categories)
                && Objects.equals(messageModelV3, model.messageModelV3)
                && (type != Type.ASSISTANT_SHORTLIST_NOTIFICATION
                    || Objects.equals(messageModelV3.text, model.messageModelV3.text));
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, type, timestamp, channels, profiles, contents, categories,
                displayAvatar, consequentType, messageModelV3);
    }

    public AssistantMessageApiModel getMessageModelV3() {
        return messageModelV3;
    }

    @Override
    public boolean canBeDismissed() {
        return canBeDismissed;
    }

    /**
     * Requires a non-null messageModelV3. With no valid subject image data, the guideline goes to
     * 1.0, the full parent width. Otherwise it goes to 0.82, which is 82% of the parent.
     */
    public static void bindViewRightGuideline(Guideline leftGuideLine, AssistantMessageModel assistantMessageModel) {

        if (!assistantMessageModel.messageModelV3.hasValidSubjectImageUrlData()) {
            leftGuideLine.setGuidelinePercent(1.0f);
        } else {
            leftGuideLine.setGuidelinePercent(0.82f);
        }
    }
}
