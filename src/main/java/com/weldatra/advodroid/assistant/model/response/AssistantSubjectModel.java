/*
 * Gson model of the subject a message points to: a card with title, image, color, link and
 * buttons, plus getters that clean its text and color for display.
 */
package com.weldatra.advodroid.assistant.model.response;

import android.databinding.BaseObservable;
import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantSubjectModel extends BaseObservable {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("endpoint")
    public String endpoint;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("image_bg_color")
    public String imageBgColor;

    @Expose
    @SerializedName("deeplink_url")
    public String deeplinkUrl;

    @Expose
    @SerializedName("buttons")
    public List<ApiButtonModel> buttons;

    public String getCardTitle() {
        // normalizeSpace trims the text and collapses inner whitespace and line breaks to single
        // spaces; null stays null.
        return StringUtils.normalizeSpace(title);
    }

    public String getCardDescription() {
        return StringUtils.normalizeSpace(description);
    }

    /**
     * Returns null when no usable color is given, so callers can keep a default background instead
     * of a color int.
     */
    public Integer getParsedImageBgColor() {
        if (StringUtils.isBlank(imageBgColor)) {
            return null;
        }
        try {
            // parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name and throws on
            // anything else, which is logged and treated as no color.
            return Color.parseColor(imageBgColor);
        } catch (IllegalArgumentException e) {
            Timber.w("Invalid subject color %s", imageBgColor);
            return null;
        }
    }
}
