/*
 * Wraps one JSON entry as a Boolean flag plus a FolderDetail slot and a DocumentDetail slot, each
 * left null when its key is absent. Nothing here ties the flag to the slot that is filled, so
 * callers should null-check whichever slot they read, and the Boolean itself before unboxing it.
 */
package com.misarel.collabtic.model.response.FoldersAndDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Folder {

    @SerializedName("isFolder")
    @Expose
    private Boolean isFolder;
    @SerializedName("folderDetail")
    @Expose
    private FolderDetail folderDetail;
    @SerializedName("documentDetail")
    @Expose
    private DocumentDetail documentDetail;

    public Boolean getIsFolder() {
        return isFolder;
    }

    public void setIsFolder(Boolean isFolder) {
        this.isFolder = isFolder;
    }

    public FolderDetail getFolderDetail() {
        return folderDetail;
    }

    public void setFolderDetail(FolderDetail folderDetail) {
        this.folderDetail = folderDetail;
    }

    public DocumentDetail getDocumentDetail() {
        return documentDetail;
    }

    public void setDocumentDetail(DocumentDetail documentDetail) {
        this.documentDetail = documentDetail;
    }

}
