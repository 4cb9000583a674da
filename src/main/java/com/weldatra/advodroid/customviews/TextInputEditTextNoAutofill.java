/*
 * An edit text for text-input layouts that tells the autofill framework it holds nothing to fill;
 * the three constructors only forward to the superclass.
 */
package com.weldatra.advodroid.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

public class TextInputEditTextNoAutofill extends TextInputEditText {

    public TextInputEditTextNoAutofill(Context context) {
        super(context);
    }
    public TextInputEditTextNoAutofill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TextInputEditTextNoAutofill(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Returning AUTOFILL_TYPE_NONE marks this view as not autofillable on API 26 and above.
     */
    @TargetApi(26)
    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_NONE;
    }
}
