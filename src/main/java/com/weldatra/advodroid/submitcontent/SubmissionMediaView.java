/*
 * A FrameLayout that inflates the submission layout through data binding and exposes its parts. It
 * binds a SubmitContentViewModel and a SubmissionHandler, returns the title and description fields
 * and the selected note color, and resets focus and scroll when the keyboard hides. It also
 * switches between a shimmer placeholder and the data container, cutting in instantly when loading
 * starts and cross-fading when loading ends. Two static helpers, loadPreview and
 * setupColorPalette, receive their views and model as arguments. setupColorPalette writes the
 * chosen color straight into the view model.
 */
package com.weldatra.advodroid.submitcontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModel;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.UIUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmissionMediaView extends FrameLayout {
    /**
     * Created by init from every constructor, so it is non-null once construction ends. Every
     * getter and setter reaches its views through it.
     */
    private SubmissionMediaViewModel dataBinding;
    /**
     * The cross-fade started by the last setLoadingState(false) call, or null before any. It is
     * kept so that a later state change can cancel a fade that is still running.
     */
    private AnimatorSet animatorSet;

    public SubmissionMediaView(Context context) {
        super(context);
        init(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubmissionMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing true for attachToParent adds the inflated layout as this view's child.
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_submission, this, true);
    }

    public void setModel(SubmitContentViewModel viewModel) {
        dataBinding.setData(viewModel);
    }

    public void setClickHandler(SubmissionHandler clickHandler) {
        dataBinding.setClickHandler(clickHandler);
    }

    public EditText getTitle() { return dataBinding.contentTitle; }
    public EditText getDescription() { return dataBinding.contentDescription; }
    public String getSelectedColor() {
        // Returns null while the palette has no adapter. The cast assumes that any adapter set on
        // the palette is a NoteColorPaletteAdapter.
        if(dataBinding.notesColorPalette.getAdapter() != null)
            return ((NoteColorPaletteAdapter)dataBinding.notesColorPalette.getAdapter()).getSelectedColor();

        return null;
    }

    public void handleKeyboardChanged(boolean isKeyboardShown) {
        // When the keyboard hides, focus leaves both text fields for the preview and the scroll
        // view returns to the top. When the keyboard shows, nothing changes.
        if(!isKeyboardShown) {
            dataBinding.contentDescription.clearFocus();
            dataBinding.contentTitle.clearFocus();
            dataBinding.preview.requestFocus();
            dataBinding.scrollView.smoothScrollTo(0, 0);
        }
    }


    public void setLoadingState(boolean isLoading) {
        // Cancelling a running AnimatorSet also fires its onAnimationEnd, which puts the previous
        // pair of views into their final state before the new state is applied.
        if(animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        View animatedInView = isLoading ? dataBinding.shimmerLayout : dataBinding.dataContainer;
        final View animatedOutView = isLoading ? dataBinding.dataContainer : dataBinding.shimmerLayout;
        // Starting to load is instant: the shimmer is shown and the data container hidden, with no
        // animation.
        if(isLoading) {
            animatedInView.setVisibility(View.VISIBLE);
            animatedOutView.setVisibility(View.GONE);
            return;
        }else{
            // Both views stay visible while they overlap during the fade. The data container goes
            // from alpha 0 to 1 and the shimmer from 1 to 0, played together at the default
            // duration.
            animatedInView.setVisibility(View.VISIBLE);
            animatedOutView.setVisibility(View.VISIBLE);
        }

        ObjectAnimator inAnimator = ObjectAnimator.ofPropertyValuesHolder(animatedInView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1));
        ObjectAnimator outAnimator = ObjectAnimator.ofPropertyValuesHolder(animatedOutView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0));

        animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The shimmer's alpha is restored to 1 after it is hidden. Without this, the next
                // instant switch to loading would show it fully transparent.
                animatedOutView.setAlpha(1.0f);
                animatedOutView.setVisibility(View.GONE);
                animatedInView.setVisibility(View.VISIBLE);
                animatedInView.setAlpha(1.0f);
            }
        });
        animatorSet.playTogether(inAnimator, outAnimator);
        animatorSet.start();
    }

    public static void loadPreview(ImageView imageView, final ProgressBar progressBar, String url, int placeholder) {
        // A blank url (null, empty or whitespace only) shows the placeholder resource unless the
        // placeholder is -1. With -1, the image view keeps what it had, and the progress bar is
        // not touched in either case.
        if(StringUtils.isBlank(url)) {
            if(placeholder != -1) {
                imageView.setImageResource(placeholder);
            }
        }else {
            // The progress bar shows while Glide loads, with a transparent placeholder. It becomes
            // INVISIBLE, still keeping its space, once the listener's onResult runs.
            progressBar.setVisibility(View.VISIBLE);
            GlideLoader.load(imageView.getContext(), url, android.R.color.transparent, imageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public static void setupColorPalette(RecyclerView recyclerView, SubmitContentViewModel viewModel) {
        // Runs only for NOTE content and only while the RecyclerView has no adapter. This stops
        // repeated bindings from stacking extra decorations and replacing the adapter.
        if(viewModel.getContentType() == SubmitContentType.NOTE && recyclerView.getAdapter() == null) {
            List<String> colors = StateManager.getNoteCardColors();
            // An empty color list leaves the palette without an adapter, so getSelectedColor on it
            // returns null.
            if(colors.isEmpty())
                return;

            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

            int itemSize = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.color_palette_item_size);
            // The flag is true when the items are wider than the screen, and the width is computed
            // in float. For example, a 1080 px screen with 120 px items gives 1080 - 8×120 = 120
            // for 8 colors, so the flag is false. For 10 colors it gives 1080 - 1200 < 0, so the
            // flag is true.
            boolean shouldCenterColors = UIUtil.getScreenWidthInPixels(recyclerView.getContext()) - (float) itemSize * colors.size() < 0;
            if(!shouldCenterColors) {
                // Only when the colors fit is the first item offset from the left by the standard
                // padding. Every other item keeps zero offsets.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
                        // A child with no adapter position, such as one being removed, keeps the
                        // zero offsets set by super.
                        if(position == RecyclerView.NO_POSITION) {
                            return;
                        }

                        if(position == 0) {
                            outRect.set(padding,0,0,0);
                        }
                    }
                });
            }

            recyclerView.setLayoutManager(layoutManager);
            // Every color picked in the adapter is stored in the view model's mSelectedColor and
            // reported as an analytics event.
            recyclerView.setAdapter(new NoteColorPaletteAdapter(colors, shouldCenterColors, selectedColor -> {
                viewModel.mSelectedColor = selectedColor;
                BehaviorAnalytics.trackEvent("ADV:Submit:AddNote:Color:tap");
            }));
        }
    }
}
