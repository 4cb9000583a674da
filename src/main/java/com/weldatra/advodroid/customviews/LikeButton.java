package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.weldatra.advodroid.R;

/**
 * The heart of a card's action bar: shows whether the item is liked, with a small pop when it changes.
 */
public class LikeButton extends FrameLayout {

    private final AppCompatImageView mIcon;
    private boolean mLiked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIcon = new AppCompatImageView(context);
        mIcon.setDuplicateParentStateEnabled(true);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updateIcon();
    }

    public boolean isliked() {
        return mLiked;
    }

    public void toggleLike() {
        setLike(!mLiked, true);
    }

    public void setLike(boolean liked, boolean animate) {
        mLiked = liked;
        updateIcon();
        if (animate) {
            mIcon.animate().cancel();
            mIcon.setScaleX(0.6f);
            mIcon.setScaleY(0.6f);
            mIcon.animate().scaleX(1f).scaleY(1f).setDuration(300L)
                    .setInterpolator(new OvershootInterpolator(3f)).start();
        }
    }

    private void updateIcon() {
        mIcon.setImageResource(mLiked ? R.drawable.heart_on : R.drawable.heart);
    }
}
