package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.events.ChannelSelectorDismissedEvent;
import com.weldatra.advodroid.events.SelectedChannelsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Dialog used for users to select channels from an alert dialog.
 */
@Instrumented
public class ChannelSelectionDialogFragment extends DialogFragment implements TraceFieldInterface {

    //~ Static Fields ----------------------------------------------------------------------------------------------------------------------

    // Log tag
    public static final String TAG = "ChannelSelectionDialogFragment";

    //~ Instance fields --------------------------------------------------------------------------------------------------------------------

    @Inject ChannelCacheManager mChannelManager;

    /**
     * Keyed by channel id, so checking a channel again replaces rather than duplicates it.
     */
    private Map<String, ContentChannel> mSelectedChannels = new HashMap<>();
    /**
     * mPreSelected and mChannelNames are filled in mChannels order; dialog item indexes depend on
     * the three staying aligned.
     */
    private List<Boolean> mPreSelected = new ArrayList<>();
    private List<String> mChannelNames = new ArrayList<>();
    private List<ContentChannel> mChannels;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection
        WeldaTraApplication.getInstance().component().inject(this);

        // Get bundle containing list of selected names
        Bundle bundle = getArguments();
        // getArguments is only set through createInstance, and this key must match the one written
        // there.
        ArrayList<String> selectedChannels = bundle.getStringArrayList("Channels");
        // Must run after injection because it reads mChannelManager.
        initializeDialogData(selectedChannels);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);

        // The Boolean list is unboxed to boolean[] for setMultiChoiceItems, in the same order as
        // the names.
        builder.setMultiChoiceItems(mChannelNames.toArray(new String[0]),
                ArrayUtils.toPrimitive(mPreSelected.toArray(new Boolean[mPreSelected.size()])),
                new DialogInterface.OnMultiChoiceClickListener() {
            /**
             * Triggered when a channel is checked or unchecked. Uses the data source to determine
             * which channel was affected and adds it to the selected channel repo if checked or
             * removes it if unchecked.
             *
             * @param dialog The intereacted with dialog box.
             * @param which  The index of the impacted channel.
             * @param isChecked Whether the impacted item is now selected or unselected.
             */
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // which indexes mChannels because the items were built in that order.
                ContentChannel selectedChannel = mChannels.get(which);
                if (isChecked) {
                    mSelectedChannels.put(selectedChannel.getId(), selectedChannel);
                } else {
                    if (mSelectedChannels.containsKey(selectedChannel.getId())) {
                        mSelectedChannels.remove(selectedChannel.getId());
                    }
                }
            }

        });
        // Cancelling with back or an outside touch posts no selection, only the dismissed event
        // from onDismiss.
        builder.setCancelable(true);
        builder.setTitle(R.string.select_channels_dialog);
        builder.setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            /**
             * Dismiss pop up on back.
             */
            public void onClick(DialogInterface dialog, int which) {
                ChannelSelectionDialogFragment.this.dismiss();
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            /**
             * On press of the confirm button, send an event that channels have been selected.
             */
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes after a button press, so a confirm is followed by the
                // dismissed event.
                ChannelSelectionDialogFragment.this.sendChannelsSelectedEvent();
            }

        });

        AlertDialog channelDialog = builder.create();
        channelDialog.setCanceledOnTouchOutside(true);
        return channelDialog;
    }

    /**
     * Load data into useable collections for use in dialog. The context of this will be used as
     * the name of each checkbox as well as the out of the data to be used as each representative
     * channel.
     *
     * @param selectedChannelNames List of channel names that need to be checked in the event the dialog has already been made.
     */
    private void initializeDialogData(ArrayList<String> selectedChannelNames) {
        mChannels = new ArrayList<>();
        mChannels.addAll(mChannelManager.getAllChannels());
        for (ContentChannel channel : mChannels) {
            // If the current value list contains the name of the channel, ensure it is selected in the dialog.
            mChannelNames.add(channel.getName());
            // Matched by name, so every channel sharing a selected name starts checked.
            if (selectedChannelNames.contains(channel.getName())) {
                mPreSelected.add(Boolean.valueOf(true));
                mSelectedChannels.put(channel.getId(), channel);
            } else {
                mPreSelected.add(Boolean.valueOf(false));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, whether confirmed, backed out or cancelled.
        EventBus.getDefault().post(new ChannelSelectorDismissedEvent());
    }

    /**
     * Create an instance of the channel selection dialog fragment.
     *
     * @param channelString List of string channel names to be pre selected.
     * @return An instance of the dialog to pass to an activity.
     */
    public static ChannelSelectionDialogFragment createInstance(ArrayList<String> channelString) {
        ChannelSelectionDialogFragment fragment = new ChannelSelectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("Channels", channelString);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fire event that shows values have been selected.
     */
    private void sendChannelsSelectedEvent() {
        EventBus.getDefault().post(new SelectedChannelsEvent(mSelectedChannels));
    }


    //~ NR Trace Methods ------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are reported to the monitor the same way an activity's would be.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
    }
}
