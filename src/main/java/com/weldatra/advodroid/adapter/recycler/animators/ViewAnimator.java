package com.weldatra.advodroid.adapter.recycler.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Sets up the row animations of a feed list: rows fade in and out, and a row whose data changes
 * is updated in place instead of cross-fading.
 */
public class ViewAnimator {

    /**
     * Applies to add and remove animations only. Move and change keep the animator's defaults.
     */
    private static final long ANIMATION_DURATION_MS = 200L;

    public ViewAnimator(RecyclerView recyclerView) {
        // A null RecyclerView is ignored and keeps its own animator.
        if (recyclerView == null) {
            return;
        }
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Without change animations, a payload update reuses the same holder rather than swapping
        // in a new one.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setAddDuration(ANIMATION_DURATION_MS);
        itemAnimator.setRemoveDuration(ANIMATION_DURATION_MS);
        recyclerView.setItemAnimator(itemAnimator);
    }
}
