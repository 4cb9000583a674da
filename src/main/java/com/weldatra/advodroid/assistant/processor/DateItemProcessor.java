/*
 * Walks the list from a given index and inserts a date item wherever a message falls on a
 * different calendar day from the message before it. Date items are skipped on both sides of the
 * comparison.
 */
package com.weldatra.advodroid.assistant.processor;

import android.text.format.DateUtils;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.Calendar;
import java.util.List;

/**
 * Puts a date item before the first message of every day.
 */
public class DateItemProcessor {

    public List<AssistantMessageModel> process(List<AssistantMessageModel> list, int indexToProcessFrom) {
        // Items before indexToProcessFrom aren't checked, but they still count as the previous
        // message, so new messages on the same day as the last old one get no date item. The list
        // is changed in place and must be mutable.
        for (int i = indexToProcessFrom; i < list.size(); i++) {
            AssistantMessageModel model = list.get(i);
            if (model.type == AssistantMessageModel.Type.DATE) {
                continue;
            }
            AssistantMessageModel previous = previousMessage(list, i);
            if (previous == null || !isSameDay(previous.timestamp, model.timestamp)) {
                list.add(i, createDateItem(model.timestamp));
                // Steps past the inserted date: with messages on day 1, day 1, day 2 from index 0,
                // the list becomes date, m, m, date, m.
                i++;
            }
        }
        return list;
    }

    private AssistantMessageModel previousMessage(List<AssistantMessageModel> list, int index) {
        for (int i = index - 1; i >= 0; i--) {
            if (list.get(i).type != AssistantMessageModel.Type.DATE) {
                return list.get(i);
            }
        }
        return null;
    }

    private AssistantMessageModel createDateItem(long timestamp) {
        // With day resolution, the text is relative, such as today or yesterday.
        String text = DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
        AssistantMessageModel dateModel = new AssistantMessageModel(text, timestamp, AssistantMessageModel.Type.DATE);
        dateModel.canBeDismissed = false;
        return dateModel;
    }

    private boolean isSameDay(long first, long second) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTimeInMillis(first);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTimeInMillis(second);
        // Days are compared by year and day of year in the device's default time zone.
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
                && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR);
    }
}
