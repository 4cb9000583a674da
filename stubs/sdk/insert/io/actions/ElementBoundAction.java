// Stand-in for sdk.insert.io.actions.ElementBoundAction of the Insert.io SDK: an insert anchored to a view element
// (property "elementId").
package sdk.insert.io.actions;

import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public abstract class ElementBoundAction extends InsertAction {

    private final String mId;

    public ElementBoundAction(JsonArray arg) {
        HashMap<String, Object> properties = new HashMap<>();
        extractProperties(arg, properties, new HashSet<>(Collections.singleton("elementId")));
        mId = (String) properties.get("elementId");
    }

    public String getId() {
        return mId;
    }
}
