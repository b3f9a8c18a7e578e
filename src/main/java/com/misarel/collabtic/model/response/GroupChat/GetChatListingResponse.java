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
    @SerializedName("validateUser")
    @Expose
    private List<ValidateUser> validateUser;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<GroupMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<GroupMessage> messages) {
        this.messages = messages;
    }

    public List<ValidateUser> getValidateUser() {
        return validateUser;
    }

    public void setValidateUser(List<ValidateUser> validateUser) {
        this.validateUser = validateUser;
    }
}
