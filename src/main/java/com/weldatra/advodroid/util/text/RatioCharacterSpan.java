/*
 * Moves text vertically by a fraction of the font ascent, applied the same way when measuring and
 * drawing.
 */
package com.weldatra.advodroid.util.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class RatioCharacterSpan extends MetricAffectingSpan {

    /**
     * A ratio of 0, the no-argument default, leaves the baseline unchanged.
     */
    private double ratio = 0;

    public RatioCharacterSpan() {
    }

    public RatioCharacterSpan(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        int baselineShift = tp.baselineShift;
        // ascent() is negative, so with ascent -40 and ratio 0.5 the shift grows by 20 px, drawing
        // the text lower.
        baselineShift -= (int)((tp.ascent())
                * ratio);
        tp.baselineShift = baselineShift;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        int baselineShift = tp.baselineShift;
        baselineShift -= (int)((tp.ascent())
                * ratio);
        tp.baselineShift = baselineShift;
    }
}
