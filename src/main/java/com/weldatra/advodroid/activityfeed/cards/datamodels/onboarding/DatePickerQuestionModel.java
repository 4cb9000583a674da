/*
 * Question model for date answers. Touching or focusing the bound TextView opens a
 * DatePickerFragment with request code 1001 and this model as its listener. When a date comes
 * back, dateChanged stores a yyyy-MM-dd display string and sets the answer to that date's UTC
 * midnight in epoch seconds. Without a FragmentManager the picker cannot open, and a short error
 * toast is shown instead.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatePickerQuestionModel
    extends QuestionModel
    implements DatePickerFragment.DateEventListener {
    /**
     * Static and shared by all instances. It formats with its own default time zone setting, not
     * the calendar's.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private FragmentManager mFragmentManager;
    private FocusChangeListenerDataBinding mFocusChangeListener;

    private String mDisplayDate;

    public DatePickerQuestionModel(Questions questions, FragmentManager fragmentManager) {
        super(questions);
        mFragmentManager = fragmentManager;
        setQuestionType("date_picker");

        // On gaining focus the keyboard is hidden at once, and the picker is posted to open 500 ms
        // later.
        mFocusChangeListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    UIUtil.hideKeyboard(view);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatePickerQuestionModel.showDatePicker(DatePickerQuestionModel.this, (TextView)view);
                        }
                    }, 500);
                }
            }
        };
    }

    public String getDisplayDate() {
        return mDisplayDate;
    }

    public void setDisplayDate(String displayDate) {
        mDisplayDate = displayDate;
        notifyPropertyChanged(BR.displayDate);
    }

    public static void initOnTouch(final TextView textView, final DatePickerQuestionModel model) {
        // Returning false leaves the event unconsumed, so the TextView's own touch and focus
        // handling still runs after the picker is requested.
        textView.setOnTouchListener((View v, MotionEvent event) -> {
            showDatePicker(model, textView);
            return false;
        });
    }

    private static void showDatePicker(DatePickerQuestionModel model, TextView textView) {
        if (model.mFragmentManager != null) {
            // Code 1001 is the value dateChanged checks before it updates the display date.
            final DatePickerFragment fragmentDatePicker = DatePickerFragment
                    .createFragment(1001, "", model);

            fragmentDatePicker.show(model.mFragmentManager, "datePicker");

        } else {
            ToastUtil.show(textView.getContext(), R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Interprets the picked date in UTC and stores it as the answer in epoch seconds.
     */
    @Override
    public void dateChanged(DatePickerEvent datePickerEvent) {
        Calendar calendar = Calendar.getInstance();
        // The zone is set before set(), so the fields are read as UTC; Calendar.set expects a
        // zero-based month, and the event's month is passed as given.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(datePickerEvent.getYear(), datePickerEvent.getMonth(), datePickerEvent.getDay(), 0, 0);

        // millis is captured while the calendar is still in UTC, so the answer does not depend on
        // the device zone. For example, 86,400,000 ms becomes the answer "86400" after the
        // division below.
        long millis = calendar.getTimeInMillis();

        // clear the zone offset field before switching to the device's time zone
        calendar.clear(Calendar.ZONE_OFFSET);
        // getTime returns the same instant whatever zone the calendar holds.
        calendar.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        Date date = calendar.getTime();
        String dateString = "";
        if (date != null) {
            dateString = DATE_FORMAT.format(date);
        }

        // Only events carrying the code passed by showDatePicker update the display text. The
        // answer below is set for any code.
        if (1001 == datePickerEvent.getPickerCode()) {
            setDisplayDate(dateString);
        }

        // the answer value is sent in seconds
        setAnswerText(millis/1000 + "");
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }
}
