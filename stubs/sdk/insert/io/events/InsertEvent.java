// Stand-in for sdk.insert.io.events.InsertEvent of the Insert.io SDK: a configured trigger event (a screen or a view
// element of an activity) that inserts are bound to.
package sdk.insert.io.events;

import com.google.gson.annotations.SerializedName;

public final class InsertEvent {

    public static final String TYPE_VIEW_MANIPULATION = "viewManipulation";

    @SerializedName("id")
    private int mId;
    @SerializedName("type")
    private String mType;
    @SerializedName("activityName")
    private String mActivityName;
    @SerializedName("elementInfo")
    private IdentificationData mIdentificationData;

    public int getId() {
        return mId;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public IdentificationData getIdentificationData() {
        return mIdentificationData;
    }

    public boolean isViewManipulation() {
        return TYPE_VIEW_MANIPULATION.equals(mType);
    }
}
