/*
 * One part row inside enhanced search results: its id, owning thread id, part number, description,
 * and the text and background colour of a placeholder.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartsList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("threadId")
    @Expose
    private String threadId;
    /**
     * The JSON key is all lower-case "partnumber", so a key written as "partNumber" would leave
     * this field null.
     */
    @SerializedName("partnumber")
    @Expose
    private String partnumber;
    @SerializedName("partDesc")
    @Expose
    private String partDesc;
    @SerializedName("placeHolderText")
    @Expose
    private String placeHolderText;
    @SerializedName("placeHolderBgColor")
    @Expose
    private String placeHolderBgColor;

    public String getId() {
        return id;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getPartnumber() {
        return partnumber;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public String getPlaceHolderBgColor() {
        return placeHolderBgColor;
    }
}
