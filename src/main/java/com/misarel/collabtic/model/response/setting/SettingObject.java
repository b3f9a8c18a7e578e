/*
 * Holds one row of a user's notification settings as Gson reads it. Every field is a String:
 * snake_case keys such as user_id and created_on map to camelCase fields, while filterbymake,
 * threadwithfilter and techdatamailnotify keep their key spelling. No value is parsed or checked
 * here, so callers read flags and timestamps as raw text.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.SerializedName;

public class SettingObject {

    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores their text, so an id
     * sent as 42 reads back as "42".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    /**
     * Stored as raw text and left null when the key is missing, so comparisons should put the
     * literal first, as in "1".equals(getEveryNewThread()), to avoid a NullPointerException.
     */
    @SerializedName("every_new_thread")
    private String everyNewThread;

    /**
     * Key and field share the all-lowercase spelling, which is why the accessors are
     * getFilterbymake and setFilterbymake and not a camelCase variant.
     */
    @SerializedName("filterbymake")
    private String filterbymake;

    @SerializedName("threadwithfilter")
    private String threadwithfilter;

    @SerializedName("every_hardware_thread")
    private String everyHardwareThread;

    @SerializedName("every_network_thread")
    private String everyNetworkThread;

    @SerializedName("techdatamailnotify")
    private String techdatamailnotify;

    @SerializedName("status_flag")
    private String statusFlag;

    /**
     * Kept as unparsed text; no date format is enforced or converted here.
     */
    @SerializedName("created_on")
    private String createdOn;

    @SerializedName("updated_on")
    private String updatedOn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEveryNewThread() {
        return everyNewThread;
    }

    public void setEveryNewThread(String everyNewThread) {
        this.everyNewThread = everyNewThread;
    }

    public String getThreadwithfilter() {
        return threadwithfilter;
    }

    public void setThreadwithfilter(String threadwithfilter) {
        this.threadwithfilter = threadwithfilter;
    }

    public String getFilterbymake() {
        return filterbymake;
    }

    public void setFilterbymake(String filterbymake) {
        this.filterbymake = filterbymake;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getTechdatamailnotify() {
        return techdatamailnotify;
    }

    public void setTechdatamailnotify(String techdatamailnotify) {
        this.techdatamailnotify = techdatamailnotify;
    }

    public String getEveryHardwareThread() {
        return everyHardwareThread;
    }

    public void setEveryHardwareThread(String everyHardwareThread) {
        this.everyHardwareThread = everyHardwareThread;
    }

    public String getEveryNetworkThread() {
        return everyNetworkThread;
    }

    public void setEveryNetworkThread(String everyNetworkThread) {
        this.everyNetworkThread = everyNetworkThread;
    }

}
