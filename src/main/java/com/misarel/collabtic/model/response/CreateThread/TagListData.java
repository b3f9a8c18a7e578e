/*
 * Wraps the tags array of a tag list response; getTags returns null when the key is absent.
 */
package com.misarel.collabtic.model.response.CreateThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TagListData {

    @SerializedName("tags")
    @Expose
    private List<Tags> tags;

    public List<Tags> getTags() {
        return tags;
    }
}
