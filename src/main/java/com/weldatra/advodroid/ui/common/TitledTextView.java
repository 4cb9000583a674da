package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * A combination of two text views in a linear layout, making it easier to apply a title/default text style to a
 * block of content.
 *
 */
public class TitledTextView extends LinearLayout {

    //~ Instance fields --------------------------------------------------------------------------------------------------------------------

    private TextView title;
    private TextView body;

    private float letterSpacingTitle;
    private float letterSpacingBody;

    //~ Constructors -----------------------------------------------------------------------------------------------------------------------

    /**
     * Basic constructor.
     *
     * @param context The app context.
     */
    public TitledTextView(Context context) {
        // Creates no child views, so the text and colour methods below need the attribute-set
        // constructor.
        super(context);
    }

    /**
     * Attribute set constructor.
     *
     * @param context The app context.
     * @param set     The view attribute set.
     */
    public TitledTextView(Context context, AttributeSet set) {
        super(context, set);

        // Set the orientation and layout params right now; there can only be two text boxes, and layout will change if
        // different things are done with them.
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Init the TextViews
        title = new TextView(context);
        body = new TextView(context);

        // Apply all styleable attributes. Default to traditional text views if things do not go well.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(set, R.styleable.TitledTextView, 0, 0);
        try {

            // All caps
            boolean allCaps = typedArray.getBoolean(R.styleable.TitledTextView_ttv_uppercase, false);
            // The title's value is set to true again further down, so only the body follows
            // ttv_uppercase.
            title.setAllCaps(allCaps);
            body.setAllCaps(allCaps);

            // Set background color.
            int bgColor = typedArray.getColor(R.styleable.TitledTextView_ttv_backgroundColor, 0);
            // A colour of 0, including transparent from XML, counts as unset. Both branches go
            // through the override below, which changes nothing when there is no background.
            if (bgColor != 0) {
                setBackgroundColor(bgColor);
            } else {
                setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

            // Set title attributes
            int titleColor = typedArray.getColor(R.styleable.TitledTextView_ttv_titleColor, 0);
            int titleSize = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_titleFontSize, 0);
            String titleTypeface = typedArray.getString(R.styleable.TitledTextView_ttv_titleFont);
            String titleContent = typedArray.getString(R.styleable.TitledTextView_ttv_titleText);
            // 0 falls back to dark grey, so fully transparent text cannot be chosen this way.
            title.setTextColor(titleColor != 0 ? titleColor : Color.DKGRAY);
            // A size of 0 keeps the TextView default.
            if (titleSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
            if (titleTypeface != null) {
                title.setTypeface(Typeface.create(titleTypeface, Typeface.NORMAL));
            }
            // Runs before letter spacing is read, so title text from XML gets none; later
            // setTitleText calls apply it.
            setTitleText(titleContent);

            // Set body attributes
            int bodyColor = typedArray.getColor(R.styleable.TitledTextView_ttv_bodyColor, 0);
            int bodySize = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_bodyFontSize, 0);
            String bodyTypeface = typedArray.getString(R.styleable.TitledTextView_ttv_bodyFont);
            String bodyContent = typedArray.getString(R.styleable.TitledTextView_ttv_bodyText);
            body.setTextColor(bodyColor != 0 ? bodyColor : Color.DKGRAY);
            if (bodySize > 0) {
                body.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodySize);
            }
            if (bodyTypeface != null) {
                body.setTypeface(Typeface.create(bodyTypeface, Typeface.NORMAL));
            }
            // Same as the title: XML body text gets no letter spacing.
            setBodyText(bodyContent);

            // Set all caps on our title text view, regardless of what we set on above
            title.setAllCaps(true);

            // Letter spacing for text set from now on
            letterSpacingTitle = typedArray.getFloat(R.styleable.TitledTextView_ttv_letterSpacingTitle, 0.0f);
            letterSpacingBody = typedArray.getFloat(R.styleable.TitledTextView_ttv_letterSpacingBody, 0.0f);

            // Body layout margins
            int bodyMarginTop = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_bodyMarginTop, 0);
            int bodyMarginBottom = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_bodyMarginBottom, 0);
            // setMargins takes left and right, so the start and end attributes stay on those sides
            // in right-to-left layouts.
            int bodyMarginLeft = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_bodyMarginStart, 0);
            int bodyMarginRight = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_bodyMarginEnd, 0);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bodyParams.setMargins(bodyMarginLeft, bodyMarginTop, bodyMarginRight, bodyMarginBottom);
            body.setLayoutParams(bodyParams);

            // Title layout margins
            int titleMarginTop = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_titleMarginTop, 0);
            int titleMarginBottom = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_titleMarginBottom, 0);
            int titleMarginLeft = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_titleMarginStart, 0);
            int titleMarginRight = typedArray.getDimensionPixelSize(R.styleable.TitledTextView_ttv_titleMarginEnd, 0);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(titleMarginLeft, titleMarginTop, titleMarginRight, titleMarginBottom);
            title.setLayoutParams(titleParams);

        } finally {
            typedArray.recycle();
        }

        // Attach the sub views, title first.
        addView(title);
        // Title is added first so it sits above the body in the vertical layout.
        addView(body);
    }

    /**
     * Allows for the setting of the title from the java side. Only recommended when not used inside a RecyclerView.
     *
     * @param text The title text to set.
     */
    public void setTitleText(String text) {
        applySpacing(title, text, letterSpacingTitle);
    }

    /**
     * Allows for the setting of the body text from the java side. Only recommended when not used inside a RecyclerView.
     *
     * @param text The body text to set.
     */
    public void setBodyText(String text) {
        applySpacing(body, text, letterSpacingBody);
    }

    /**
     * Allows for the getting of the title text from the java side. Only recommended when not used inside of a
     * RecyclerView.
     */
    public String getTitleText() {
        return title.getText().toString();
    }

    /**
     * Allows for the getting of the body text from the java side. Only recommended when not used within a RecyclerView.
     */
    public String getBodyText() {
        return body.getText().toString();
    }

    /**
     * Allows for the setting of a custom body text color. Only recommended when not used within a RecyclerView.
     *
     * @param colorInt The color to use for the body text.
     */
    public void setBodyTextColor(int colorInt) {
        // 0 falls back to dark grey, as in the constructor.
        body.setTextColor(colorInt != 0 ? colorInt : Color.DKGRAY);
    }

    /**
     * Allows for the setting of a custom title text color. Only recommended when not used within a RecyclerView.
     *
     * @param colorInt The color to use for the title text.
     */
    public void setTitleTextColor(int colorInt) {
        title.setTextColor(colorInt != 0 ? colorInt : Color.DKGRAY);
    }

    @Override
    public void setBackgroundColor(int colorInt) {

        // Only tints an existing background drawable with MULTIPLY; without one, the call does
        // nothing.
        Drawable background = getBackground();
        if (background != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                background.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.MULTIPLY));
            } else {
                background.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.MULTIPLY));
            }

            // Re-drop the newly modified background on the view
            setBackground(background);
        }
    }

    // Other methods ------------------------------------------------------------------------------------------------------------------------

    /**
     * Checks a given string for any content, and set the text view to that content if it is not blank.
     *
     * @param textView      The view to apply the string to.
     * @param string        The string to check and possibly set the view to.
     * @param letterSpacing The letter spacing to apply, if not zero.
     */
    private void applySpacing(TextView textView, String string, float letterSpacing) {
        // Null, empty or whitespace-only text is ignored, so the view keeps its previous text.
        if (StringUtils.isBlank(string)) {
            return;
        }

        if (Util.isLollipopOrHigher()) {
            // A spacing of 0 leaves whatever spacing the view already has; setLetterSpacing needs
            // API 21.
            if (letterSpacing != 0.0f) {
                textView.setLetterSpacing(letterSpacing);
            }
        }
        textView.setText(string);
    }
}
