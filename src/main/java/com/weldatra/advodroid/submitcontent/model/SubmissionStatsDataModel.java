/*
 * Holds the stats cards taken from a stats response, preferring user stats over program stats, and
 * renders them by hand as rows inside a ViewGroup. The entries adapter attaches an
 * EntryChangeListener to the observable list, so a whole-list change rebuilds the rows through
 * resetViews. It then switches the multi-state view to content for user stats. For program stats
 * it switches to empty and publishes the first card's count. When rows are rebuilt, the first item
 * gets the main row layout and the rest get the additional row layout. The main row's icon slides
 * in when the first count differs from the one already shown. bindStatsItemInfo enlarges the
 * leading number of a stats string.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ListenerUtil;
import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.StatsListMainRowBinding;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.text.RatioCharacterSpan;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Model class for holding SubmissionStats data.
 * The data will be dynamically presented in List Rows using TextView
 */
public class SubmissionStatsDataModel extends BaseObservable {
    /**
     * The rows bound to this list are rebuilt by the listener below only on onChanged; the range
     * callbacks that clear and addAll fire are ignored by it.
     */
    public ObservableArrayList<SubmissionStatsCardDataModel> mStatsListCardModels = new ObservableArrayList<>();
    /**
     * Null until setStatsInfoItems finds data; setEntries treats anything other than USER as the
     * empty state.
     */
    private SubmissionStatsDataType statsDataType;
    private int mColleaguesPostsCount;

    public int getColleaguesPostsCount() {
        return mColleaguesPostsCount;
    }

    public void setColleaguesPostsCount(int colleaguesPostsCount) {
        this.mColleaguesPostsCount = colleaguesPostsCount;
        // Notifies through the generated BR id so views bound to colleaguesPostsCount refresh.
        notifyPropertyChanged(BR.colleaguesPostsCount);
    }

    public SubmissionStatsDataModel() {
    }

    /* Fills mStatsListCardModels with the user stats, or with the program stats
    *  when there are no user stats
    * */
    public void setStatsInfoItems(SubmissionStatsResponse submissionStatsResponse) {

        // If both user and program lists are null, the card list and the data type keep their
        // previous values.
        List<?> userStats = submissionStatsResponse.getUser();
        if (userStats != null) {
            statsDataType = SubmissionStatsDataType.USER;
            initializeStatsListCardData(submissionStatsResponse.getUser());
        } else {
            List<?> programStats = submissionStatsResponse.getProgram();
            if (programStats != null) {
                statsDataType = SubmissionStatsDataType.PROGRAM;
                initializeStatsListCardData(submissionStatsResponse.getProgram());
            }
        }
    }


    /**
     * Replaces the contents rather than the list instance, so callbacks registered on this same
     * list stay attached.
     */
    private void initializeStatsListCardData(List<SubmissionStatsCardDataModel> genericModel) {
        mStatsListCardModels.clear();
        mStatsListCardModels.addAll(genericModel);
    }

