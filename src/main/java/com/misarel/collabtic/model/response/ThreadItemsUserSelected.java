/*
 * Gson target for a selected make, with its name, an id and a date kept as a string; the id is a
 * boxed Integer, so a missing make_id leaves it null.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadItemsUserSelected {

    @SerializedName("make_name")
    @Expose
    private String makeName;
    @SerializedName("make_id")
    @Expose
    private Integer makeId;
    @SerializedName("date")
    @Expose
    private String date;

    public String getMakeName() {
        return makeName;
    }

    public String getDate() {
        return date;
    }
}
