/*
 * Shows a full-screen, title-less dialog holding an indeterminate progress bar drawn with proganim
 * over a translucent white background. The dialog lives in a static field that getPairingDialog
 * exposes, so callers can reach it after onCreateDialog has run. The fragment is retained across
 * configuration changes, and its dismiss message is cleared in onDestroyView so the dialog is
 * kept. onStart and onStop report to ApplicationStateMonitor.
 */
package sdk.insert.io.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import sdk.insert.io.R;

@Instrumented
public class PairingProgressDialog extends DialogFragment implements TraceFieldInterface {

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    _nr_trace = trace;
  }
  private static Dialog pairingDialog;

  /**
   * Returns null until some instance's onCreateDialog has run. After that it returns the latest
   * dialog built.
   */
  public Dialog getPairingDialog() {
    return pairingDialog;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    setRetainInstance(true);
    setCancelable(true);
    pairingDialog = new Dialog(getActivity());
    pairingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    pairingDialog.setContentView(R.layout.activity_pairing_mode);

    ProgressBar progressBar = (ProgressBar) pairingDialog.findViewById(R.id.progress_bar);
    // Indeterminate mode animates without a progress value, so nothing has to update the bar.
    progressBar.setIndeterminate(true);
    progressBar.setIndeterminateDrawable(getActivity().getResources()
        .getDrawable(R.drawable.proganim));

    Window dialogWindow = pairingDialog.getWindow();
    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // ARGB color: alpha 0xCC is 204 of 255, about 80% opaque white.
    dialogWindow.setBackgroundDrawable(new ColorDrawable(0xCCFFFFFF));

    return pairingDialog;
  }

  @Override
  public void onDestroyView() {
    // Keep the retained dialog from being dismissed along with the view
    if ((getDialog() != null) && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  @Override public void onStart() {
    super.onStart();
    // Paired with onStop so the monitor counts this dialog's visibility like an activity start and
    // stop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
