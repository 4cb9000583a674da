/*
 * Reports a date from a picker, split into month, day and year, plus a picker code and a flag to
 * clear the date field.
 */
package com.weldatra.advodroid.events;

public class DatePickerEvent {
    private int mMonth;
    private int mDay;
    private int mYear;
    private int mPickerCode;
    private boolean mClearDateField;

    /**
     * Values are stored as given with no range check, so month numbering is whatever the caller
     * used.
     */
    public DatePickerEvent(int month, int day, int year, final int pickerCode,
                           final boolean clearData) {
        mMonth = month;
        mDay = day;
        mYear = year;
        mPickerCode = pickerCode;
        mClearDateField = clearData;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getYear() {
        return mYear;
    }

    public int getDay() {
        return mDay;
    }

    public int getPickerCode() {
        return mPickerCode;
    }

    /**
     * Returns the clearData flag passed to the constructor.
     */
    public boolean getClearDataState() {
        return mClearDateField;
    }
}
