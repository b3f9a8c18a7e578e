/*
 * Holds a status reply read from JSON by Gson, made of two strings and three numeric fields. Each
 * field is bound to its SerializedName key, and the accessors only read and replace fields.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GTSUpdateUserInputCheckActionsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;

    public Integer getRemainingActions() {
        return remainingActions;
    }

    public void setRemainingActions(Integer remainingActions) {
        this.remainingActions = remainingActions;
    }

    @SerializedName("remainingActions")
    @Expose
    private Integer remainingActions;

    /**
     * isStepEnabled and isActionRequired are Integer, not Boolean, so a JSON true or false here
     * makes Gson's parse fail. Compare them with equals, because == on two Integer objects tests
     * identity for values outside the cached range -128 to 127.
     */
    @SerializedName("isStepEnabled")
    @Expose
    private Integer isStepEnabled;

    @SerializedName("isActionRequired")
    @Expose
    private Integer isActionRequired;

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

    public Integer getIsStepEnabled() {
        return isStepEnabled;
    }

    public void setIsStepEnabled(Integer isStepEnabled) {
        this.isStepEnabled = isStepEnabled;
    }

    public Integer getIsActionRequired() {
        return isActionRequired;
    }

    public void setIsActionRequired(Integer isActionRequired) {
        this.isActionRequired = isActionRequired;
    }

}
