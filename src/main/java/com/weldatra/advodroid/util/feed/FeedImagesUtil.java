/*
 * Chooses what a feed's source avatar shows. Feeds whose source type is "submitted" take their
 * avatar from the attributes' AvatarInfo, using its URL in getSourceImageUrl and its color in
 * displaySourceImageDefault. Other feeds use the model's own source image URL, or the program icon
 * URL from StateManager, loaded through GlideLoader. Both methods take the same branch for the
 * same model, because both compare the source type with StringUtils.equals, which treats a null
 * type as not submitted.
 */
package com.weldatra.advodroid.util.feed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringUtils;

public class FeedImagesUtil {

    /**
     * Returns the source image url for the specified feed model,
     * or an empty string for submitted content without a valid avatar url
     */
    public static String getSourceImageUrl(Feed model) {
        String result = "";
        if (StringUtils.equals("submitted",model.getSourceType())){
            final AvatarInfo sourceAvatarInfo = model.getAttributes().getSourceAvatarInfo();
            // The avatar URL is used only when it is non-blank and Util.isValidUrl accepts it.
            // Otherwise the result stays the empty string.
            if (sourceAvatarInfo != null
                    && StringUtils.isNotBlank(sourceAvatarInfo.getUrl())
                    && Util.isValidUrl(sourceAvatarInfo.getUrl())) {
                result = sourceAvatarInfo.getUrl();
            }
        } else {
            // Non-submitted feeds return the model's value unchanged, which may be null or blank.
            result = model.getSourceImageUrl();
        }
        return result;
    }

    /**
     * Shows the avatar color for submitted content, otherwise the program icon
     */
    public static void displaySourceImageDefault(Feed model, ImageView imageView){
        if(StringUtils.equals("submitted", model.getSourceType())){
            final AvatarInfo sourceAvatarInfo = model.getAttributes().getSourceAvatarInfo();
            // With no avatar info or a blank color, nothing is set and the image view keeps what
            // it showed.
            if(sourceAvatarInfo != null){
                if(StringUtils.isNotBlank(sourceAvatarInfo.getColor())){
                    try {
                    // A CircleImageView gets a plain ColorDrawable. Other views get a drawable
                    // that UserUtils.getAvatarDrawable builds from the same parsed color.
                    if(imageView instanceof CircleImageView) {
                        ColorDrawable colorDrawable = new ColorDrawable();
                        colorDrawable.setColor(Color.parseColor(sourceAvatarInfo.getColor()));
                        imageView.setImageDrawable(colorDrawable);
                    } else {
                        imageView.setImageDrawable(
                                UserUtils.getAvatarDrawable(imageView.getContext(), Color.parseColor(sourceAvatarInfo.getColor()))
                        );
                    }
                    } catch (IllegalArgumentException e) {
                        // unparseable color: leave the current image as is
                    }
                }
            }
        } else {
            String placeholderImage = StateManager.getProgramIconUrl(imageView.getContext());
            // Animation and transition are both turned off, so the program icon replaces the
            // current image without a fade.
            GlideLoader.load(imageView.getContext(), placeholderImage)
                .dontAnimate()
                .transition(new DrawableTransitionOptions().dontTransition())
                .into(imageView);
        }
    }
}
