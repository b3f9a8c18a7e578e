/*
 * Holds one folder entry under a make: its thread_type, typename and typename_count, plus the
 * Tech_Data_Model entries beneath it, each holding Folderslist leaves.
 */
package com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Folderdatum {

    @SerializedName("thread_type")
    private String threadType;
    @SerializedName("typename")
    private String typename;
    /**
     * An Integer, not an int, so a missing or null typename_count stays null, and unboxing it into
     * an int then throws NullPointerException.
     */
    @SerializedName("typename_count")
    private Integer typename_count;
    /**
     * Stays null when the response has no "model" key, so iterating it needs a null check.
     */
    @SerializedName("model")
    private List<Tech_Data_Model> model = null;

    public Integer getTypename_count() {
        return typename_count;
    }

    public void setTypename_count(Integer typename_count) {
        this.typename_count = typename_count;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public List<Tech_Data_Model> getModel() {
        return model;
    }

    public void setModel(List<Tech_Data_Model> model) {
        this.model = model;
    }

}
