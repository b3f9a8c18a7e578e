/*
 * Language list reply with a status, a "result" string, a total count and the LanguageItem
 * entries. All four are readable through getters, and each is null when its key is missing.
 */
package com.misarel.collabtic.model.response.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LanguageInfoResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("items")
    @Expose
    private List<LanguageItem> items;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public Integer getTotal() {
        return total;
    }

    public List<LanguageItem> getItems() {
        return items;
    }
}
