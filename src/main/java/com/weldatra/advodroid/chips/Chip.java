package com.weldatra.advodroid.chips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A compact pill-shaped button with a text, a background color and an optional outline.
 * Chips are not checkable: a tap only clicks.
 */
public class Chip extends AppCompatCheckBox {

    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFE0E0E0;

    private final GradientDrawable mChipDrawable = new GradientDrawable();
    private int mStrokeWidth;
    private int mStrokeColor;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        int horizontalPadding = dp(12);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        setMinHeight(dp(32));
        setMinimumHeight(dp(32));
        mChipDrawable.setShape(GradientDrawable.RECTANGLE);
        mChipDrawable.setCornerRadius(dp(16));
        mChipDrawable.setColor(DEFAULT_BACKGROUND_COLOR);
        setBackground(mChipDrawable);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    public void toggle() {
        // not checkable
    }

    public void setChipBackgroundColorResource(@ColorRes int colorRes) {
        mChipDrawable.setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setChipStrokeColorResource(@ColorRes int colorRes) {
        mStrokeColor = ContextCompat.getColor(getContext(), colorRes);
        mChipDrawable.setStroke(mStrokeWidth, mStrokeColor);
    }

    public void setChipStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mChipDrawable.setStroke(mStrokeWidth, mStrokeColor);
    }
}
