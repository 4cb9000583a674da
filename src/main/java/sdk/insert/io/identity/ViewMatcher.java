/*
 * Builds an IdentificationData fingerprint of a view and scores how closely two such fingerprints
 * match. captureIdentification records the view's predicate, the text of its TextViews (gathered
 * by the shared textCollector visitor), its id name, the id names of its ancestors, its child
 * count, its list and drawer flags and its class name. matchScore diffs two fingerprints, returns
 * no match on a predicate mismatch or a differing identity field, and deducts points for text and
 * child-count differences. Both methods lock on the class, so two captures never fill
 * textCollector's result at the same time.
 */
package sdk.insert.io.identity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.Diff;
import org.apache.commons.lang3.builder.DiffResult;
import org.apache.commons.lang3.tuple.Pair;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;
import sdk.insert.io.utilities.IdentificationHelper;
import sdk.insert.io.utilities.IdentificationUtils;
import sdk.insert.io.utilities.MiscUtils;
import sdk.insert.io.utilities.TriggerConditions;
import sdk.insert.io.utilities.ViewInspector;

public final class ViewMatcher {

    // Collects the text of every TextView found while traversing a view hierarchy into "result".
    private static IdentificationUtils.ViewVisitor textCollector = new IdentificationUtils.ViewVisitor() {

        private final String resourceKey = "STRING_RESOURCES";

        @Override
        public boolean visit(View view, Bundle bundle) {
            if (view == null) {
                return false;
            }

            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();

                // A TextView with empty text adds nothing to the result.
                if (TextUtils.isEmpty(text)) {
                    return false;
                }

                text = MiscUtils.truncate(text).toString();
                // The list is read, extended and stored back, because it may be absent before the
                // first text is added.
                ArrayList<String> strings = getResult().getStringArrayList("result");
                if (strings == null) {
                    strings = new ArrayList<>();
                }
                strings.add(text);
                getResult().putStringArrayList("result", strings);
            }

            return false;
        }
    };

    /**
     * Returns a pair of a match flag and a score that starts at 100 and is lowered by each
     * penalized difference; model2's predicate supplies the text that a comparison condition is
     * tested against.
     */
    public static synchronized Pair<Boolean, Integer> matchScore(IdentificationData model1, IdentificationData model2, boolean parentExists, ConditionData conditionData) {
        int score = 100;
        boolean match = true;

        // Stays true unless a text mismatch was penalized.
        boolean textFallback = true;

        DiffResult diffResult = model1.diff(model2);
        // Comparison conditions skip this shortcut, so the predicate and the condition text are
        // still checked even when the two models are equal.
        if (diffResult.getNumberOfDiffs() == 0 && !TriggerConditions.isComparison(conditionData)) {
            return Pair.of(Boolean.TRUE, score);
        }

        // The predicate check runs only when both models have a predicate, and a mismatch ends
        // scoring with false and 0.
        if (model1.getPredicate() != null && model2.getPredicate() != null) {
            boolean predicateMatch = IdentificationHelper.predicatesMatch(model1, model2, parentExists, conditionData);
            if (!predicateMatch) {
                return Pair.of(false, 0);
            }
        }

        for (Diff d : diffResult.getDiffs()) {
            String fieldName = d.getFieldName();
            // A differing id, parentId or type ends the loop at once with score 0; idOfParents
            // counts only when parentExists is false.
            if ("parentId".equals(fieldName) ||
                    ("idOfParents".equals(fieldName) && !parentExists) ||
                    "id".equals(fieldName) ||
                    "type".equals(fieldName)) {
                score = 0;
                match = false;
                break;
            }

            if ("textStrings".equals(fieldName)) {
                boolean textPass = false;
                String predicateText = IdentificationHelper.getPredicateText(model2.getPredicate());
                if (!TextUtils.isEmpty(predicateText)) {
                    // The first pipe-separated segment of model2's predicate text is decoded as
                    // URL-safe Base64 without line wrapping, and the text passes only under a
                    // comparison condition that this decoded text satisfies.
                    String strings[] = predicateText.split("\\|");
                    String text = new String(Base64.decode(strings[0], Base64.URL_SAFE | Base64.NO_WRAP));
                    if (TriggerConditions.isComparison(conditionData) && TriggerConditions.matchesCondition(conditionData, text)) {
                        textPass = true;
                    }
                }

                // The 40 points are taken when model1's predicate does not mark text as optional
                // and the text did not pass, or when both views are inside a drawer, whatever
                // textPass is.
                if ((!IdentificationHelper.isTextOptional(model1.getPredicate()) && !textPass) || (model1.isInsideDrawer() && model2.isInsideDrawer())) {
                    score -= 40;
                    textFallback = false;
                }

            } else if ("childCount".equals(fieldName)) {
                score -= 5;
            }
        }

        // Below 80 only matches when the text did not fail and the score is still at least 70.
        if (score < 80 && (textFallback == false || score < 70)) {
            match = false;
        }
        return Pair.of(match, score);
    }

    /**
     * A null view yields an empty model with no fields set.
     */
    public static synchronized IdentificationData captureIdentification(View view) {

        IdentificationData model = new IdentificationData();

        if (view == null) {
            return model;
        }

        model.setPredicate(view);

        // textCollector is one static instance reused by every capture, so it is reset before each
        // traversal.
        textCollector.reset();
        IdentificationUtils.visitViews(view, textCollector, new Class[0]);
        ArrayList<String> textList = textCollector.getResult().getStringArrayList("result");
        model.setTextStrings(textList);
        
        // An id name is looked up only when the view has an id.
        if (view.getId() != View.NO_ID) {
            String id = ViewInspector.getIdName(view);
            if (id != null) {
                model.setId(id);
            }
        }

        ArrayList<String> ids = new ArrayList<>();

        ViewParent viewParent = view.getParent();
        // Walks every ancestor up to the root, nearest first; parents that are not Views are
        // skipped but their own parents are still followed, and ancestors with no id name are left
        // out.
        while (viewParent != null) {
            if (viewParent instanceof View) {
                View parent = (View) viewParent;
                String idName = ViewInspector.getIdName(parent);
                if (idName != null) {
                    ids.add(idName);
                }
            }
            
            viewParent = viewParent.getParent();
        }
        
        model.setIdOfParents(ids);
        
        if (view instanceof ViewGroup) {
            model.setChildCount(((ViewGroup) view).getChildCount());
        }
        
        if (ViewInspector.isInsideList(view)) {
            model.setInsideList(true);
        }

        // isInsideDrawer takes no argument, so this flag does not come from the view passed in.
        if(ViewInspector.isInsideDrawer()){
            model.setInsideDrawer(true);
        }
        
        if (ViewInspector.isList(view)) {
            model.setIsList(true);
        }
        
        // The simple class name is stored as the type, and matchScore rejects any difference in
        // it.
        model.setType(view.getClass().getSimpleName());
        
        return model;
    }
}
