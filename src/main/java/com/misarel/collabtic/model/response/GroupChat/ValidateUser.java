/*
 * Maps a JSON response carrying chatGroupId, workstreamId and chatType integers into boxed fields,
 * each left null when its key is absent. The accessors read and write the fields with no checks,
 * so callers must null-check before unboxing.
 */
package com.misarel.collabtic.model.response.GroupChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateUser {

    @SerializedName("chatGroupId")
    @Expose
    private Integer chatGroupId;
    @SerializedName("workstreamId")
    @Expose
    private Integer workstreamId;
    @SerializedName("chatType")
    @Expose
    private Integer chatType;

    public Integer getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(Integer chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public Integer getWorkstreamId() {
        return workstreamId;
    }

    public void setWorkstreamId(Integer workstreamId) {
        this.workstreamId = workstreamId;
    }

    public Integer getChatType() {
        return chatType;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

}
