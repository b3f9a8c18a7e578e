/*
 * Holds a reminder title and its creation time under the keys title and createdOn, as Gson reads
 * them; setters allow edits, and createdOn stays a raw string that is never parsed into a date.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemindersData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
