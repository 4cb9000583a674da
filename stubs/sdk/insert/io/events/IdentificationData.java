// Stand-in for sdk.insert.io.events.IdentificationData of the Insert.io SDK: what identifies a view element (id, ids
// of its parents, type, texts, child count, list/drawer placement, and a predicate built by IdentificationHelper).
package sdk.insert.io.events;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.DiffBuilder;
import org.apache.commons.lang3.builder.DiffResult;
import org.apache.commons.lang3.builder.Diffable;
import org.apache.commons.lang3.builder.ToStringStyle;

import sdk.insert.io.Insert;
import sdk.insert.io.utilities.IdentificationHelper;

public final class IdentificationData implements Diffable<IdentificationData> {

    @SerializedName("id")
    private String mId;
    @SerializedName("idOfParents")
    private ArrayList<String> mIdOfParents;
    @SerializedName("type")
    private String mType;
    @SerializedName("textStrings")
    private ArrayList<String> mTextStrings;
    @SerializedName("childCount")
    private int mChildCount;
    @SerializedName("insideList")
    private boolean mInsideList;
    @SerializedName("insideDrawer")
    private boolean mInsideDrawer;
    @SerializedName("isList")
    private boolean mIsList;
    @SerializedName("predicate")
    private String mPredicate;

    public static IdentificationData copyIdentificationData(IdentificationData data) {
        return data == null ? null : Insert.GSON.fromJson(Insert.GSON.toJson(data), IdentificationData.class);
    }

    @Override
    public DiffResult diff(IdentificationData other) {
        return new DiffBuilder(this, other, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", mId, other.mId)
                .append("idOfParents", mIdOfParents, other.mIdOfParents)
                .append("type", mType, other.mType)
                .append("textStrings", mTextStrings, other.mTextStrings)
                .append("childCount", mChildCount, other.mChildCount)
                .append("insideList", mInsideList, other.mInsideList)
                .append("insideDrawer", mInsideDrawer, other.mInsideDrawer)
                .append("isList", mIsList, other.mIsList)
                .build();
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIdOfParents(ArrayList<String> idOfParents) {
        mIdOfParents = idOfParents;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setTextStrings(ArrayList<String> textStrings) {
        mTextStrings = textStrings;
    }

    public ArrayList<String> getTextStrings() {
        return mTextStrings;
    }

    public void setChildCount(int childCount) {
        mChildCount = childCount;
    }

    public void setInsideList(boolean insideList) {
        mInsideList = insideList;
    }

    public void setInsideDrawer(boolean insideDrawer) {
        mInsideDrawer = insideDrawer;
    }

    public boolean isInsideDrawer() {
        return mInsideDrawer;
    }

    public void setIsList(boolean isList) {
        mIsList = isList;
    }

    public void setPredicate(View view) {
        mPredicate = IdentificationHelper.buildPredicate(view);
    }

    public String getPredicate() {
        return mPredicate;
    }

    @Override
    public String toString() {
        return Insert.GSON.toJson(this);
    }
}
