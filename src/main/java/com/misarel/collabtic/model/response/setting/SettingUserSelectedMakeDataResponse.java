/*
 * Wraps a getstatus list of strings and a total_data count held as text. Because the field is
 * named getstatus, its getter is getGetstatus, and callers must parse totalData themselves, which
 * fails on null.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingUserSelectedMakeDataResponse {

    @SerializedName("getstatus")
    private List<String> getstatus = null;
    @SerializedName("total_data")
    private String totalData;

    public List<String> getGetstatus() {
        return getstatus;
    }

    public void setGetstatus(List<String> getstatus) {
        this.getstatus = getstatus;
    }

    public String getTotalData() {
        return totalData;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

}