    private void resetViews(ViewGroup parentView, List<SubmissionStatsCardDataModel> items) {
        boolean isNewUserStat = false;
        // Looked up before the old rows are removed, so it reflects the previous render; on the
        // first render it is absent and nothing animates.
        TitledTextView icon = ((TitledTextView) parentView.findViewById(R.id.submissin_stats_icon));
        if (icon != null) {
            // Needs at least one item whenever the icon exists; for example, a shown title of "4"
            // and a new count of 5 compare "4" to "5" and trigger the animation.
            isNewUserStat = !StringUtils.equals(icon.getTitleText(), String.valueOf(items.get(0).getCount()));
        }

        parentView.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < items.size(); i++) {
            // Position 0 gets the main row and every later position gets the additional row.
            @LayoutRes int layout = i > 0 ? R.layout.stats_list_additional_row : R.layout.stats_list_main_row;
            ViewDataBinding binding = bindLayout(inflater, parentView,
                    layout, items.get(i), i);

            if (isNewUserStat) {
                // Only the main-row binding has this type, so only the first row's icon animates.
                if (binding instanceof StatsListMainRowBinding) {
                    Animation slideInAnimation = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.slide_in_top);
                    ((StatsListMainRowBinding) binding).submissinStatsIcon.startAnimation(slideInAnimation);
                }
            }
            // Rows are added in list order, so the on-screen order matches the items.
            parentView.addView(binding.getRoot());
        }
    }

    /**
     * Inflates without attaching to the container; the caller adds the root itself.
     */
    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup container, int layoutId, Object item,
                                      int position) {
        final ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, layoutId, container, false);
        // 69 is the binding id of the 'data' variable
        boolean result = binding.setVariable(BR.data, item);
        // A missing variable is only logged, and the binding is still returned and used.
        if (!result) {
            Timber.w("There is no variable 'data' in layout %s", container.getResources().getResourceEntryName(layoutId));
        }
        // 107 receives the row position
        binding.setVariable(BR.position, position);
        return binding;
    }

    /**
     * Receives the previous and current list and model. The view must be an SCMultiStateView that
     * contains the statsDataList group.
     */
    @BindingAdapter("bind:entries")
    public static void setEntries(ViewGroup view,
                                  List<SubmissionStatsCardDataModel> oldItems, SubmissionStatsDataModel oldStatsDataModel,
                                  List<SubmissionStatsCardDataModel> items, SubmissionStatsDataModel newSubmissionStatsModel) {
        ViewGroup statsLayout = ((ViewGroup) view.findViewById(R.id.statsDataList));
        if (items != null && !items.isEmpty()) {
            // ListenerUtil keeps one listener per statsLayout under the entryListener id, so it
            // survives rebinding.
            EntryChangeListener listener = (EntryChangeListener) ListenerUtil.getListener(statsLayout,
                    R.id.entryListener);
            // When the list instance changes, the listener is detached from the old list so that
            // list no longer rebuilds these rows.
            if (oldItems != items && listener != null) {
                // The following cast could be avoided if the entries were an ObservableList instead of a List.
                if (oldItems instanceof ObservableList) {
                    ((ObservableList) oldItems).removeOnListChangedCallback(listener);
                }
            }

            // A listener is created only once per layout, and it keeps the model passed on that
            // first call.
            if (items instanceof ObservableList) {
                if (listener == null) {
                    listener = new EntryChangeListener(statsLayout, newSubmissionStatsModel);
                    ListenerUtil.trackListener(statsLayout, listener, R.id.entryListener);
                }
                // The following cast could be avoided if the entries were an ObservableList instead
                // of a List.
                if (items != oldItems) {
                    ((ObservableList) items).addOnListChangedCallback(listener);
                }
            }

            // Rows are rebuilt immediately on each binding, independent of the listener.
            newSubmissionStatsModel.resetViews(statsLayout, items);
            if (newSubmissionStatsModel.statsDataType == SubmissionStatsDataType.USER) {
                ((SCMultiStateView) view).setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
            } else {
                ((SCMultiStateView) view).setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
                // For example, a program card with count 12 sets colleaguesPostsCount to 12.
                newSubmissionStatsModel.setColleaguesPostsCount(items.get(0).getCount());
            }
        } else {
            // A null or empty list only removes the rows; the multi-state view state is left as it
            // was.
            statsLayout.removeAllViews();
        }
    }

    @BindingAdapter({"android:text", "numbersize"})
    public static void bindStatsItemInfo(TextView textView, String stats, int numberSize) {
        Spannable spannable = new SpannableString(stats);
        // The text size is truncated to whole pixels before use.
        final float fullSize = (int) textView.getTextSize();
        final float numSize = UIUtil.convertDpToPixel(numberSize, textView.getContext());

        // Fraction by which the number exceeds the body size; for example, numSize 48px and
        // fullSize 16px give (48−16)/48 ≈ 0.667, and 0.333 is passed on.
        final float smaller = (numSize - fullSize) / numSize;
        // Spans cover the text before the first space, so "12 posts" styles 0..2. A string without
        // a space gives indexOf −1, and setSpan throws.
        spannable.setSpan(new AbsoluteSizeSpan((int) numSize), 0, stats.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RatioCharacterSpan(smaller / 2f), 0, stats.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    private enum SubmissionStatsDataType {USER, PROGRAM}

    private static class EntryChangeListener extends ObservableList.OnListChangedCallback {
        private final ViewGroup mTarget;
        private SubmissionStatsDataModel mCardModel;

        public EntryChangeListener(ViewGroup target, SubmissionStatsDataModel statsDataModel) {
            mTarget = target;
            this.mCardModel = statsDataModel;
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart,
                                       int itemCount) {
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition,
                                     int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart,
                                        int itemCount) {
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart,
                                       int itemCount) {
        }

        @Override
        public void onChanged(ObservableList sender) {
            // Any whole-list change rebuilds every row, using the changed list as the items.
            mCardModel.resetViews(mTarget, sender);
        }
    }
}
