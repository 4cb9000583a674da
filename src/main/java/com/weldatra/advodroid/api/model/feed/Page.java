/*
 * Gson-mapped pagination metadata: page size, page number, total page count read from the JSON key
 * "total", and total record count read from "total_records". Fields missing from the JSON keep
 * Java's default of 0.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class Page {
    @SerializedName("size")
    private int size;
    @SerializedName("number")
    private int number;
    @SerializedName("total")
    private int totalpages;
    @SerializedName("total_records")
    private int totalItemCount;

    public int getSize() {
        return size;
    }

    /**
     * Both this setter and setNumber take an Integer and unbox it into an int field, so passing
     * null throws a NullPointerException.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }
}
