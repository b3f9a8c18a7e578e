/*
 * Wraps the speaker detail response. Gson fills contents from the "contents" JSON array, parsing
 * each element as a Speaker_Content, and leaves it null when the key is missing.
 */
package com.misarel.collabtic.model.response.SpeakerData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Speaker_Det_Data {
    @SerializedName("contents")
    private List<Speaker_Content> contents = null;

    public List<Speaker_Content> getContents() {
        return contents;
    }

    public void setContents(List<Speaker_Content> contents) {
        this.contents = contents;
    }
}
