/*
 * Strips characters equal to the system line separator from inserted text, keeping spans when the
 * input is Spanned.
 */
package com.weldatra.advodroid.util.text;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class NewLineInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(end - start);
        boolean allCharactersValid = true;

        for (int i = start; i < end; i++) {
            char character = source.charAt(i);
            if (isCharAllowed(character)) {
                builder.append(character);
            } else {
                allCharactersValid = false;
            }
        }
        // Returning null tells the framework to accept the input unchanged, which avoids
        // rebuilding the text.
        if (allCharactersValid) {
            return null;
        }
        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(builder);
            TextUtils.copySpansFrom((Spanned) source, start,
                    builder.length(), null, sp, 0);
            return sp;
        }

        return builder;
    }

    private boolean isCharAllowed(char character) {
        // A single char is compared with the whole separator string, so only a one-character
        // separator such as Android's "\n" matches; typing "a\nb" becomes "ab".
        return !Character.toString(character).equals(System.lineSeparator());
    }
}
