/*
 * Holds the settings of one form field as they arrive in JSON, which Gson maps through the
 * @SerializedName keys, and lets that object move between Android components as a Parcelable. An
 * instance can come from Gson, from the all-arguments constructor, or from a Parcel through
 * CREATOR and the protected Parcel constructor; callers read and change it through the getters and
 * setters. writeToParcel and the Parcel constructor are a matched pair: they must handle the same
 * fields in the same order, with a presence byte before each Integer and a three-state byte for
 * each Boolean. The list fields and the two recent placeholder strings are not parceled, so a copy
 * rebuilt from a Parcel has only the values its field initializers give for them.
 */
package com.misarel.collabtic.model.response.new_thread;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable holder with no validation: every setter stores its argument as given, null included.
 * Because Name declares no no-argument constructor, Gson builds it without running the field
 * initializers below unless an instance creator is registered for it. In that case a JSON object
 * without selectedValue leaves that field null, not the empty string.
 */
public class Name implements Parcelable {

    @SerializedName("cellType")
    @Expose
    private String cellType;
    /**
     * Numeric flags like this use a boxed Integer so that a missing JSON key stays null instead of
     * becoming 0. The Parcel code keeps that null through a presence byte.
     */
    @SerializedName("isEnabled")
    @Expose
    private Integer isEnabled;
    @SerializedName("apiName")
    @Expose
    private String apiName;
    @SerializedName("queryValues")
    @Expose
    private String queryValues;
    @SerializedName("actionApiName")
    @Expose
    private String actionApiName;
    @SerializedName("recentSelectionApiName")
    @Expose
    private String recentSelectionApiName;
    @SerializedName("actionQueryValues")
    @Expose
    private String actionQueryValues;
    @SerializedName("fieldName")
    @Expose
    private String fieldName;
    @SerializedName("isScanner")
    @Expose
    private Integer isScanner;
    @SerializedName("imageValue")
    @Expose
    private String imageValue;
    /**
     * Boolean is boxed as well, so it can hold null, true or false. writeToParcel encodes these as
     * 0, 1 and 2 in a single byte.
     */
    @SerializedName("loadModels")
    @Expose
    private Boolean loadModels;
    @SerializedName("fieldId")
    @Expose
    private String fieldId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("apiFieldKey")
    @Expose
    private String apiFieldKey;
    @SerializedName("threadInfoApiKey")
    @Expose
    private String threadInfoApiKey;
    @SerializedName("apiFieldType")
    @Expose
    private Integer apiFieldType;
    @SerializedName("apiValueType")
    @Expose
    private Integer apiValueType;
    @SerializedName("placeholder")
    @Expose
    private String placeholder;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("groups")
    @Expose
    private Integer groups;
    @SerializedName("optionalFilter")
    @Expose
    private Integer optionalFilter;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("showField")
    @Expose
    private Integer showField;
    @SerializedName("isMandatary")
    @Expose
    private Integer isMandatary;
    @SerializedName("isReqiredText")
    @Expose
    private String isReqiredText;
    @SerializedName("maxLength")
    @Expose
    private String maxLength;
    @SerializedName("iconSupport")
    @Expose
    private Integer iconSupport;
    @SerializedName("isLabel")
    @Expose
    private Integer isLabel;
    @SerializedName("minValue")
    @Expose
    private Integer minValue;
    @SerializedName("maxValue")
    @Expose
    private Integer maxValue;
    /**
     * The JSON key starts with a capital L, unlike the Java field name. The mapping depends on
     * that exact spelling, so renaming the field does not change the key, but editing the
     * annotation does.
     */
    @SerializedName("LabelName")
    @Expose
    private String labelName;
    @SerializedName("threadType")
    @Expose
    private String threadType;
    @SerializedName("intervalValue")
    @Expose
    private Integer intervalValue;
    @SerializedName("expiryDateFormat")
    @Expose
    private String expiryDateFormat;
    @SerializedName("isVertical")
    @Expose
    private Integer isVertical;
    @SerializedName("readOnly")
    @Expose
    private Integer readOnly;
    @SerializedName("fieldType")
    @Expose
    private String fieldType;
    @SerializedName("isEditor")
    @Expose
    private Integer isEditor;
    @SerializedName("mappingFieldId")
    @Expose
    private String mappingFieldId;
    @SerializedName("bgColorValue")
    @Expose
    private String bgColorValue;
    @SerializedName("relationalFields")
    @Expose
    private String relationalFields;
    @SerializedName("recentSelection")
    @Expose
    private Integer recentSelection;
    /**
     * The explicit null here is the same as the default. Neither this list nor the other lists are
     * written to a Parcel, so an instance rebuilt from a Parcel always has null here.
     */
    @SerializedName("recentSelectionValue")
    @Expose
    private List<CommonItemApi> recentSelectionValue = null;
    @SerializedName("fieldValues")
    @Expose
    private List<CommonItemApi> fieldValues = null;
    @SerializedName("autoselection")
    @Expose
    private Integer autoselection;
    @SerializedName("selection")
    @Expose
    private String selection;
    @SerializedName("action")
    @Expose
    private Boolean action;
    @SerializedName("fieldClass")
    @Expose
    private String fieldClass;
    /**
     * Elements are typed as Object, so Gson fills this list with its default shapes for untyped
     * JSON: maps for objects, Double for every number, String, Boolean and nested lists. Code that
     * reads the elements must check their types.
     */
    @SerializedName("cellArray")
    @Expose
    private List<Object> cellArray = null;
    @SerializedName("cellSplit")
    @Expose
    private List<Object> cellSplit = null;
    @SerializedName("enumValue")
    @Expose
    private List<Object> enumValue = null;
    @SerializedName("itemValues")
    @Expose
    private List<ItemValue> itemValues = null;
    /**
     * This default only holds for instances created through the Parcel constructor before it
     * reads, or through Gson when an instance creator runs the initializers. The Parcel
     * constructor always overwrites it with readString, which returns null if null was written.
     */
    @SerializedName("selectedValue")
    @Expose
    private String selectedValue = "";
    /**
     * Because selectedData is never parceled, a copy rebuilt from a Parcel always starts with a
     * new empty list here, whatever the sender held.
     */
    @SerializedName("selectedData")
    @Expose
    private List<CommonItemApi> selectedData= new ArrayList<>();
    /**
     * The Parcel constructor replaces this 0 with the parceled value. That value is null when the
     * sender's field was null.
     */
    @SerializedName("recentSelectionCleared")
    @Expose
    private Integer recentSelectionCleared=0;


