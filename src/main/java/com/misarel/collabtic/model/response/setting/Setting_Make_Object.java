/*
 * Pairs a filterparams string with a settings_filter list of strings, and Gson sets each one by
 * its key.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Setting_Make_Object {

    @SerializedName("filterparams")
    private String filterparams;

    /**
     * Left null, not empty, when the key is missing, so check for null before iterating.
     */
    @SerializedName("settings_filter")
    private List<String> settingsFilter = null;

    public String getFilterparams() {
        return filterparams;
    }

    public void setFilterparams(String filterparams) {
        this.filterparams = filterparams;
    }

    public List<String> getSettingsFilter() {
        return settingsFilter;
    }

    public void setSettingsFilter(List<String> settingsFilter) {
        this.settingsFilter = settingsFilter;
    }
}
