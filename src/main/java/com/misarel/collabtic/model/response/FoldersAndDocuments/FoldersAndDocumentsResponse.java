/*
 * Gson envelope for a folder listing: a status, a server-reported total and the list of Folder
 * entries. The total is read separately from the list and is never checked against its size.
 */
package com.misarel.collabtic.model.response.FoldersAndDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FoldersAndDocumentsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("folders")
    @Expose
    private List<Folder> folders;

    public Integer getTotal() {
        return total;
    }

    public List<Folder> getFolders() {
        return folders;
    }
}
