// Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (Flipboard bottomsheet, JitPack only): a FrameLayout that
// shows a sheet view at its bottom over a dimmed content (tapping the dim dismisses the sheet, as in the original),
// sliding it up on show and down on dismiss.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private static final long ANIMATION_DURATION = 300;

    private View mSheetView;
    private final View mDimView;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDimView = new View(context);
        mDimView.setBackgroundColor(Color.BLACK);
        mDimView.setAlpha(0.7f);
        mDimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    /**
     * The sheet only slides fully in and out here and cannot be dragged, whereas the library's
     * sheet can also be dragged by the user between its peeked, expanded and hidden states.
     */
    public void showWithSheetView(final View sheetView) {
        if (mSheetView != null) {
            removeView(mSheetView);
        }
        removeView(mDimView);
        // a sheet still sliding out is taken back
        sheetView.animate().cancel();
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        mSheetView = sheetView;
        addView(mDimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams params = sheetView.getLayoutParams();
        LayoutParams sheetParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(sheetView, sheetParams);
        sheetView.setTranslationY(getHeight());
        sheetView.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }

    public void dismissSheet() {
        if (mSheetView == null) {
            return;
        }
        final View sheetView = mSheetView;
        mSheetView = null;
        removeView(mDimView);
        sheetView.animate().translationY(getHeight()).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(sheetView);
            }
        }).start();
    }
}
