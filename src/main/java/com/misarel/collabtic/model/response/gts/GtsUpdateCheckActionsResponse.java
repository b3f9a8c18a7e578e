/*
 * Holds a status reply read from JSON by Gson. Besides the status and result strings, it has
 * numeric fields for remaining actions, the next process id and its enabled flag, a refresh mode,
 * an action-required flag and a condition-base flag. Each field is bound to its SerializedName
 * key, and the accessors only read and replace fields.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GtsUpdateCheckActionsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Gson writes this field directly by reflection, so parsing fills it from isConditionBase
     * without going through setIsConditionBas.
     */
    @SerializedName("isConditionBase")
    @Expose
    private Integer isConditionBase;

    /**
     * nextProcessId stays null when the key is missing. Unboxing it to an int, for example to
     * compare it, then throws NullPointerException.
     */
    @SerializedName("nextProcessId")
    @Expose
    private Integer nextProcessId;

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
     * An Integer flag, not a Boolean, so a JSON true or false here makes Gson's parse fail.
     */
    @SerializedName("isNextProcessEnabled")
    @Expose
    private Integer isNextProcessEnabled;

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

    public Integer getIsNextProcessEnabled() {
        return isNextProcessEnabled;
    }

    public void setIsNextProcessEnabled(Integer isNextProcessEnabled) {
        this.isNextProcessEnabled = isNextProcessEnabled;
    }

    public Integer getIsActionRequired() {
        return isActionRequired;
    }

    public void setIsActionRequired(Integer isActionRequired) {
        this.isActionRequired = isActionRequired;
    }

    public Integer getIsConditionBase() {
        return isConditionBase;
    }

    public void setIsConditionBas(Integer isConditionBase) {
        this.isConditionBase = isConditionBase;
    }
    public Integer getRefreshMode() {
        return refreshMode;
    }

    public void setRefreshMode(Integer refreshMode) {
        this.refreshMode = refreshMode;
    }

    /**
     * refreshMode is declared after its accessors. Where a field sits in the source does not
     * change which JSON key fills it.
     */
    @SerializedName("refreshMode")
    @Expose
    private Integer refreshMode;

    public Integer getNextProcessId() {
        return nextProcessId;
    }

    public void setNextProcessId(Integer nextProcessId) {
        this.nextProcessId = nextProcessId;
    }
}
