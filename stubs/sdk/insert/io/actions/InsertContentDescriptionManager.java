// Stand-in for sdk.insert.io.actions.InsertContentDescriptionManager of the Insert.io SDK: keeps the content
// description of watched text views in step with their text; an insert pending on a view is marked by four
// trailing spaces (read by TextManipulationWatcher). Views that carry the app's own description are left alone.
package sdk.insert.io.actions;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class InsertContentDescriptionManager {

    private static final String PENDING_MARK = "    ";
    private static final InsertContentDescriptionManager sInstance = new InsertContentDescriptionManager();

    private final Map<View, Boolean> mManagedViews = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    public static InsertContentDescriptionManager getInstance() {
        return sInstance;
    }

    public void setContentDescription(View view, String text, String pendingInsertId) {
        if (!TextUtils.isEmpty(view.getContentDescription()) && !mManagedViews.containsKey(view)) {
            return;
        }
        mManagedViews.put(view, Boolean.TRUE);
        view.setContentDescription(pendingInsertId == null ? text : text + PENDING_MARK);
    }
}
