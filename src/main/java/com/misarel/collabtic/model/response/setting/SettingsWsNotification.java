/*
 * Gson-mapped notification setting with a title, a keyWord and an Integer status. Only status has
 * a setter, so it is the one field callers can change after parsing.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsWsNotification {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("keyWord")
    @Expose
    private String keyWord;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getTitle() {
        return title;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Takes a boxed Integer, so null can be stored here and is later returned by getStatus.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
