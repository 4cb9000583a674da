/*
 * Gson-mapped payload naming an insert by id, the element it targets, its group and an action
 * string; the fields are filled by deserialization and exposed only through getters.
 */
package sdk.insert.io.payloads;

import com.google.gson.annotations.SerializedName;

import sdk.insert.io.actions.configurations.InsertGroup;

public class InsertPayload {

    @SerializedName("insertId")
    private int insertId;

    @SerializedName("elementId")
    private String elementId;

    @SerializedName("group")
    private InsertGroup group;

    @SerializedName("action")
    private String action;

    public int getInsertId() {
        return insertId;
    }

    public String getElementId() {
        return elementId;
    }

    public InsertGroup getGroup() {
        return group;
    }

    public String getAction() {
        return action;
    }
}
