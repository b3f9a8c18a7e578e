/*
 * Gson target pairing a URL with a list of content strings; either one stays null when its key is
 * missing from the JSON.
 */
package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ContentMatch {

    @SerializedName("content")
    @Expose
    private List<String> content;
    @SerializedName("url")
    @Expose
    private String url;

    public List<String> getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