    /**
     * This field and recentApiPlaceholder are neither parceled nor set by the all-arguments
     * constructor. They are only set by Gson or by their setters, and are null after a Parcel
     * round trip.
     */
    @SerializedName("recentSuggestionPlaceholder")
    @Expose
    private String recentSuggestionPlaceholder;

    @SerializedName("recentApiPlaceholder")
    @Expose
    private String recentApiPlaceholder;

    public String getCellType() {
        return cellType;
    }

    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getQueryValues() {
        return queryValues;
    }

    public void setQueryValues(String queryValues) {
        this.queryValues = queryValues;
    }

    public String getActionApiName() {
        return actionApiName;
    }

    public void setActionApiName(String actionApiName) {
        this.actionApiName = actionApiName;
    }

    public String getRecentSelectionApiName() {
        return recentSelectionApiName;
    }

    public void setRecentSelectionApiName(String recentSelectionApiName) {
        this.recentSelectionApiName = recentSelectionApiName;
    }

    public String getActionQueryValues() {
        return actionQueryValues;
    }

    public void setActionQueryValues(String actionQueryValues) {
        this.actionQueryValues = actionQueryValues;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Integer getIsScanner() {
        return isScanner;
    }

    public void setIsScanner(Integer isScanner) {
        this.isScanner = isScanner;
    }

    public String getImageValue() {
        return imageValue;
    }

    public void setImageValue(String imageValue) {
        this.imageValue = imageValue;
    }

    public Boolean getLoadModels() {
        return loadModels;
    }

    public void setLoadModels(Boolean loadModels) {
        this.loadModels = loadModels;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getGroups() {
        return groups;
    }

    public void setGroups(Integer groups) {
        this.groups = groups;
    }

    public Integer getOptionalFilter() {
        return optionalFilter;
    }

    public void setOptionalFilter(Integer optionalFilter) {
        this.optionalFilter = optionalFilter;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Integer getShowField() {
        return showField;
    }

    public void setShowField(Integer showField) {
        this.showField = showField;
    }

    public Integer getIsMandatary() {
        return isMandatary;
    }

    public void setIsMandatary(Integer isMandatary) {
        this.isMandatary = isMandatary;
    }

    public String getIsReqiredText() {
        return isReqiredText;
    }

    public void setIsReqiredText(String isReqiredText) {
        this.isReqiredText = isReqiredText;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public Integer getIconSupport() {
        return iconSupport;
    }

    public void setIconSupport(Integer iconSupport) {
        this.iconSupport = iconSupport;
    }

    public Integer getIsLabel() {
        return isLabel;
    }

    public void setIsLabel(Integer isLabel) {
        this.isLabel = isLabel;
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

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public Integer getIntervalValue() {
        return intervalValue;
    }

    public void setIntervalValue(Integer intervalValue) {
        this.intervalValue = intervalValue;
    }

    public String getExpiryDateFormat() {
        return expiryDateFormat;
    }

    public void setExpiryDateFormat(String expiryDateFormat) {
        this.expiryDateFormat = expiryDateFormat;
    }

    public Integer getIsVertical() {
        return isVertical;
    }

    public void setIsVertical(Integer isVertical) {
        this.isVertical = isVertical;
    }

    public Integer getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Integer readOnly) {
        this.readOnly = readOnly;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public Integer getIsEditor() {
        return isEditor;
    }

    public void setIsEditor(Integer isEditor) {
        this.isEditor = isEditor;
    }

    public String getMappingFieldId() {
        return mappingFieldId;
    }

    public void setMappingFieldId(String mappingFieldId) {
        this.mappingFieldId = mappingFieldId;
    }

    public String getBgColorValue() {
        return bgColorValue;
    }

    public void setBgColorValue(String bgColorValue) {
        this.bgColorValue = bgColorValue;
    }

    public String getRelationalFields() {
        return relationalFields;
    }

    public void setRelationalFields(String relationalFields) {
        this.relationalFields = relationalFields;
    }

    public Integer getRecentSelection() {
        return recentSelection;
    }

    public void setRecentSelection(Integer recentSelection) {
        this.recentSelection = recentSelection;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<CommonItemApi> getRecentSelectionValue() {
        return recentSelectionValue;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list also change
     * this object.
     */
    public void setRecentSelectionValue(List<CommonItemApi> recentSelectionValue) {
        this.recentSelectionValue = recentSelectionValue;
    }

    public String getRecentSuggestionPlaceholder() {
        return recentSuggestionPlaceholder;
    }

    public void setRecentSuggestionPlaceholder(String recentSuggestionPlaceholder) {
        this.recentSuggestionPlaceholder = recentSuggestionPlaceholder;
    }

    public String getRecentApiPlaceholder() {
        return recentApiPlaceholder;
    }

    public void setRecentApiPlaceholder(String recentApiPlaceholder) {
        this.recentApiPlaceholder = recentApiPlaceholder;
    }

    public List<CommonItemApi> getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(List<CommonItemApi> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public Integer getAutoselection() {
        return autoselection;
    }

    public void setAutoselection(Integer autoselection) {
        this.autoselection = autoselection;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public Boolean getAction() {
        return action;
    }

    public void setAction(Boolean action) {
        this.action = action;
    }

    public String getFieldClass() {
        return fieldClass;
    }

    public void setFieldClass(String fieldClass) {
        this.fieldClass = fieldClass;
    }

    public List<Object> getCellArray() {
        return cellArray;
    }

    public void setCellArray(List<Object> cellArray) {
        this.cellArray = cellArray;
    }

    public List<Object> getCellSplit() {
        return cellSplit;
    }

    public void setCellSplit(List<Object> cellSplit) {
        this.cellSplit = cellSplit;
    }

    public List<Object> getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(List<Object> enumValue) {
        this.enumValue = enumValue;
    }

    public List<ItemValue> getItemValues() {
        return itemValues;
    }

    public void setItemValues(List<ItemValue> itemValues) {
        this.itemValues = itemValues;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Returns the live list, which may be the empty ArrayList from the initializer, a list set by
     * Gson or setSelectedData, or null if a setter passed null.
     */
    public List<CommonItemApi> getSelectedData() {
        return selectedData;
    }

    public void setSelectedData(List<CommonItemApi> selectedData) {
        this.selectedData = selectedData;
    }

    public Integer getRecentSelectionCleared() {
        return recentSelectionCleared;
    }

    public void setRecentSelectionCleared(Integer recentSelectionCleared) {
        this.recentSelectionCleared = recentSelectionCleared;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Name. The
     * field must keep that name and stay public static final.
     */
    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel in) {
            // Delegates to the protected constructor. That constructor consumes exactly the bytes
            // writeToParcel produced, starting at the Parcel's current position.
            return new Name(in);
        }

        @Override
        public Name[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. Android fills
            // those slots itself when it reads arrays of Name.
            return new Name[size];
        }
    };

    /**
     * Reads fields strictly in the order writeToParcel writes them, because a Parcel carries no
     * field names. Inserting, removing or reordering one read without the matching write shifts
     * every later value. For example, one extra readString would make each following read take the
     * wrong bytes.
     */
    protected Name(Parcel in) {
        cellType = in.readString();
        // A presence byte of 0 means the sender's Integer was null, and nothing more was written
        // for it. Any other value means an int follows. For example, isEnabled = 5 was written as
        // byte 1 and then int 5, and it is read back as 5.
        if (in.readByte() == 0) {
            isEnabled = null;
        } else {
            isEnabled = in.readInt();
        }
        apiName = in.readString();
        queryValues = in.readString();
        actionApiName = in.readString();
        recentSelectionApiName = in.readString();
        actionQueryValues = in.readString();
        fieldName = in.readString();
        if (in.readByte() == 0) {
            isScanner = null;
        } else {
            isScanner = in.readInt();
        }
        imageValue = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false. For example, a false field was written as 2; tmpLoadModels is then 2, which is
        // not 0 and not equal to 1, so loadModels becomes false.
        byte tmpLoadModels = in.readByte();
        loadModels = tmpLoadModels == 0 ? null : tmpLoadModels == 1;
        fieldId = in.readString();
        title = in.readString();
        apiFieldKey = in.readString();
        threadInfoApiKey = in.readString();
        if (in.readByte() == 0) {
            apiFieldType = null;
        } else {
            apiFieldType = in.readInt();
        }
        if (in.readByte() == 0) {
            apiValueType = null;
        } else {
            apiValueType = in.readInt();
        }
        placeholder = in.readString();
        type = in.readString();
        if (in.readByte() == 0) {
            groups = null;
        } else {
            groups = in.readInt();
        }
        if (in.readByte() == 0) {
            optionalFilter = null;
        } else {
            optionalFilter = in.readInt();
        }
        if (in.readByte() == 0) {
            displayOrder = null;
        } else {
            displayOrder = in.readInt();
        }
        if (in.readByte() == 0) {
            showField = null;
        } else {
            showField = in.readInt();
        }
        if (in.readByte() == 0) {
            isMandatary = null;
        } else {
            isMandatary = in.readInt();
        }
        isReqiredText = in.readString();
        maxLength = in.readString();
        if (in.readByte() == 0) {
            iconSupport = null;
        } else {
            iconSupport = in.readInt();
        }
        if (in.readByte() == 0) {
            isLabel = null;
        } else {
            isLabel = in.readInt();
        }
        if (in.readByte() == 0) {
            minValue = null;
        } else {
            minValue = in.readInt();
        }
        if (in.readByte() == 0) {
            maxValue = null;
        } else {
            maxValue = in.readInt();
        }
        labelName = in.readString();
        threadType = in.readString();
        if (in.readByte() == 0) {
            intervalValue = null;
        } else {
            intervalValue = in.readInt();
        }
        expiryDateFormat = in.readString();
        if (in.readByte() == 0) {
            isVertical = null;
        } else {
            isVertical = in.readInt();
        }
        if (in.readByte() == 0) {
            readOnly = null;
        } else {
            readOnly = in.readInt();
        }
        fieldType = in.readString();
        if (in.readByte() == 0) {
            isEditor = null;
        } else {
            isEditor = in.readInt();
        }
        mappingFieldId = in.readString();
        bgColorValue = in.readString();
        relationalFields = in.readString();
        if (in.readByte() == 0) {
            recentSelection = null;
        } else {
            recentSelection = in.readInt();
        }
        if (in.readByte() == 0) {
            autoselection = null;
        } else {
            autoselection = in.readInt();
        }
        selection = in.readString();
        // Uses the same three-state decoding as loadModels. It must stay at this position, between
        // selection and fieldClass, to match writeToParcel.
        byte tmpAction = in.readByte();
        action = tmpAction == 0 ? null : tmpAction == 1;
        fieldClass = in.readString();
        selectedValue = in.readString();
        // This is the last value written, so it is the last value read. After this point, the list
        // fields and the two recent placeholder strings still hold their initializer values.
        if (in.readByte() == 0) {
            recentSelectionCleared = null;
        } else {
            recentSelectionCleared = in.readInt();
        }
    }

    /**
     * The flags argument is ignored, so the output is the same in every context. The write order
     * here defines the wire layout that the Parcel constructor must mirror.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cellType);
        // Null is written as a single byte 0. A value is written as byte 1 followed by the int, so
        // a non-null Integer uses one byte plus four.
        if (isEnabled == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isEnabled);
        }
        dest.writeString(apiName);
        dest.writeString(queryValues);
        dest.writeString(actionApiName);
        dest.writeString(recentSelectionApiName);
        dest.writeString(actionQueryValues);
        dest.writeString(fieldName);
        if (isScanner == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isScanner);
        }
        dest.writeString(imageValue);
        // Encodes null, true and false as 0, 1 and 2, all in one byte. The Parcel constructor maps
        // 0 back to null and 1 to true, and treats everything else as false.
        dest.writeByte((byte) (loadModels == null ? 0 : loadModels ? 1 : 2));
        dest.writeString(fieldId);
        dest.writeString(title);
        dest.writeString(apiFieldKey);
        dest.writeString(threadInfoApiKey);
        if (apiFieldType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(apiFieldType);
        }
        if (apiValueType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(apiValueType);
        }
        dest.writeString(placeholder);
        dest.writeString(type);
        if (groups == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(groups);
        }
        if (optionalFilter == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(optionalFilter);
        }
        if (displayOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(displayOrder);
        }
        if (showField == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(showField);
        }
        if (isMandatary == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isMandatary);
        }
        dest.writeString(isReqiredText);
        dest.writeString(maxLength);
        if (iconSupport == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iconSupport);
        }
        if (isLabel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLabel);
        }
        if (minValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minValue);
        }
        if (maxValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxValue);
        }
        dest.writeString(labelName);
        dest.writeString(threadType);
        if (intervalValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(intervalValue);
        }
        dest.writeString(expiryDateFormat);
        if (isVertical == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVertical);
        }
        if (readOnly == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(readOnly);
        }
        dest.writeString(fieldType);
        if (isEditor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isEditor);
        }
        dest.writeString(mappingFieldId);
        dest.writeString(bgColorValue);
        dest.writeString(relationalFields);
        if (recentSelection == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recentSelection);
        }
        if (autoselection == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(autoselection);
        }
        dest.writeString(selection);
        // Uses the same three-state encoding as loadModels. It must be written between selection
        // and fieldClass so that the read side lines up.
        dest.writeByte((byte) (action == null ? 0 : action ? 1 : 2));
        dest.writeString(fieldClass);
        // writeString accepts null, so a selectedValue set to null through its setter is carried
        // across as null rather than as the empty string.
        dest.writeString(selectedValue);
        if (recentSelectionCleared == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recentSelectionCleared);
        }
    }

    /**
     * Returns 0 because none of the written values are file descriptors, which is the only flag
     * this method can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public Name(@NonNull String cellType, @Nullable Integer isEnabled, @NonNull String apiName,
                @NonNull String queryValues, @NonNull String actionApiName, @NonNull String recentSelectionApiName,
                @NonNull String actionQueryValues, @NonNull String fieldName,  @Nullable Integer isScanner,
                @NonNull String imageValue, @Nullable Boolean loadModels, @NonNull String fieldId,
                @NonNull String title, @NonNull String apiFieldKey, @NonNull String threadInfoApiKey,
                @NonNull Integer apiFieldType, @NonNull Integer apiValueType, @NonNull String placeholder,
                @NonNull String type, @Nullable Integer groups,  @Nullable Integer optionalFilter,
                @NonNull Integer displayOrder, @NonNull Integer showField, @NonNull Integer isMandatary,
                @NonNull String isReqiredText, @NonNull String maxLength, @Nullable Integer iconSupport,
                @Nullable Integer isLabel,  @Nullable Integer minValue, @Nullable Integer maxValue,
                @NonNull String labelName, @NonNull String threadType, @Nullable Integer intervalValue,
                @NonNull String expiryDateFormat, @NonNull Integer isVertical, @NonNull Integer readOnly,
                @NonNull String fieldType, @NonNull  Integer   isEditor,
                @NonNull String mappingFieldId, @NonNull String bgColorValue, @NonNull String relationalFields,
                @NonNull Integer recentSelection, @NonNull List<CommonItemApi> recentSelectionValue,
                @NonNull List<CommonItemApi> fieldValues, @NonNull Integer autoselection, @NonNull String selection,
                @NonNull Boolean action, @NonNull String fieldClass, @NonNull List<Object> cellArray,
                @NonNull List<Object> cellSplit, @NonNull List<Object> enumValue,
                @NonNull List<ItemValue> itemValues, @NonNull String selectedValue,
                @NonNull List<CommonItemApi> selectedData,
                @NonNull Integer recentSelectionCleared) {
        this.cellType = cellType;
        this.isEnabled = isEnabled;
        this.apiName = apiName;
        this.queryValues = queryValues;
        this.actionApiName = actionApiName;
        this.recentSelectionApiName = recentSelectionApiName;
        this.actionQueryValues = actionQueryValues;
        this.fieldName = fieldName;
        this.isScanner = isScanner;
        this.imageValue = imageValue;
        this.loadModels = loadModels;
        this.fieldId = fieldId;
        this.title = title;
        this.apiFieldKey = apiFieldKey;
        this.threadInfoApiKey = threadInfoApiKey;
        this.apiFieldType = apiFieldType;
        this.apiValueType = apiValueType;
        this.placeholder = placeholder;
        this.type = type;
        this.groups = groups;
        this.optionalFilter = optionalFilter;
        this.displayOrder = displayOrder;
        this.showField = showField;
        this.isMandatary = isMandatary;
        this.isReqiredText = isReqiredText;
        this.maxLength = maxLength;
        this.iconSupport = iconSupport;
        this.isLabel = isLabel;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labelName = labelName;
        this.threadType = threadType;
        this.intervalValue = intervalValue;
        this.expiryDateFormat = expiryDateFormat;
        this.isVertical = isVertical;
        this.readOnly = readOnly;
        this.fieldType = fieldType;
        this.isEditor = isEditor;
        this.mappingFieldId = mappingFieldId;
        this.bgColorValue = bgColorValue;
        this.relationalFields = relationalFields;
        this.recentSelection = recentSelection;
        this.recentSelectionValue = recentSelectionValue;
        this.fieldValues = fieldValues;
        this.autoselection = autoselection;
        this.selection = selection;
        this.action = action;
        this.fieldClass = fieldClass;
        this.cellArray = cellArray;
        this.cellSplit = cellSplit;
        this.enumValue = enumValue;
        this.itemValues = itemValues;
        this.selectedValue = selectedValue;
        // This assignment replaces the empty ArrayList from the field initializer with the
        // caller's own list.
        this.selectedData = selectedData;
        this.recentSelectionCleared = recentSelectionCleared;
    }
}
