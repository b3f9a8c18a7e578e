/*
 * Holds one fieldKey, rowImage and value triple read from the JSON itemArray list of a
 * content-detail row. Gson fills the three fields by their serialized keys, and the getters and
 * setters only read or replace them without checking.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemArray {

    /**
     * A key missing from the JSON leaves its field null, so callers must null-check all three
     * getters.
     */
    @SerializedName("fieldKey")
    @Expose
    private String fieldKey;
    @SerializedName("rowImage")
    @Expose
    private String rowImage;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * 
     * @return
     *     The fieldKey
     */
    public String getFieldKey() {
        return fieldKey;
    }

    /**
     * 
     * @param fieldKey
     *     The fieldKey
     */
    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    /**
     * 
     * @return
     *     The rowImage
     */
    public String getRowImage() {
        return rowImage;
    }

    /**
     * 
     * @param rowImage
     *     The rowImage
     */
    public void setRowImage(String rowImage) {
        this.rowImage = rowImage;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }

    /**
     * 
     * @param value
     *     The value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
