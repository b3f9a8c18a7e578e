/*
 * Holds one make and its count read by Gson from make and make_count, plus an unannotated clicked
 * flag.
 */
package com.misarel.collabtic.model.response.TechDataFolder.TechDataMode;

import com.google.gson.annotations.SerializedName;

public class TechDataMake {
    @SerializedName("make_count")
    private int makeCount;
    @SerializedName("make")
    private String make;

    /**
     * Package-private and not transient, so Gson maps it under "isItemClicked". The explicit false
     * matches the default.
     */
    boolean isItemClicked=false;

    public boolean isItemClicked() {
        return isItemClicked;
    }

    public void setItemClicked(boolean itemClicked) {
        isItemClicked = itemClicked;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public int getMakeCount() {
        return makeCount;
    }

    public void setMakeCount(int makeCount) {
        this.makeCount = makeCount;
    }
}
