/*
 * A titled list of chat details for an escalation; both getters return the parsed values as
 * stored, null when missing.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EscalationChat {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("chatDetails")
    @Expose
    private List<ChatDetail> chatDetails;

    public String getTitle() {
        return title;
    }

    public List<ChatDetail> getChatDetails() {
        return chatDetails;
    }
}
