/*
 * Script-facing view bridges: a base interface giving a type name and a bridge accessor, plus form
 * (JSON answers) and pager (page number) variants, with a helper that maps a bridge to a label.
 */
package sdk.insert.io.views.custom;

import org.json.JSONObject;

public interface ViewBaseScriptBridge {
    public String getType();

    public ViewBaseScriptBridge getViewScriptBridge();

    class ViewBaseScriptBridgeUtils {
        /**
         * Form is checked before Pager, so an object implementing both is labelled "Form". Null or
         * any other type gives "UNKNOWN".
         */
        public static String getType(ViewBaseScriptBridge scriptBridge) {
            if (scriptBridge instanceof FormScriptBridge) {
                return "Form";
            } else if (scriptBridge instanceof PagerScriptBridge) {
                return "Pager";
            } else {
                return "UNKNOWN";
            }
        }
    }

    public static interface FormScriptBridge extends ViewBaseScriptBridge {
        public JSONObject getAnswers();
    }

    public  static interface PagerScriptBridge extends ViewBaseScriptBridge {
        public Integer getPageNumber();
    }
}
