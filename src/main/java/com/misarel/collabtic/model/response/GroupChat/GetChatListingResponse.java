/*
 * Gson envelope for a chat listing: status and result strings, a total, the GroupMessage list and
 * a ValidateUser list, all read through getters. A missing key leaves its field null, so every
 * getter can return null.
 */
package com.misarel.collabtic.model.response.GroupChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetChatListingResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("messages")
    @Expose
    private List<GroupMessage> messages;
    /**
     * Declared as a List, so Gson expects a JSON array here; a single JSON object under
     * validateUser would fail to parse.
     */
    @SerializedName("validateUser")
    @Expose
    private List<ValidateUser> validateUser;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public Integer getTotal() {
        return total;
    }

    public List<GroupMessage> getMessages() {
        return messages;
    }

    public List<ValidateUser> getValidateUser() {
        return validateUser;
    }
}
