/*
 * Gson-mapped reference pairing a trigger id with an insert id; a JSON field that is absent leaves
 * its int at 0.
 */
package sdk.insert.io.payloads;

import com.google.gson.annotations.SerializedName;

public class TriggerRef {

    @SerializedName("triggerId")
    private int triggerId;

    @SerializedName("insertId")
    private int insertId;

    public int getTriggerId() {
        return triggerId;
    }

    public int getInsertId() {
        return insertId;
    }
}
