/*
 * Builds the onboarding questions card by turning a list of Questions into per-type question
 * models held in an observable list. It renders those models into a ViewGroup through static
 * binding helpers, checks that every answer is filled in, and queues a background job that submits
 * the answers. The constructor builds the models before dependency injection runs, so the injected
 * fields exist only once construction returns. setEntries attaches an EntryChangeListener so later
 * list changes are mirrored into child views, while resetViews rebuilds every child and picks each
 * layout from the model's class. After a save, setFailures turns the save button back on and shows
 * a server message.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ListenerUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.OnboardingQuestionsResponses;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OnboardingQuestionsCardDataModel extends BaseCardModel {

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    FeedRepository mFeedRepository;

    public Feed mFeedItem;
    /**
     * Observable so setEntries can listen for changes. It follows the order of the input questions
     * with the skipped ones left out, and its last element carries the done flag.
     */
    public ObservableArrayList<QuestionModel> mQuestionCardModels = new ObservableArrayList<>();
    private String mCommonMessageString;
    private boolean mSaveButtonDisabled;
    private List<Questions> mQuestions;
    private FragmentManager mFragmentManager;
    /**
     * Kept for the life of the card. The program id is set once in the constructor and the
     * response list is replaced on every save.
     */
    private OnboardingQuestionsResponses mQuestionResponses = new OnboardingQuestionsResponses();

    public OnboardingQuestionsCardDataModel(List <Questions> questions, FragmentManager fragmentManager) {
        mQuestions = questions;
        mFragmentManager = fragmentManager;
        initializeQuestions();
        // The program id is read once, at construction, so a later change of program is not
        // reflected in what this card submits.
        mQuestionResponses.setProgramId(StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()));

        // Injection runs after initializeQuestions, so nothing earlier in the constructor may use
        // mApiJobManagerHandler or mFeedRepository.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    public String getCommonMessageString() {
        return mCommonMessageString;
    }

    public void setCommonMessageString(String mCommonMessageString) {
        this.mCommonMessageString = mCommonMessageString;
        // notifyPropertyChanged makes views bound to commonMessageString refresh.
        notifyPropertyChanged(BR.commonMessageString);
    }

    public boolean isSaveButtonDisabled() {
        return mSaveButtonDisabled;
    }

    public void setSaveButtonDisabled(boolean mSaveButtonDisabled) {
        this.mSaveButtonDisabled = mSaveButtonDisabled;
        notifyPropertyChanged(BR.saveButtonDisabled);
    }

    /**
     * Maps each question type string to a model class. Blank or unknown types are logged and
     * skipped, so this list can be shorter than mQuestions. Example: types "dropdown", "" and
     * "text_answer" give two models, and the text model comes last and is marked done.
     */
    private void initializeQuestions() {
       for (Questions question: mQuestions) {
            QuestionModel questionModel;

            // Ensuring that we have a question type to work with.
            if (StringUtils.isNotBlank(question.getQuestionType())) {
                // A switch on a String matches exactly and is case-sensitive, so "Dropdown" falls
                // through to default.
                switch (question.getQuestionType()) {
                    case "dropdown":
                        questionModel = new DropDownQuestionModel(question);
                        mQuestionCardModels.add(questionModel);
                        break;
                    case "date_picker":
                        questionModel = new DatePickerQuestionModel(question, mFragmentManager);
                        mQuestionCardModels.add(questionModel);
                        break;
                    case "text_answer":
                        questionModel = new QuestionModel(question);
                        mQuestionCardModels.add(questionModel);
                        break;
                    default:
                        Timber.e("initializeQuestions: no matching type");
                }

            } else {
                Timber.e("initializeQuestions: questiontype is null");
            }
        }

        // With no models there is nothing to submit, so save is disabled. Otherwise only the last
        // model gets mEditTextButtonDone set.
        if (mQuestionCardModels == null || mQuestionCardModels.size() == 0) {
            setSaveButtonDisabled(true);
        } else {
            mQuestionCardModels.get(mQuestionCardModels.size() - 1).mEditTextButtonDone = true;
        }
    }

    /**
     * Places the alert icon, tinted with the failure colour, at the start of the TextView with
     * half padding before the text. getDimension returns a float, and the int cast truncates it.
     */
    public static void commonErrorMessageInit(TextView textView, OnboardingQuestionsCardDataModel onboardingQuestionsCardModel) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.alert_circle);
        UIUtil.tintDrawable(drawable, ContextCompat.getColor(textView.getContext(), R.color.post_submission_failure));
        int padding = (int) textView.getContext().getResources().getDimension(R.dimen.half_padding);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(padding);
    }

    /**
     * Returns early when the same list instance is passed again. Otherwise it detaches the
     * listener from the old list, then creates or reuses a listener stored on the view and
     * attaches it to a new observable list. It then rebuilds all children, and a null list just
     * clears them.
     */
    public static <T> void setEntries(ViewGroup viewGroup, final List<T> oldList,
                                      final List<T> newList) {

        if (oldList == newList) {
            return;
        }


        // ListenerUtil keeps the listener tagged on the view under R.id.entryListener, so the next
        // call can find it and detach it from the list it replaces.
        EntryChangeListener listener = (EntryChangeListener) ListenerUtil.getListener(viewGroup, R.id.entryListener);

        if (oldList != newList && listener != null) {
            if (oldList instanceof ObservableList) {
                ((ObservableList)oldList).removeOnListChangedCallback(listener);
            }

        }

        if (newList == null) {
            viewGroup.removeAllViews();
        } else {

            if (newList instanceof ObservableList) {
                if(listener == null) {
                    listener = new EntryChangeListener(viewGroup, R.layout.question_text);
                    ListenerUtil.trackListener(viewGroup, listener, R.id.entryListener);
                } else {
                    listener.setLayoutId(R.layout.question_text);
                }

                if(newList != oldList) {
                    ((ObservableList)newList).addOnListChangedCallback(listener);
                }
            }


            // A full rebuild runs for every new list, observable or not. Only an ObservableList
            // gets incremental updates afterwards.
            resetViews(viewGroup, R.layout.question_text, newList);
        }
    }

    /**
     * Offline, it only posts a NoNetworkEvent. Online, it clears old errors and validates, then
     * hides the keyboard and disables save. It builds one Response per model in list order,
     * serialises them into SubmitAnswerJob and records an analytics tap. Save stays disabled until
     * setFailures enables it again.
     */
    public void onSaveClicked(View view) {

        Context context = view.getContext();
        // If no internet in order to show smart bar feed back a event is sent
        if (Util.isNetworkConnected(view.getContext())) {
            clearFailures();
            if (isAllowedToSubmit(context)) {
                UIUtil.hideKeyboard(view);
                // Disabled before the job is queued so further taps cannot queue a second
                // submission.
                setSaveButtonDisabled(true);

                QuestionModel questionModel;
                List<Response> responses = new ArrayList();
                for (int i = 0; i < mQuestionCardModels.size(); i++) {
                    questionModel = mQuestionCardModels.get(i);
                    Response response = new Response();
                    response.setQuestionId(questionModel.getQuestionId());
                    response.setAnswerText(questionModel.getAnswerText());
                    response.setQuestionTye(questionModel.getQuestionType());
                    responses.add(response);
                }
                mQuestionResponses.setResponses(responses);
                // The job is queued in the background, and its outcome is not awaited here.
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                        new SubmitAnswerJob(StateManager.getSessionId(WeldaTraApplication.getInstance()), getCardId(),
                                JsonUtil.objToString(mQuestionResponses), "submit_onboarding"));
                OnboardingAnalytics.track("ADV:ContentCard:Onboard:tap", getCardLocation());
            }

        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }


    /**
     * Stops at the first answer that is null, empty or whitespace only, and sets the shared
     * required message. Example: answers "A" and "  " give false. On success the message is left
     * as it is, and onSaveClicked has already cleared it.
     */
    public boolean isAllowedToSubmit(Context context) {

        boolean isAllowedToSubmit = true;

        // Check the question responses
        QuestionModel questionModel;
        for (int i = 0; i < mQuestionCardModels.size(); i++) {
            questionModel = mQuestionCardModels.get(i);
            if (StringUtils.isBlank(questionModel.getAnswerText())) {
                isAllowedToSubmit = false;
                break;
            }
        }

        // Checking if user has filled all fields. If not displaying an error message
        if (!isAllowedToSubmit) {
            setCommonMessageString(context.getString(R.string.required_all));
        }

        return isAllowedToSubmit;
    }

    /**
     * With an error map, it shows the message for the first model, in list order, whose question
     * id is a key. Other keys are ignored, and if none match the message stays unchanged. With a
     * null map it shows message. Save is re-enabled in both cases.
     */
    public void setFailures(Map<String, String> errorResponse, String message) {
        setSaveButtonDisabled(false);
        QuestionModel questionModel;
        if (errorResponse != null) {
            for(int i = 0; i < mQuestionCardModels.size(); i++) {
                questionModel = mQuestionCardModels.get(i);
                if (errorResponse.containsKey(questionModel.getQuestionId())) {
                    setCommonMessageString(errorResponse.get(questionModel.getQuestionId()));
                    break;
                }
            }
        } else {
            setCommonMessageString(message);
        }

    }

    /**
     * Run before validation so errors from an earlier attempt do not linger beside fresh ones.
     */
    private  void clearFailures() {

        for(int i = 0; i < mQuestionCardModels.size(); i++) {
            mQuestionCardModels.get(i).setFailureText("");
        }
        setCommonMessageString("");
    }


    /**
     * Mirrors ObservableList changes into mTarget's children, keeping one child per item at the
     * same index. A layout id of 0 turns updates off. onChanged picks a layout per model class,
     * while the range callbacks always inflate mLayoutId.
     */
    private static class EntryChangeListener extends ObservableList.OnListChangedCallback {
        private final ViewGroup mTarget;
        private int mLayoutId;

        public EntryChangeListener(ViewGroup target, int layoutId) {
            mTarget = target;
            mLayoutId = layoutId;
        }

        public void setLayoutId(int layoutId) {
            mLayoutId = layoutId;
        }

        @Override
        public void onChanged(ObservableList sender) {
            resetViews(mTarget, mLayoutId, sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            if(mLayoutId == 0) {
                return;
            }

            LayoutInflater inflater = (LayoutInflater) mTarget.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Example: positionStart 2 and itemCount 3 rebind indices 2, 3 and 4. Each old child
            // is removed and the new root is added at the same index.
            int end = positionStart + itemCount;
            for(int i = positionStart; i < end; i++) {
                Object item = sender.get(i);
                ViewDataBinding binding = bindLayout(inflater, mTarget, mLayoutId, item);
                binding.setVariable(BR.data, sender.get(i));
                mTarget.removeViewAt(i);
                mTarget.addView(binding.getRoot(), i);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {

            if(mLayoutId == 0) {
                return;
            }

            LayoutInflater inflater = (LayoutInflater) mTarget.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Walks backwards and adds each view at positionStart, so the final order matches the
            // list. Example: inserting A, B and C at 1 adds C, then B ahead of it, then A, which
            // gives A, B, C.
            int end = positionStart + itemCount - 1;
            for(int i = end; i >= positionStart; i--) {
                Object item = sender.get(i);
                ViewDataBinding binding = bindLayout(inflater, mTarget, mLayoutId, item);
                mTarget.addView(binding.getRoot(), positionStart);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {

            if(mLayoutId == 0) {
                return;
            }

            // Moves one child per pass, always taking it from fromPosition. When moving backwards
            // (from greater than to), pass i lands at toPosition + i. Otherwise every pass lands
            // at toPosition.
            for(int i = 0; i < itemCount; i++) {
                View view = mTarget.getChildAt(fromPosition);
                mTarget.removeViewAt(fromPosition);
                int position = fromPosition > toPosition ? toPosition + i : toPosition;
                mTarget.addView(view, position);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {

            if(mLayoutId == 0) {
                return;
            }
            // Always removes at positionStart, because each removal shifts the following children
            // down by one.
            for(int i = 0; i < itemCount; i++) {
                mTarget.removeViewAt(positionStart);
            }
        }
    }

    /**
     * Inflated without attaching, so the caller decides where the root goes. A layout with no data
     * variable is only logged, and the binding is still returned.
     */
    private static ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup viewGroup, int layoutId, Object item) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
        if (!binding.setVariable(BR.data, item)) {
            Timber.w("There is no variable 'data' in layout %s", viewGroup.getResources().getResourceEntryName(layoutId));
        }
        return binding;
    }

    /**
     * Clears first, and with layoutId 0 the group is left empty. The subclass checks come before
     * QuestionModel so dropdown and date picker models get their own layouts. Only plain
     * QuestionModels use layoutId.
     */
    private static void resetViews(ViewGroup viewGroup, int layoutId, List list) {
        viewGroup.removeAllViews();
        if (layoutId == 0) {
            return;
        }
        Context context = viewGroup.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            ViewDataBinding binding = null;

            if (item instanceof DropDownQuestionModel) {
                binding = bindLayout(inflater, viewGroup, R.layout.question_dropdown, item);
            } else if (item instanceof DatePickerQuestionModel) {
                binding = bindLayout(inflater, viewGroup, R.layout.question_date_picker, item);
            } else if (item instanceof QuestionModel) {
                binding = bindLayout(inflater, viewGroup, layoutId, item);
            }
            viewGroup.addView(binding.getRoot());
        }
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    @Override
    public String getCardId() {
        // A fixed id rather than one taken from mFeedItem. It is the card id passed to
        // SubmitAnswerJob.
        return "-8";
    }

}
