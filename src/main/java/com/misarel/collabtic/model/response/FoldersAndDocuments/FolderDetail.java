/*
 * Mutable Gson model of one folder: id, name, a system-folder flag, a make flag and counts of
 * files and subfolders. Each field has a getter and setter, so code can build or adjust entries as
 * well as parse them.
 */
package com.misarel.collabtic.model.response.FoldersAndDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("folderName")
    @Expose
    private String folderName;
    /**
     * An Integer flag, unlike isMake; a missing key leaves null, so compare it with equals rather
     * than unboxing it.
     */
    @SerializedName("isSystemFolder")
    @Expose
    private Integer isSystemFolder;
    /**
     * Primitive boolean, so a missing isMake key leaves false; Gson expects a JSON true or false
     * here, not 0 or 1.
     */
    @SerializedName("isMake")
    @Expose
    private boolean isMake;
    /**
     * The counts are boxed, so absent keys give null rather than zero.
     */
    @SerializedName("fileCount")
    @Expose
    private Integer fileCount;
    @SerializedName("subFolderCount")
    @Expose
    private Integer subFolderCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public Integer getIsSystemFolder() {
        return isSystemFolder;
    }

    public void setIsSystemFolder(Integer isSystemFolder) {
        this.isSystemFolder = isSystemFolder;
    }

    public boolean isMake() {
        return isMake;
    }

    public void setMake(boolean isMake) {
        this.isMake = isMake;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public Integer getSubFolderCount() {
        return subFolderCount;
    }

    public void setSubFolderCount(Integer subFolderCount) {
        this.subFolderCount = subFolderCount;
    }
}
