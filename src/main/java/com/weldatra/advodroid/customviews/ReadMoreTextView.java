/*
 * Shows text cut to a set number of lines with a clickable expand label at the end, and switches
 * to the full text with a collapse label, animating the view's height between the two. Text comes
 * in through setReadMoreText. onMeasure then lays it out with a StaticLayout at the content width.
 * Only when the text has more lines than trimLinesCount does it record the cut point, swap in the
 * trimmed spannable text and compute both heights. The clickable span flips isExpanded, replaces
 * the text, tells the listener and animates the layout height. reset clears this state so the view
 * can take new text.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.weldatra.advodroid.R;

import org.apache.commons.lang3.StringUtils;

public class ReadMoreTextView extends AppCompatTextView {
    private ReadMoreClickableSpan clickableSpan = new ReadMoreClickableSpan();
    private OnReadMoreClickListener listener;
    /**
     * Holds the text seen at the last measure, so trimming is worked out once for each new text.
     */
    private String prevText = "";
    private String text = "";

    private TextView.BufferType bufferType;
    private int trimLinesCount = 4;
    /**
     * Character offset where the last kept line ends; 0 means no trimming has been worked out and
     * the text shows as it is.
     */
    private int lineEndIndex = 0;
    private int collapsedHeight = 0;
    private int expandedHeight = 0;
    private ValueAnimator animator;
    private boolean isExpanded = false;
    private String expandText;
    private String collapseText;

    private int measuredWidth = 0;
    private StaticLayout staticLayout;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
            // Without the trimLines attribute the view keeps 4 lines.
            trimLinesCount = typedArray.getInt(R.styleable.ReadMoreTextView_trimLines, 4);
            typedArray.recycle();
        }

        expandText = getResources().getString(R.string.read_more);
        collapseText = getResources().getString(R.string.read_less);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap highlight on the label.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setOnReadMoreClickListener(OnReadMoreClickListener listener) {
        this.listener = listener;
    }

    public void setReadMoreText(String text) {
        if (text == null) return;
        this.text = text;
        // The full text is shown first, and onMeasure decides later whether to trim it.
        super.setText(this.text, bufferType);
        requestLayout();
    }

    /**
     * Needs existing layout params, since they are read and changed here; the height goes back to
     * WRAP_CONTENT so the next text measures freely.
     */
    public void reset() {
        text = "";
        prevText = "";
        lineEndIndex = 0;
        isExpanded = false;
        if (animator != null) animator.cancel();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    /**
     * Only empty text, or any text in the layout editor, reaches the superclass; other text is
     * ignored here and must come through setReadMoreText, which reuses the buffer type kept here.
     */
    public void setText(CharSequence text, BufferType type) {
        bufferType = type;
        if (text != null && text.length() == 0) super.setText(text, type);
        if(isInEditMode()){
            super.setText(text,type);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width excludes horizontal padding, matching the width the text is actually laid out
        // in.
        int measuredWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();

        // lineEndIndex 0 means the text is not trimmed yet, and the prevText check skips
        // remeasures of unchanged text.
        if (!text.isEmpty() && lineEndIndex == 0 && measuredWidth > 0 && prevText != null && !StringUtils.equals(prevText, text)) {
            staticLayout = createStaticLayout(measuredWidth, text);

            if (staticLayout.getLineCount() > trimLinesCount) {
                this.measuredWidth = measuredWidth;
                // The end of the last kept line gives the cut offset; with 4 trim lines that is
                // the end of line index 3.
                lineEndIndex = staticLayout.getLineEnd(trimLinesCount - 1);
                refreshTextState();
                calculateHeights();
                // The height is forced to the collapsed value only when it is more than 20 px off,
                // so small differences cause no extra layout pass.
                if(Math.abs(getMeasuredHeight() -  collapsedHeight) > 20) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = collapsedHeight;
                    setLayoutParams(layoutParams);
                }
            }
        }
        // Saved on every measure, so a later measure with the same text skips the layout work.
        prevText = text;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        staticLayout = null;
    }

    private StaticLayout createStaticLayout(int measuredWidth, CharSequence text) {
        // The layout paint copies only the text size, so measurement uses the default typeface at
        // this size.
        float size = getTextSize();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(size);
        StaticLayout staticLayout;
        // StaticLayout.Builder exists from API 23; older versions use the constructor with line
        // spacing multiplier 1 and no extra spacing.
        if (Build.VERSION.SDK_INT >= 23) {
            staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, measuredWidth).build();
        } else {
            staticLayout = new StaticLayout(text, textPaint, measuredWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, true);
        }
        return staticLayout;
    }

    private void refreshTextState() {
        if (text.isEmpty() || lineEndIndex == 0) return;
        super.setText(getTextForState(isExpanded), BufferType.SPANNABLE);
        // Relayout is posted rather than called directly because this runs from inside onMeasure.
        post(this::requestLayout);
    }

    private SpannableStringBuilder getTextForState(boolean isExpanded) {
        String clickableText;
        SpannableStringBuilder ssb;
        if (isExpanded) {
            clickableText = collapseText;
            ssb = new SpannableStringBuilder()
                    .append(text)
                    .append("... ")
                    .append(collapseText);
        } else {
            clickableText = expandText;
            // Room is made in the last kept line for the ellipsis, the label and one more
            // character: with lineEndIndex 200 and a 9-character label, the cut is at 200 - (4 + 9
            // + 1) = 186.
            int removeIndex = lineEndIndex - ("... ".length() + expandText.length() + 1);
            // If the cut would fall at or before the start, the full text is returned without a
            // clickable label.
            if (removeIndex <= 0) return new SpannableStringBuilder(text);
            ssb = new SpannableStringBuilder()
                    .append(text, 0, removeIndex)
                    .append("... ")
                    .append(expandText);
        }
        // The span covers only the label at the end of the built text.
        ssb.setSpan(clickableSpan, ssb.length() - clickableText.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Both heights include vertical padding and serve as the end points of the height animation;
     * staticLayout is left holding the collapsed layout.
     */
    private void calculateHeights() {
        staticLayout = createStaticLayout(measuredWidth, getTextForState(true));
        expandedHeight = staticLayout.getHeight() + getPaddingBottom() + getPaddingTop();
        staticLayout = createStaticLayout(measuredWidth, getTextForState(false));
        collapsedHeight = staticLayout.getHeight() + getPaddingBottom() + getPaddingTop();
    }

    private class ReadMoreClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            // The state flips before the text is rebuilt, so refreshTextState shows the new state.
            isExpanded = !isExpanded;
            refreshTextState();
            if(listener !=null) listener.onReadMoreClicked(isExpanded);
            animate(isExpanded);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Skipping the super call leaves the label blue without ClickableSpan's default
            // underline.
            ds.setColor(Color.BLUE);
        }

        private void animate(boolean isExpanded) {
            // A running animation is cancelled and its listeners removed, so its remaining frames
            // cannot overwrite the new height.
            if (animator != null) {
                animator.cancel();
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
            }
            // Expanding runs from collapsedHeight to expandedHeight over 200 ms; collapsing runs
            // the reverse.
            int start = isExpanded ? collapsedHeight : expandedHeight;
            int end = isExpanded ? expandedHeight : collapsedHeight;

            animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Each frame sets an explicit height, which triggers a new layout.
                layoutParams.height = (int) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            });
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(200);
            animator.start();
        }
    }

    public interface OnReadMoreClickListener {
        void onReadMoreClicked(boolean isExpanded);
    }
}
