/*
 * Sits at the top of the folder tree Gson builds. One make carries its total_count_make and a
 * folderdata list; each Folderdatum holds Tech_Data_Model entries, which hold Folderslist leaves.
 * Accessors only pass values through.
 */
package com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tech_Data_Datum {
    /**
     * The key is "fromGoogledrive" with a lowercase d, matched case-sensitively. The Integer is
     * null when the key is absent, and its value is not interpreted here.
     */
    @SerializedName("fromGoogledrive")
    private Integer fromGoogleDrive;
    public Integer getTotal_count_make() {
        return total_count_make;
    }

    public void setTotal_count_make(Integer total_count_make) {
        this.total_count_make = total_count_make;
    }

    @SerializedName("total_count_make")
    private Integer total_count_make;
    @SerializedName("make")
    private String make;
    /**
     * Stays null when "folderdata" is missing, so walking the tree needs a null check at this
     * level.
     */
    @SerializedName("folderdata")
    private List<Folderdatum> folderdata = null;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public List<Folderdatum> getFolderdata() {
        return folderdata;
    }

    public void setFolderdata(List<Folderdatum> folderdata) {
        this.folderdata = folderdata;
    }

    public Integer getFromGoogleDrive() {
        return fromGoogleDrive;
    }

    public void setFromGoogleDrive(Integer fromGoogleDrive) {
        this.fromGoogleDrive = fromGoogleDrive;
    }
}
