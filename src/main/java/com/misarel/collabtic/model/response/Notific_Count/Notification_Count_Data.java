/*
 * Gson model for a count response carrying a total count, a push-sound setting and two version
 * strings; its accessors read and write the fields with no checks.
 */
package com.misarel.collabtic.model.response.Notific_Count;

import com.google.gson.annotations.SerializedName;

public class Notification_Count_Data {

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("push_sound")
    private String pushSound;

    public String getPushSound() {
        return pushSound;
    }

    public void setPushSound(String pushSound) {
        this.pushSound = pushSound;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
    /**
     * The version values are Strings, so a numeric JSON value such as 12 arrives as the text "12"
     * and must be parsed before any comparison.
     */
    @SerializedName("androidVersion")
    private String androidVersion;
    @SerializedName("versionCode")
    private String versionCode;
}
