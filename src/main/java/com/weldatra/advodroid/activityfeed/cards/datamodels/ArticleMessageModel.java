/*
 * Article card drawn as a message bubble. Its binding adapter gives the bubble stroke and the side
 * colour bar the same colour, taken from the feed item's border colour or picked at random.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.view.View;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ArticleMessageModel extends ArticleCardModel {


    public ArticleMessageModel() {
    }


    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    @BindingAdapter({"initBubbleLayout", "bubbleColourBar"})
    public static void initBubbleLayout(BubbleLayout bubbleLayout, ArticleMessageModel articleMessageModel, View bubbleColourBar) {

        // The feed item's attributes must be non-null here. Color.parseColor accepts forms such as
        // "#FF0000" and throws IllegalArgumentException for strings it cannot parse.
        if (articleMessageModel.getFeedItem()!=null && StringUtils.isNotBlank(articleMessageModel.getFeedItem().getAttributes().getBorderColor())) {
            int bubbleColour = Color.parseColor(articleMessageModel.getFeedItem().getAttributes().getBorderColor());
            bubbleLayout.setStrokeColor(bubbleColour);
            bubbleColourBar.setBackgroundColor(bubbleColour);
        } else {
            // Uses a fresh Random seeded with the current time, so a card without a border colour
            // can get a different colour on each bind.
            int bubbleColour = UtilColor.getRandomBackgroundColor(new Random(System.currentTimeMillis()), WeldaTraApplication.getInstance());
            bubbleLayout.setStrokeColor(bubbleColour);
            bubbleColourBar.setBackgroundColor(bubbleColour);
        }
    }
}
