/*
 * Draws a round color swatch with a soft shadow in its own color and, when selected, a darkened
 * top-to-bottom gradient disc on top. The background is a ShapeDrawable whose oval is drawn inset
 * so the shadow layer has room inside the padded bounds. The foreground image is a
 * GradientDrawable that setColor and setSelected rebuild from the current color. A change of
 * selection also runs a 300 ms animation that fades the shadow color's alpha and the gradient's
 * alpha together. init must run before setColor, because it creates the shadow paint that setColor
 * writes to.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.weldatra.advodroid.util.UIUtil;

public class NoteColorView extends AppCompatImageView {
    private static final int GRADIENT_END_COLOR = Color.parseColor("#65ffffff");
    /**
     * Selection is kept locally so setSelected can tell when a call repeats the current value.
     */
    private boolean selected;
    private int color = Color.BLACK;
    private Paint shadowPaint;
    private int shadowRadius;
    private int shadowXOffset;
    private int shadowYOffset;
    private float density;

    private GradientDrawable drawable;

    public NoteColorView(Context context) {
        super(context);
        init();
    }

    public NoteColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoteColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setSelected(boolean selected) {
        // Returning early avoids rebuilding the gradient and restarting the fade when nothing
        // changed.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        updateGradientState();
        animateToState();
    }

    public void setColor(int color) {
        this.color = color;
        // The shadow paint is the background ShapeDrawable's own paint, so this color fills the
        // inner oval.
        shadowPaint.setColor(color);
        updateGradientState();
    }

    private void init() {
        density = getContext().getResources().getDisplayMetrics().density;
        shadowRadius = UIUtil.convertDpToPixel(4.0f, getContext());
        // Offsets scale with screen density; at density 2.0 the shadow sits (int)(1.3*2) = 2 px
        // down and 2 px right.
        shadowYOffset=(int)(1.3f*density);
        shadowXOffset=(int)(1.0f*density);
        OvalShadow shadow = new OvalShadow();
        ShapeDrawable shapeDrawable = new ShapeDrawable(shadow);
        shadowPaint = shapeDrawable.getPaint();
        shadowPaint.setAntiAlias(true);
        // Padding is 3.2 times the shadow radius on every side, shrinking the gradient image
        // inside the shadowed oval; a radius of 8 px gives (int)25.6 = 25 px.
        int padding = (int) (shadowRadius * 3.2f);
        // A software layer lets the paint's shadow layer show for the drawn circle, not only for
        // text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        setPadding(padding, padding, padding, padding);
        ViewCompat.setBackground(this, shapeDrawable);


    }

    private void updateGradientState() {
        // The gradient's top color comes from UIUtil.manipulateColor with factor 0.9, and its
        // bottom is the fixed translucent end color.
        int darkenColor = UIUtil.manipulateColor(color, 0.9f);
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {darkenColor, GRADIENT_END_COLOR});
        drawable.setShape(GradientDrawable.OVAL);
        // Alpha is set to the end state of the fade, so a setColor call while unselected keeps the
        // gradient hidden and the new drawable matches where animateToState finishes.
        if (selected) {
            drawable.setAlpha(255);
        } else {
            drawable.setAlpha(0);
        }
        setImageDrawable(drawable);
    }

    private void animateToState() {
        // The defaults describe deselecting: shadow alpha goes from 204 (80% of 255) to 0 and
        // gradient alpha from 255 to 0; selecting swaps both ranges.
        int startShadowColor = Color.argb(204, Color.red(color), Color.green(color), Color.blue(color));
        int endShadowColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
        int startImageAlpha = 255;
        int endImageAlpha = 0;
        if (selected) {
            startShadowColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
            endShadowColor = Color.argb(204, Color.red(color), Color.green(color), Color.blue(color));
            startImageAlpha = 0;
            endImageAlpha = 255;
        }
        // The property names are only keys for reading values back in the update listener; the
        // animator has no target, so nothing is set by reflection.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofObject("shadow_color",new ArgbEvaluator(), startShadowColor, endShadowColor),
                PropertyValuesHolder.ofObject("gradient_alpha", new IntEvaluator(), startImageAlpha, endImageAlpha)
        );
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int shadow_color = (int) animation.getAnimatedValue("shadow_color");
                int image_alpha = (int) animation.getAnimatedValue("gradient_alpha");
                // Each frame rewrites the shadow layer with the interpolated color, fades the
                // gradient that updateGradientState just installed, and then invalidates to
                // redraw.
                shadowPaint.setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, shadow_color);
                drawable.setAlpha(image_alpha);
                invalidate();
            }
        });
        animator.start();
    }

    private class OvalShadow extends OvalShape {
        OvalShadow() {}

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setAntiAlias(true);
            int w = (int) getWidth();
            int h = (int) getHeight();
            // The radius leaves room for the shadow: for a 100 px wide view with an 8 px radius at
            // density 2 it is 50 - 10.4 - 2 = 37.6 px.
            canvas.drawCircle(
                    w / 2, h / 2,
                    (float) (w / 2 - shadowRadius*1.3f-density),
                    paint
            );
        }
    }
}
