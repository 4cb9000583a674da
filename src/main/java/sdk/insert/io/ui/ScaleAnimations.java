/*
 * Builds scale-in and scale-out animator sets without starting them; each set scales a view while
 * fading its root view. The start values are applied right away, so the caller only needs to start
 * the returned set. The plain variants use 600 ms in and 400 ms out.
 */
package sdk.insert.io.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class ScaleAnimations {

    public static AnimatorSet scaleIn(View rootView, int viewId) {
        return scaleInWithDuration(rootView, viewId, 600);
    }

    public static AnimatorSet scaleInWithDuration(View rootView, int viewId, long duration) {

        View view;
        // A viewId of -1 means the root itself is both scaled and faded.
        if (viewId != -1) {
            view = rootView.findViewById(viewId);
        } else {
            view = rootView;
        }

        // Start values are set before returning, so the view stays hidden until the set is started
        // instead of showing at full size first.
        view.setScaleX(0);
        view.setScaleY(0);
        view.setVisibility(View.VISIBLE);

        AnimatorSet growShadowInSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 1));
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));

        rootView.setAlpha(0f);
        animators.add(ObjectAnimator.ofFloat(rootView, View.ALPHA, 1f));

        growShadowInSet.playTogether(animators);
        // With overshoot, values run briefly past their end before settling.
        growShadowInSet.setInterpolator(new OvershootInterpolator());
        growShadowInSet.setDuration(duration);

        return growShadowInSet;
    }

    public static AnimatorSet scaleOut(View rootView, int viewId) {
        return scaleOutWithDuration(rootView, viewId, 400);
    }

    public static AnimatorSet scaleOutWithDuration(View rootView, int viewId, long duration) {

        View view;
        if (viewId != -1) {
            view = rootView.findViewById(viewId);
        } else {
            view = rootView;
        }

        view.setScaleX(1);
        view.setScaleY(1);

        AnimatorSet scaleOutSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        // The set ends with the view at scale 0 and the root at alpha 0; visibility is left
        // unchanged, so the caller decides whether to hide or remove the view.
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 0));
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 0));

        rootView.setAlpha(1f);
        animators.add(ObjectAnimator.ofFloat(rootView, View.ALPHA, 0f));

        scaleOutSet.playTogether(animators);
        scaleOutSet.setInterpolator(new AnticipateInterpolator());
        scaleOutSet.setDuration(duration);

        return scaleOutSet;
    }
}
