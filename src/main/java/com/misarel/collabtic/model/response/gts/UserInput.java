/*
 * Holds one input of a process step, which Gson builds from each element of a ProcessStep's
 * userInputs array. It keeps the author's text, the user's value and attached files, a unit with
 * its name and value, numeric bounds and a list of drop-down choices. The accessors read and write
 * the fields directly, with no validation.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInput {

    @SerializedName("userInputId")
    @Expose
    private Integer userInputId;
    @SerializedName("autoId")
    @Expose
    private String autoId;
    @SerializedName("authorInput")
    @Expose
    private String authorInput;
    @SerializedName("userInput")
    @Expose
    private Integer userInput;
    /**
     * isRequired is an Integer flag that stays null when the key is absent, so callers decide
     * whether null counts as 0.
     */
    @SerializedName("isRequired")
    @Expose
    private Integer isRequired;
    /**
     * The user's value is kept as a String whatever the input kind, so comparing it with the
     * Integer bounds below needs a parse by the caller first; for example "12" must become 12
     * before checking it against a maxValue of 10.
     */
    @SerializedName("userActionValue")
    @Expose
    private String userActionValue;
    @SerializedName("userAttachments")
    @Expose
    private List<Attachment> userAttachments = null;
    /**
     * This unit is numeric, while unitName and unitValue below are Strings, and nothing here keeps
     * the three consistent.
     */
    @SerializedName("unit")
    @Expose
    private Integer unit;
    @SerializedName("unitName")
    @Expose
    private String unitName;
    @SerializedName("unitValue")
    @Expose
    private String unitValue;
    @SerializedName("minValue")
    @Expose
    private Integer minValue;
    @SerializedName("maxValue")
    @Expose
    private Integer maxValue;
    /**
     * This is null when the key is missing and an empty list when the JSON sends [], so callers
     * need both checks before showing choices.
     */
    @SerializedName("dropDownValues")
    @Expose
    private List<String> dropDownValues = null;

    public Integer getUserInputId() {
        return userInputId;
    }

    public void setUserInputId(Integer userInputId) {
        this.userInputId = userInputId;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getAuthorInput() {
        return authorInput;
    }

    public void setAuthorInput(String authorInput) {
        this.authorInput = authorInput;
    }

    public Integer getUserInput() {
        return userInput;
    }

    public void setUserInput(Integer userInput) {
        this.userInput = userInput;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public String getUserActionValue() {
        return userActionValue;
    }

    public void setUserActionValue(String userActionValue) {
        this.userActionValue = userActionValue;
    }

    public List<Attachment> getUserAttachments() {
        return userAttachments;
    }

    public void setUserAttachments(List<Attachment> userAttachments) {
        this.userAttachments = userAttachments;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public List<String> getDropDownValues() {
        return dropDownValues;
    }

    /**
     * Stores the reference passed in, without copying it.
     */
    public void setDropDownValues(List<String> dropDownValues) {
        this.dropDownValues = dropDownValues;
    }

}
