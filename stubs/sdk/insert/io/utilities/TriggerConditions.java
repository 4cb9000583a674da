// Stand-in for sdk.insert.io.utilities.TriggerConditions of the Insert.io SDK: evaluates text conditions.
package sdk.insert.io.utilities;

import java.util.regex.PatternSyntaxException;

import sdk.insert.io.events.ConditionData;

public final class TriggerConditions {

    private TriggerConditions() {
    }

    public static boolean isComparison(ConditionData condition) {
        return condition != null && condition.operator != null && condition.value != null;
    }

    public static boolean matchesCondition(ConditionData condition, String text) {
        if (!isComparison(condition) || text == null) {
            return false;
        }
        switch (condition.operator) {
            case "equals":
                return text.equals(condition.value);
            case "notEquals":
                return !text.equals(condition.value);
            case "contains":
                return text.contains(condition.value);
            case "startsWith":
                return text.startsWith(condition.value);
            case "endsWith":
                return text.endsWith(condition.value);
            case "matches":
                try {
                    return text.matches(condition.value);
                } catch (PatternSyntaxException e) {
                    return false;
                }
            default:
                return false;
        }
    }
}
