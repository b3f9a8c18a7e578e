/*
 * Gson target wrapping a single "content" string, which is null when the key is missing.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }
}
