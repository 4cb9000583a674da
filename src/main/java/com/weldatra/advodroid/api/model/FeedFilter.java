/*
 * Describes one feed filter: a label, a pagination mode, query parameters, and an unviewed counter
 * with the endpoint and method for resetting it. It extends BaseObservable so data-bound views
 * refresh when resetCounter zeroes the count, and implements Parcelable so it can travel between
 * Android components.
 */
package com.weldatra.advodroid.api.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import com.weldatra.advodroid.BR;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FeedFilter extends BaseObservable implements Parcelable {

    /**
     * Parcelable requires this static CREATOR; it rebuilds filters through the protected Parcel
     * constructor.
     */
    public static final Creator<FeedFilter> CREATOR = new Creator<FeedFilter>() {
        @Override
        public FeedFilter createFromParcel(Parcel in) {
            return new FeedFilter(in);
        }

        @Override
        public FeedFilter[] newArray(int size) {
            return new FeedFilter[size];
        }
    };

    private static final String PARAM_PAGINATION = "older_than_id";
    private static final String KEY_FILTER_TYPE = "filter_type";
    public final String label;
    public final String pagination;
    public final HashMap<String, String> params;

    @SerializedName("unviewed_count")
    public int unviewedCount;
    @SerializedName("reset_count_endpoint")
    public final String resetCountEndpoint;
    @SerializedName("reset_count_method")
    public final String resetCountMethod;

    public FeedFilter(String label, String pagination, int unviewedCount, String resetCountEndpoint, String resetCountMethod, HashMap<String, String> params) {
        this.label = label;
        this.pagination = pagination;
        this.params = params;
        this.unviewedCount = unviewedCount;
        this.resetCountEndpoint = resetCountEndpoint;
        this.resetCountMethod = resetCountMethod;

    }

    /**
     * Null when params is null or lacks filter_type; otherwise the mapped value, which may itself
     * be null.
     */
    public String getType() {
        return params != null && params.containsKey(KEY_FILTER_TYPE) ? params.get(KEY_FILTER_TYPE) : null;
    }

    /**
     * True only for pagination equal to older_than_id; StringUtils.equals is null-safe, so a null
     * pagination gives false.
     */
    public boolean isPaginationSupported() {
        return StringUtils.equals(PARAM_PAGINATION, pagination);
    }

    /**
     * Zeroes the count, then notifies observers of unviewedCount so bound views update.
     */
    public void resetCounter() {
        unviewedCount = 0;
        // 145 is the data binding id of unviewedCount
        notifyPropertyChanged(BR.unviewedCount);
    }

    /**
     * Equality uses label, pagination and params only; unviewedCount and the reset fields are
     * ignored, so two filters differing only in count are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FeedFilter)) return false;

        FeedFilter that = (FeedFilter) o;
        return StringUtils.equals(label, that.label)
                && StringUtils.equals(pagination, that.pagination)
                && Objects.equals(params, that.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, pagination, params);
    }

    //PARCEL API
    protected FeedFilter(Parcel in) {
        // Reads must follow writeToParcel's order exactly; unviewedCount is not in the parcel, so
        // an unparceled filter starts at 0.
        label = in.readString();
        pagination = in.readString();
        params = (HashMap<String, String>) in.readSerializable();
        resetCountEndpoint = in.readString();
        resetCountMethod = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(pagination);
        dest.writeSerializable(params);
        dest.writeString(resetCountEndpoint);
        dest.writeString(resetCountMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
