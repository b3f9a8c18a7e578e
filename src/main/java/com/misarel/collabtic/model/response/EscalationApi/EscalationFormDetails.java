/*
 * Holds the title, updatedOn and deadlineDate strings that Gson copies from a JSON object, with a
 * getter and setter for each; dates stay as the raw text received and nothing here parses them.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalationFormDetails {
    /**
     * Like the other two fields, this stays null when the key is absent from the JSON.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("deadlineDate")
    @Expose
    private String deadlineDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }
}
