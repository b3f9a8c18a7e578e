/*
 * Holds upgrade settings that Gson reads from a JSON object, mapping snake_case keys such as
 * ios_build_number onto camelCase fields; each getter and setter reads or writes one field with no
 * checks or conversion.
 */
package com.misarel.collabtic.model.response.Upgrade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Settings {
    /**
     * Build numbers are kept as strings; nothing here parses or compares them.
     */
    @SerializedName("ios_build_number")
    private String iosBuildNumber;
    @SerializedName("android_build_number")
    private String androidBuildNumber;
    /**
     * The notes lists start null and stay null when their key is absent, because Gson runs the
     * implicit no-arg constructor and assigns only the keys it finds; each getter returns the
     * stored list itself.
     */
    @SerializedName("ios_notes")
    private List<String> iosNotes = null;
    @SerializedName("android_notes")
    private List<String> androidNotes = null;
    @SerializedName("api_url")
    private String apiUrl;

    public String getIosBuildNumber() {
        return iosBuildNumber;
    }

    public void setIosBuildNumber(String iosBuildNumber) {
        this.iosBuildNumber = iosBuildNumber;
    }

    public String getAndroidBuildNumber() {
        return androidBuildNumber;
    }

    public void setAndroidBuildNumber(String androidBuildNumber) {
        this.androidBuildNumber = androidBuildNumber;
    }

    public List<String> getIosNotes() {
        return iosNotes;
    }

    public void setIosNotes(List<String> iosNotes) {
        this.iosNotes = iosNotes;
    }

    public List<String> getAndroidNotes() {
        return androidNotes;
    }

    public void setAndroidNotes(List<String> androidNotes) {
        this.androidNotes = androidNotes;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

}
