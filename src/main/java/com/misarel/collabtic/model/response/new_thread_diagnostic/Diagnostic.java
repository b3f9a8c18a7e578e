/*
 * Holds one diagnostic entry read from JSON by Gson, pairing a trouble code with its description,
 * plus a click flag that no JSON key annotation names.
 */
package com.misarel.collabtic.model.response.new_thread_diagnostic;

import com.google.gson.annotations.SerializedName;

public class Diagnostic {


    @SerializedName("description")
    private String description;

    /**
     * Gson matches this field under its own field name. When that key is absent it stays false,
     * because Gson runs the implicit no-arg constructor and its initializer.
     */
    private boolean isItemClicked=false;

    @SerializedName("trouble_code")
    private String troubleCode;

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isItemClicked() {
        return isItemClicked;
    }

    public void setItemClicked(boolean itemClicked) {
        isItemClicked = itemClicked;
    }
}
