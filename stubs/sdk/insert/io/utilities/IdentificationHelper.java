// Stand-in for sdk.insert.io.utilities.IdentificationHelper of the Insert.io SDK: view predicates
// ("<base64 url-safe text>|<text optional 1/0>|<view type>") and view identifiers.
package sdk.insert.io.utilities;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.Charset;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;

public final class IdentificationHelper {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private IdentificationHelper() {
    }

    public static String buildPredicate(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        boolean textOptional = view instanceof EditText || text.isEmpty();
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP)
                + "|" + (textOptional ? "1" : "0") + "|" + view.getClass().getSimpleName();
    }

    /**
     * @return the predicate when it carries a text (its first section), else null
     */
    public static String getPredicateText(String predicate) {
        return TextUtils.isEmpty(predicate) || predicate.startsWith("|") ? null : predicate;
    }

    public static boolean isTextOptional(String predicate) {
        String[] sections = predicate == null ? new String[0] : predicate.split("\\|", -1);
        return sections.length < 2 || "1".equals(sections[1]);
    }

    public static boolean predicatesMatch(IdentificationData model1, IdentificationData model2, boolean parentExists,
                                          ConditionData conditionData) {
        String[] sections1 = model1.getPredicate().split("\\|", -1);
        String[] sections2 = model2.getPredicate().split("\\|", -1);
        if (sections1.length < 3 || sections2.length < 3 || !sections1[2].equals(sections2[2])) {
            return false;
        }
        if (TriggerConditions.isComparison(conditionData)) {
            String text = new String(Base64.decode(sections2[0], Base64.URL_SAFE | Base64.NO_WRAP), UTF_8);
            return TriggerConditions.matchesCondition(conditionData, text);
        }
        return true;
    }

    /**
     * @return the view's id name, or its type and child-index path from the root
     */
    public static String getViewIdentifier(TextView view) {
        String idName = ViewInspector.getIdName(view);
        if (idName != null) {
            return idName;
        }
        StringBuilder path = new StringBuilder();
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            path.insert(0, "/" + ((ViewGroup) parent).indexOfChild(child));
            child = (View) parent;
            parent = parent.getParent();
        }
        return view.getClass().getSimpleName() + path;
    }
}
