/*
 * Holds one model within a folder entry: its name, model_count and the Folderslist leaves beneath
 * it, all set by Gson from the annotated keys.
 */
package com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tech_Data_Model {
@SerializedName("model_count")
private Integer model_count;
    @SerializedName("model")
    private String model;
    /**
     * Stays null when "folderslist" is absent, so iterating it needs a null check. model_count, an
     * Integer, is likewise null when missing.
     */
    @SerializedName("folderslist")
    private List<Folderslist> folderslist = null;
    public Integer getModel_count() {
        return model_count;
    }

    public void setModel_count(Integer model_count) {
        this.model_count = model_count;
    }
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<Folderslist> getFolderslist() {
        return folderslist;
    }

    public void setFolderslist(List<Folderslist> folderslist) {
        this.folderslist = folderslist;
    }

}
