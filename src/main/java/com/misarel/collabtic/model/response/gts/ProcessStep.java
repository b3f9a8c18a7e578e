/*
 * Holds one step of a process as Gson reads it from JSON, with each field bound to the key named
 * in its @SerializedName and marked with @Expose. The class adds no logic beyond plain getters and
 * setters. Gson fills the nested lists of UserInput, ActionOption and Attachment objects from
 * arrays in the same payload, so one ProcessStep carries its inputs, options and files together.
 * Flags and codes are boxed Integer values, so a key missing from the JSON leaves null rather than
 * 0, and callers must check for null before unboxing.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessStep {

    @SerializedName("contentId")
    @Expose
    private Integer contentId;
    @SerializedName("instructionId")
    @Expose
    private Integer instructionId;
    @SerializedName("processId")
    @Expose
    private Integer processId;
    /**
     * This flag is an Integer, not a boolean, so the JSON must send a number here; a true or false
     * literal makes Gson throw while reading the step.
     */
    @SerializedName("processStepIsEnabled")
    @Expose
    private Integer processStepIsEnabled;
    /**
     * Gson assigns only the keys it finds, so when userInputs is absent this stays null rather
     * than becoming an empty list; code that loops over getUserInputs() must handle null.
     */
    @SerializedName("userInputs")
    @Expose
    private List<UserInput> userInputs = null;
    @SerializedName("autoId")
    @Expose
    private String autoId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("instructionType")
    @Expose
    private Integer instructionType;
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("conditionValue")
    @Expose
    private Integer conditionValue;
    @SerializedName("actionStatus")
    @Expose
    private Integer actionStatus;
    @SerializedName("actionStatusName")
    @Expose
    private String actionStatusName;
    @SerializedName("isActionNeeded")
    @Expose
    private Integer isActionNeeded;
    /**
     * Here unit is bound as a String, while UserInput binds its own unit key as an Integer, so the
     * same key name carries a different JSON type in each class.
     */
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("unitMaxLength")
    @Expose
    private Integer unitMaxLength;
    @SerializedName("actionOptions")
    @Expose
    private List<ActionOption> actionOptions = null;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    @SerializedName("actionRequiredFor")
    @Expose
    private Integer actionRequiredFor;
    /**
     * unitMinValue and unitMaxValue hold whole numbers only, so a JSON value such as 2.5 makes
     * Gson throw. The class enforces no order between them, so a step may arrive with the minimum
     * above the maximum.
     */
    @SerializedName("unitMinValue")
    @Expose
    private Integer unitMinValue;
    @SerializedName("unitMaxValue")
    @Expose
    private Integer unitMaxValue;

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public Integer getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(Integer instructionId) {
        this.instructionId = instructionId;
    }

    public Integer getProcessStepIsEnabled() {
        return processStepIsEnabled;
    }

    public void setProcessStepIsEnabled(Integer processStepIsEnabled) {
        this.processStepIsEnabled = processStepIsEnabled;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing entries through the returned
     * list changes this step.
     */
    public List<UserInput> getUserInputs() {
        return userInputs;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getUserInputs().
     */
    public void setUserInputs(List<UserInput> userInputs) {
        this.userInputs = userInputs;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getInstructionType() {
        return instructionType;
    }

    public void setInstructionType(Integer instructionType) {
        this.instructionType = instructionType;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Integer getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(Integer conditionValue) {
        this.conditionValue = conditionValue;
    }

    public Integer getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(Integer actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getActionStatusName() {
        return actionStatusName;
    }

    public void setActionStatusName(String actionStatusName) {
        this.actionStatusName = actionStatusName;
    }

    public Integer getIsActionNeeded() {
        return isActionNeeded;
    }

    public void setIsActionNeeded(Integer isActionNeeded) {
        this.isActionNeeded = isActionNeeded;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getUnitMaxLength() {
        return unitMaxLength;
    }

    public void setUnitMaxLength(Integer unitMaxLength) {
        this.unitMaxLength = unitMaxLength;
    }

    /**
     * Like the user inputs, this returns the live list, which is null when the payload has no
     * actionOptions key.
     */
    public List<ActionOption> getActionOptions() {
        return actionOptions;
    }

    public void setActionOptions(List<ActionOption> actionOptions) {
        this.actionOptions = actionOptions;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Replaces the whole attachment list; passing null clears it, and Gson's default settings then
     * leave the key out when the step is written back to JSON.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public Integer getActionRequiredFor() {
        return actionRequiredFor;
    }

    public void setActionRequiredFor(Integer actionRequiredFor) {
        this.actionRequiredFor = actionRequiredFor;
    }

    public Integer getUnitMinValue() {
        return unitMinValue;
    }

    public void setUnitMinValue(Integer unitMinValue) {
        this.unitMinValue = unitMinValue;
    }

    public Integer getUnitMaxValue() {
        return unitMaxValue;
    }

    /**
     * Accepts any Integer, including null, with no check against unitMinValue.
     */
    public void setUnitMaxValue(Integer unitMaxValue) {
        this.unitMaxValue = unitMaxValue;
    }
}
