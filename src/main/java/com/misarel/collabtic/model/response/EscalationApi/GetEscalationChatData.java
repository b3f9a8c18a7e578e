/*
 * Wraps a chat response: a "total" count held as a string and the "groupChat" list of ChatDetail
 * entries, which the accessors expose as getChatDetails. The list stays null when the key is
 * absent.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEscalationChatData {
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("groupChat")
    @Expose
    private List<ChatDetail> groupChat = null;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ChatDetail> getChatDetails() {
        return groupChat;
    }

    public void setChatDetails(List<ChatDetail> groupChat) {
        this.groupChat = groupChat;
    }
}
