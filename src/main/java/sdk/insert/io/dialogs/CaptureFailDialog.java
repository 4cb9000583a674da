/*
 * Shows a full-screen, title-less dialog with a background from colorTransparent. Its layout and
 * image view IDs come from the arguments set by newInstance, with defaults when no arguments
 * exist. A tap on the image's parent view dismisses it. The fragment is retained across
 * configuration changes, and onDestroyView clears the dismiss message so the dialog outlives view
 * teardown. onStart and onStop report to ApplicationStateMonitor.
 */
package sdk.insert.io.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import sdk.insert.io.R;

@Instrumented
public class CaptureFailDialog extends DialogFragment implements TraceFieldInterface {

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    _nr_trace = trace;
  }
  /**
   * Static, so it holds whichever dialog onCreateDialog built most recently, and the click
   * listener dismisses that one.
   */
  private static Dialog captureDialog;
  private static final int transparentColor = R.color.colorTransparent;

  /**
   * Both IDs go into the argument bundle under "layoutID" and "imageID", the keys onCreateDialog
   * reads back.
   */
  public static CaptureFailDialog newInstance(int layoutId, int imageId) {
    CaptureFailDialog fragment = new CaptureFailDialog();
    Bundle args = new Bundle();
    args.putInt("layoutID", layoutId);
    args.putInt("imageID", imageId);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    int layoutId = R.layout.capture_fail;
    int imageResId = R.id.imageViewFail;

    // Both defaults are replaced together; getInt returns 0 for an absent key, so a bundle missing
    // one key yields ID 0 for it.
    if (getArguments() != null) {
      layoutId = getArguments().getInt("layoutID");
      imageResId = getArguments().getInt("imageID");
    }

    setRetainInstance(true);
    setCancelable(true);
    captureDialog = new Dialog(getActivity());
    captureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    captureDialog.setContentView(layoutId);

    // The chosen layout must contain this ID, because the view's parent is cast and used as the
    // tap target below.
    ImageView captureFail = (ImageView) captureDialog.findViewById(imageResId);


    ((View)captureFail.getParent()).setOnClickListener
        (new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        captureDialog.dismiss();
      }
    });

    Window dialogWindow = captureDialog.getWindow();
    // MATCH_PARENT in both directions makes the window cover the screen, so the colored background
    // spans all of it.
    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    Resources res = getResources();
    dialogWindow.setBackgroundDrawable(new ColorDrawable(res.getColor(transparentColor)));

    return captureDialog;
  }

  @Override
  public void onDestroyView() {
    // Keep the retained dialog from being dismissed along with the view
    if ((getDialog() != null) && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with onStop so the monitor sees this dialog's visibility as an activity start and
    // stop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
