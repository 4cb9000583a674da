// Stand-in for sdk.insert.io.identification.ScreenIdentifier of the Insert.io SDK: identifies the shown screen of an
// activity (screen data, view properties and hierarchy from collectIdentification, a screenshot) and sends it.
package sdk.insert.io.identification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.responses.ScreenIdentificationData;

public abstract class ScreenIdentifier {

    private final WeakReference<Activity> mActivity;
    private final Listener mListener;
    private JSONObject mScreenInfo;
    private JSONArray mViewProperties;
    private JSONArray mHierarchy;

    protected ScreenIdentifier(Activity activity, Listener listener) {
        mActivity = new WeakReference<>(activity);
        mListener = listener;
    }

    /**
     * Identifies the activity's screen; call on the main thread.
     */
    public void identify() {
        Activity activity = mActivity.get();
        boolean sent = false;
        if (activity != null) {
            View root = activity.getWindow().getDecorView().getRootView();
            try {
                mScreenInfo = resolveScreenData(activity).toJSON();
                Pair<JSONArray, JSONArray> identification = collectIdentification(root);
                mViewProperties = identification.getLeft();
                mHierarchy = identification.getRight();
                sendIdentifiedEvent(screenshot(root));
                sent = true;
            } catch (JSONException e) {
                InsertLogger.e(e, e.getMessage());
            }
        }
        if (mListener != null) {
            mListener.onIdentificationDone(sent);
        }
    }

    private static Bitmap screenshot(View root) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    protected ScreenIdentificationData resolveScreenData(Activity activity) {
        return new ScreenIdentificationData(activity);
    }

    protected abstract Pair<JSONArray, JSONArray> collectIdentification(View view);

    protected abstract void sendIdentifiedEvent(Bitmap screenshot) throws JSONException;

    protected JSONObject getScreenInfo() {
        return mScreenInfo;
    }

    protected JSONArray getViewProperties() {
        return mViewProperties;
    }

    protected JSONArray getHierarchy() {
        return mHierarchy;
    }
}
