/*
 * A trouble code with its description and a click flag, built by the constructor and read through
 * getters only; Gson serializes all three fields under the names shown.
 */
package com.misarel.collabtic.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trouble_code {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A primitive boolean, so it reads false when absent from parsed JSON.
     */
    @SerializedName("isItemClicked")
    @Expose
    private boolean isItemClicked;

    public Trouble_code(String code, String description, boolean isItemClicked) {
        this.code = code;
        this.description = description;
        this.isItemClicked = isItemClicked;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public boolean isItemClicked() {
        return isItemClicked;
    }
}
