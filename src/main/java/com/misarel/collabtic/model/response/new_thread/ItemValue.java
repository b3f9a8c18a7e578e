/*
 * Describes one configurable item as Gson reads it: identifiers, display text, an image value, an
 * API key and value, numeric flags and type codes, a list of strings, and the chosen value. Each
 * field is bound to a JSON key through @SerializedName. The only constructor takes all thirteen
 * values in declaration order and assigns each one, so the initializers below are replaced
 * whenever it is used.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no no-argument constructor, so Gson allocates instances without running any constructor
 * or field initializer. A key missing from the JSON then leaves its field null rather than "" or
 * -1, so readers must check for null as well as for those initial values.
 */
public class ItemValue {

@SerializedName("id")
@Expose
private String id="";
@SerializedName("name")
@Expose
private String name="";
@SerializedName("apiFieldKey")
@Expose
private String apiFieldKey="";
@SerializedName("threadInfoApiKey")
@Expose
private String threadInfoApiKey="";
@SerializedName("description")
@Expose
private String description="";
@SerializedName("imageValue")
@Expose
private String imageValue="";
@SerializedName("apiValue")
@Expose
private String apiValue="";
/**
 * -1 is the initial value of every Integer field here. It lasts only until the constructor assigns
 * the argument, which may itself be null.
 */
@SerializedName("active")
@Expose
private Integer active=-1;
@SerializedName("opacity")
@Expose
private Integer opacity=-1;
/**
 * Unlike the string fields, enumValue starts null, so a caller must check for null before
 * iterating it.
 */
@SerializedName("enumValue")
@Expose
private List<String> enumValue=null;
@SerializedName("apiFieldType")
@Expose
private Integer apiFieldType=-1;
@SerializedName("apiValueType")
@Expose
private Integer apiValueType=-1;
@SerializedName("selectedValue")
@Expose
private String selectedValue="";

    /**
     * Arguments are stored as given, with no checks. Passing null for active, for example, makes
     * getActive() return null rather than -1, and the caller's enumValue list stays shared with
     * this item.
     */
    public ItemValue(String id, String name, String apiFieldKey, String threadInfoApiKey, String description, String imageValue, String apiValue, Integer active, Integer opacity, List<String> enumValue, Integer apiFieldType, Integer apiValueType, String selectedValue) {
        this.id = id;
        this.name = name;
        this.apiFieldKey = apiFieldKey;
        this.threadInfoApiKey = threadInfoApiKey;
        this.description = description;
        this.imageValue = imageValue;
        this.apiValue = apiValue;
        this.active = active;
        this.opacity = opacity;
        this.enumValue = enumValue;
        this.apiFieldType = apiFieldType;
        this.apiValueType = apiValueType;
        this.selectedValue = selectedValue;
    }

    public String getId() {
    return id;
    }

    public void setId(String id) {
    this.id = id;
    }

    public String getName() {
    return name;
    }

    public void setName(String name) {
    this.name = name;
    }

    public String getApiFieldKey() {
    return apiFieldKey;
    }

    public void setApiFieldKey(String apiFieldKey) {
    this.apiFieldKey = apiFieldKey;
    }

    public String getThreadInfoApiKey() {
    return threadInfoApiKey;
    }

    public void setThreadInfoApiKey(String threadInfoApiKey) {
    this.threadInfoApiKey = threadInfoApiKey;
    }

    public String getDescription() {
    return description;
    }

    public void setDescription(String description) {
    this.description = description;
    }

    public String getImageValue() {
    return imageValue;
    }

    public void setImageValue(String imageValue) {
    this.imageValue = imageValue;
    }

    public String getApiValue() {
    return apiValue;
    }

    public void setApiValue(String apiValue) {
    this.apiValue = apiValue;
    }

    public Integer getActive() {
    return active;
    }

    public void setActive(Integer active) {
    this.active = active;
    }

    public Integer getOpacity() {
    return opacity;
    }

    public void setOpacity(Integer opacity) {
    this.opacity = opacity;
    }

    public List<String> getEnumValue() {
    return enumValue;
    }

    public void setEnumValue(List<String> enumValue) {
    this.enumValue = enumValue;
    }

    public Integer getApiFieldType() {
    return apiFieldType;
    }

    public void setApiFieldType(Integer apiFieldType) {
    this.apiFieldType = apiFieldType;
    }

    public Integer getApiValueType() {
    return apiValueType;
    }

    public void setApiValueType(Integer apiValueType) {
    this.apiValueType = apiValueType;
    }

    public String getSelectedValue() {
    return selectedValue;
    }

    /**
     * Plain setter with no validation; nothing here ties the stored value to the entries of
     * enumValue.
     */
    public void setSelectedValue(String selectedValue) {
    this.selectedValue = selectedValue;
    }

}
