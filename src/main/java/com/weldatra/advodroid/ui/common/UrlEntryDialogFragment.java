/*
 * Shows a non-cancelable dialog where the user enters a link, optionally prefilled from the
 * arguments set by createInstance. The confirm button and the keyboard's Done action both call
 * onConfirmClick, which trims the text and rejects blank input. It then checks the text against
 * Android's WEB_URL pattern. A valid link hides the keyboard, dismisses the dialog and posts a
 * SubmitContentAddLinkEvent on the default EventBus; an invalid one leaves the dialog open with an
 * error on the field. Confirm, cancel and invalid-link taps are each tracked through
 * BehaviorAnalytics, and onStart/onStop report to ApplicationStateMonitor.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.UrlEntryDataBinding;
import com.weldatra.advodroid.events.SubmitContentAddLinkEvent;
import com.weldatra.advodroid.util.UIUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@Instrumented
public class UrlEntryDialogFragment extends DialogFragment implements TraceFieldInterface {
    public static final String TAG = UrlEntryDialogFragment.class.getSimpleName();

    private static final String ARG_URL_TO_DISPLAY = "url_to_display";
    /**
     * Created in onCreateDialog and read by the lifecycle callbacks, the handlers and
     * onConfirmClick.
     */
    private UrlEntryDataBinding mViewBinder;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // The parent is null because the root view is handed to the builder through setView rather
        // than attached here.
        mViewBinder = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.fragment_dialog_url_entry, null, false);

        if (getArguments() != null) {
            // Bundle.getString returns the "" default when the key is missing or holds null, so
            // createInstance(null) shows an empty field.
            mViewBinder.urlEntry.setText(getArguments().getString(ARG_URL_TO_DISPLAY, ""));
        }

        bindHandlers();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setCancelable(false);
        builder.setTitle(R.string.add_a_link);
        builder.setView(mViewBinder.getRoot());
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                trackAddLinkCancelTapMetric();

                // The keyboard is hidden before dismiss(), while the entry field is still on
                // screen.
                UIUtil.hideKeyboard(mViewBinder.urlEntry);
                dismiss();
            }

        });

        // empty listener; the real handler is set in onStart so the dialog stays open on invalid input
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
        );

        AlertDialog dialog = builder.create();
        // Touching outside the dialog does not close it, so the buttons are the intended exits.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();

        // super.onStart() has just shown the dialog, so getButton can now return the positive
        // button; before that point there is no button to attach to.
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    onConfirmClick(dialog);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewBinder != null) {
            UIUtil.showKeyboard(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause, so it does not stay up over whatever screen comes
        // next.
        UIUtil.hideKeyboard(mViewBinder.urlEntry);
    }

    /**
     * Shared by the confirm button and the IME Done action; for example "   " trims to "", counts
     * as blank and shows the missing_link error without tracking an error metric.
     */
    private void onConfirmClick(AlertDialog dialog) {

        trackAddLinkConfirmTapMetric();

        String url = StringUtils.trim(mViewBinder.urlEntry.getText().toString());

        // if the url is blank show an error
        if (StringUtils.isBlank(url)) {
            mViewBinder.urlEntry.setError(getResources().getString(R.string.missing_link));

        } else {

            // valid url, dismiss the dialog and post the url
            if (validateUrl(url)) {
                // The dialog can be null on the IME path, because getDialog() is used there; the
                // event is still posted in that case.
                if (dialog != null) {
                    UIUtil.hideKeyboard(mViewBinder.urlEntry);
                    dialog.dismiss();
                }

                EventBus.getDefault().post(new SubmitContentAddLinkEvent(url));
            }

            // invalid url, show error
            else {
                // The error metric is recorded only for non-blank text that fails validation, not
                // for blank input.
                trackAddLinkErrorMetric();
                mViewBinder.urlEntry.setError(getResources().getString(R.string.invalid_link));
            }
        }
    }

    /**
     * The URL travels in the arguments Bundle, so it is restored if the system recreates the
     * fragment.
     */
    public static UrlEntryDialogFragment createInstance(String url) {
        UrlEntryDialogFragment fragment = new UrlEntryDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL_TO_DISPLAY, url);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean validateUrl(String url) {

        Pattern pattern = Patterns.WEB_URL;
        Matcher matcher = pattern.matcher(url);
        // matches() requires the whole trimmed string to fit WEB_URL, so text such as "see
        // example.com" is rejected rather than partly accepted.
        return matcher.matches();
    }

    private void bindHandlers() {
        mViewBinder.clearUrlEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinder.urlEntry.setText("");
            }
        });

        mViewBinder.urlEntry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only Done is consumed; any other action returns false and keeps its default
                // behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onConfirmClick((AlertDialog) getDialog());
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Builds a new BehaviorAnalytics for each tap and sends one event name; the cancel and error
     * trackers below work the same way.
     */
    private void trackAddLinkConfirmTapMetric() {
        BehaviorAnalytics.Builder feedAnalyticsBuilder = BehaviorAnalytics.builder();
        feedAnalyticsBuilder.build()
                .track("ADV:Submit:AddLink:Confirm:tap");
    }

    private void trackAddLinkCancelTapMetric() {
        BehaviorAnalytics.Builder feedAnalyticsBuilder = BehaviorAnalytics.builder();
        feedAnalyticsBuilder.build()
                .track("ADV:Submit:AddLink:Cancel:tap");
    }

    private void trackAddLinkErrorMetric() {
        BehaviorAnalytics.Builder feedAnalyticsBuilder = BehaviorAnalytics.builder();
        feedAnalyticsBuilder.build()
                .track("ADV:Submit:AddLink:error");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the activityStarted call at the start of onStart.
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Left empty: TraceFieldInterface requires this method, and the fragment keeps no trace.
     */
    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
    }
}
