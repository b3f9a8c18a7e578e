/*
 * Top level of the notification-settings payload: status and result strings, a data list of
 * per-workstream SettingsWsData, and three lists of SettingsWsMessages for announce, tooltip and
 * product. A list stays null when its key is absent but becomes an empty list for an empty JSON
 * array, so callers must handle both cases.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsWsResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("data")
    @Expose
    private List<SettingsWsData> data = null;
    @SerializedName("announce")
    @Expose
    private List<SettingsWsMessages> announce = null;
    /**
     * Gson binds by field and annotation, so the JSON key stays "tooltip" even though the
     * accessors are spelled getToolTip and setToolTip; renaming the accessors does not change the
     * wire format.
     */
    @SerializedName("tooltip")
    @Expose
    private List<SettingsWsMessages> tooltip = null;
    @SerializedName("product")
    @Expose
    private List<SettingsWsMessages> product = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<SettingsWsData> getData() {
        return data;
    }

    public void setData(List<SettingsWsData> data) {
        this.data = data;
    }

    public List<SettingsWsMessages> getAnnounce() {
        return announce;
    }

    public void setAnnounce(List<SettingsWsMessages> announce) {
        this.announce = announce;
    }

    public List<SettingsWsMessages> getToolTip() {
        return tooltip;
    }

    public void setToolTip(List<SettingsWsMessages> tooltip) {
        this.tooltip = tooltip;
    }

    public List<SettingsWsMessages> getProduct() {
        return product;
    }

    public void setProduct(List<SettingsWsMessages> product) {
        this.product = product;
    }

}
