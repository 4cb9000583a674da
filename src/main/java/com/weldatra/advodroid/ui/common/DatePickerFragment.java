package com.weldatra.advodroid.ui.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.weldatra.advodroid.events.DatePickerEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Date picker dialog; the picked date goes to its {@link DateEventListener} as a {@link DatePickerEvent}
 * carrying the picker code it was created with.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String KEY_PICKER_CODE = "picker_code";
    private static final String KEY_DATE = "date";

    private DateEventListener mDateEventListener;

    public interface DateEventListener {
        void dateChanged(DatePickerEvent datePickerEvent);
    }

    /**
     * @param pickerCode code handed back with the picked date
     * @param date       date shown first, "yyyy-MM-dd"; today when blank
     * @param listener   receives the picked date
     */
    public static DatePickerFragment createFragment(int pickerCode, String date, DateEventListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PICKER_CODE, pickerCode);
        bundle.putString(KEY_DATE, date);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(bundle);
        // Kept only in this field and not in the arguments, so it is null after the system
        // re-creates the fragment.
        fragment.mDateEventListener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        String date = getArguments() != null ? getArguments().getString(KEY_DATE) : null;
        if (StringUtils.isNotBlank(date)) {
            try {
                // The format uses the default time zone. An unparsable date leaves the calendar at
                // today.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            } catch (ParseException e) {
                Timber.d(e, "unreadable date %s", date);
            }
        }
        // Calendar.MONTH is zero-based, which is what the dialog expects, so no adjustment is
        // made.
        return new DatePickerDialog(requireActivity(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Falls back to code 0 when the fragment has no arguments.
        int pickerCode = getArguments() != null ? getArguments().getInt(KEY_PICKER_CODE) : 0;
        // The month is passed on as the picker reports it, zero-based: 0 is January and 11 is
        // December.
        DatePickerEvent event = new DatePickerEvent(month, dayOfMonth, year, pickerCode, false);
        if (mDateEventListener != null) {
            mDateEventListener.dateChanged(event);
        } else {
            // restored after a configuration change without its listener: the profile editor listens on the bus
            EventBus.getDefault().post(event);
        }
    }
}
