package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text view that auto adjusts text size to fit within the view.
 * If the text size equals the minimum text size and still does not fit,
 * append with an ellipsis.
 *
 */
public class AutoResizeTextView extends AppCompatTextView {

    //~ Instance fields --------------------------------------------------------------------------------------------------------------------

    // Let's keep our original text size
    private float mTextSize;

    // Maximum text size for this text view
    private float mMaxTextSize;

    // Minimum text size for this text view
    private float mMinTextSize;

    // Interface for resize notifications
    private OnTextResizeListener mTextResizeListener;

    // Off set spacing_multiplier
    private float mSpacingMult;

    // Additional spacing
    private float mSpacingAdd;

    // Add ellipsis to text that overflows at the smallest text size
    private boolean mAddEllipsis;

    // Need a resize on our first layout
    private boolean mNeedsResize;

    //~ Constructors -----------------------------------------------------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param context   The app context.
     * @param attrs     Attribute set including text size/text color.
     * @param defStyle  The default style.
     */
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Assigned after the superclass constructor, so it clears any resize flag set while that
        // constructor ran; the first layout still resizes because its changed flag is true.
        mNeedsResize = false;

        // Max text size is none by default
        mMaxTextSize = 0.0f;

        // Default minimum for auto resize text view
        mMinTextSize = 2.0f;

        // Default spacing_multiplier
        mSpacingMult = 1.0f;

        // Default spacing_add
        mSpacingAdd = 0.0f;

        // Default add ellipsis
        mAddEllipsis = true;

        // Retrieve this view's initial text size so we can maintain it.
        mTextSize = getTextSize();
    }

    /**
     * Constructor.
     *
     * @param context   The app context.
     */
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context   The app context.
     * @param attrs     Attribute set including text size/text color.
     */
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //~ Methods ----------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Each text change goes back to the full size, so shrinking restarts from mTextSize rather
        // than from the last fitted size.
        mNeedsResize = true;

        // reset text size first
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    /**
     * Register listener for resize notifications.
     *
     * @param onResizeListener  Listener to be notified when re-size occurs.
     */
    public void setOnResizeListener(OnTextResizeListener onResizeListener) {
        this.mTextResizeListener = onResizeListener;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // The baseline the shrink starts from is recorded in pixels; resizeText changes only the
        // paint, so it never moves this baseline.
        mTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.mSpacingMult = mult;
        this.mSpacingAdd = add;
    }

    /**
     * Set the max text size.
     *
     * @param maxTextSize   The largest size we are allowed to make our text.
     */
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Return the max text size.
     *
     * @return  The max text size for this text view.
     */
    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    /**
     * Set the minimum text size.
     *
     * @param minTextSize   The smallest size we allow our text to be.
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Return the lower bound for this text view.
     *
     * @return  The minimum text size allowed.
     */
    public float getMinTextSize() {
        return mMinTextSize;
    }

    /**
     * Set flag to add ellipsis to text that overflows at the smallest text size.
     *
     * @param addEllipsis   If true, text that overflows with be ellipsized.
     */
    public void setAddEllipsis(boolean addEllipsis) {
        this.mAddEllipsis = addEllipsis;
    }

    /**
     * Return flag which determines whether this policy is used.
     *
     * @return  Flag for use of appending ellipsis.
     */
    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    /**
     * Reset the text to the original size.
     */
    public void resetTextSize() {
        // mTextSize is still 0 if this runs before the constructor body, so nothing is reset. Also
        // overwrites any value from setMaxTextSize.
        if (mTextSize > 0) {
            // Calls the superclass in pixels because mTextSize holds the pixel value from
            // getTextSize.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mMaxTextSize = mTextSize;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || mNeedsResize) {
            // Compound padding includes drawables, so the limits are the area left for the text
            // itself.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Resize the text size with specified width and height.
     *
     * @param width     The width to use when calculating the new text size.
     * @param height    The height to use when calculating the new text size.
     */
    public void resizeText(int width, int height) {
        CharSequence text = getText();

        // Do not resize if the view does not have dimensions or there is no text or if mTextSize has not been initialized.
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || mTextSize == 0) {
            // A zero mTextSize means the constructor has not yet stored a size.
            return;
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Store the current text size.
        float oldTextSize = textPaint.getTextSize();

        // If there is a max text size set, use the lesser of that and the default text size.
        float targetTextSize = mMaxTextSize > 0 ? Math.min(mTextSize, mMaxTextSize) : mTextSize;

        // Get the required text height.
        int textHeight = getTextHeight(text, textPaint, width, targetTextSize);

        // Until we either fit within our text view or we had reached our min text size, incrementally try smaller sizes.
        while ((textHeight > height) && (targetTextSize > mMinTextSize)) {
            // Shrinks by 2 px per pass, clamped to the minimum. Example: 15 with minimum 4 goes
            // 13, 11, 9, 7, 5, 4.
            targetTextSize = Math.max(targetTextSize - 2, mMinTextSize);
            textHeight = getTextHeight(text, textPaint, width, targetTextSize);
        }

        // If we had reached our minimum text size and still don't fit, append with ellipsis.
        if (mAddEllipsis && targetTextSize == mMinTextSize && textHeight > height) {
            // Measure using a static layout
            StaticLayout layout = new StaticLayout(text, textPaint, width,  Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);
            if (layout.getLineCount() > 0) {
                // Takes the line before the one holding the bottom edge, so only fully visible
                // lines remain; a result below 0 means even the first line does not fit.
                int lastLine = layout.getLineForVertical(height) - 1;
                if (lastLine < 0) {
                    setText("");
                } else {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = textPaint.measureText("...");
                    // Drops characters from the end of the last visible line until it and the
                    // ellipsis fit within width.
                    while ((width < lineWidth + ellipseWidth)) {
                        lineWidth = textPaint.measureText(text.subSequence(start, --end + 1).toString());
                    }
                    // setText calls onTextChanged, which resets the size and sets mNeedsResize;
                    // the paint size and flag are set again below.
                    setText(text.subSequence(0, end) + "...");
                }
            }
        }

        // Set the new text size, and notify any resize listener.
        textPaint.setTextSize(targetTextSize);
        // The stored values are passed back in setLineSpacing's add, mult order, so they stay
        // unchanged.
        setLineSpacing(mSpacingAdd, mSpacingMult);

        if (mTextResizeListener != null) {
            // Both sizes are in pixels; oldSize is the paint size before this pass.
            mTextResizeListener.onTextResize(this, oldTextSize, targetTextSize);
        }

        // Our resize is complete.
        mNeedsResize = false;
    }

    /**
     * Use static layout to get the height of the static text.
     *
     * @param text      The text to find the height for.
     * @param paint     The paint to use for dimension calculations.
     * @param width     The width to use for dimension calculations.
     * @param textSize  The text size to start dimension calculation from.
     * @return          The height of the text given the text size and width of the area.
     */
    private int getTextHeight(CharSequence text, TextPaint paint, int width, float textSize) {
        // Changes the shared paint's size as a side effect; resizeText sets the final size
        // afterwards.
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, paint, width,  Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);
        return layout.getHeight();
    }

    /**
     * Simple interface for on resize notifications registration.
     *
     */
    public interface OnTextResizeListener {

        /**
         * Called when a resize has occurred.
         *
         * @param textView  The text view being changed.
         * @param oldSize   The text's original text size.
         * @param newSize   The new text size after adjustment.
         */
        void onTextResize(TextView textView, float oldSize, float newSize);
    }
}
