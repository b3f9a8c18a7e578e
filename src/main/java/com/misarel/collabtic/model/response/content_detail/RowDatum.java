/*
 * Models one row inside a content-detail section. Gson maps each JSON key named in @SerializedName
 * onto a field, and the all-argument constructor offers a second way to build the same state by
 * hand. Scalar fields describe layout, fonts and the input widget. Five lists nest further model
 * types (ArrayValue, TwoWayBindValue, Description, BannerImage, ItemArray), and a sixth holds
 * UploadContent entries from the common response package. Every accessor reads or writes its field
 * directly, with no validation, copying or defaulting, so an instance is plain mutable state
 * shared by whoever holds it.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.misarel.collabtic.model.response.common.UploadContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class declares no no-argument constructor, so Gson cannot call one when deserializing. With
 * default settings Gson then allocates the instance without running any constructor or field
 * initializer.
 */
public class RowDatum {

    /**
     * Numeric codes are boxed Integers. An absent or null JSON key leaves null, and unboxing that
     * into an int throws NullPointerException.
     */
    @SerializedName("contentType")
    @Expose
    private Integer contentType;
    @SerializedName("templateDesign")
    @Expose
    private Integer templateDesign;
    /**
     * Style and colour attributes are kept as raw strings; this class never parses them.
     */
    @SerializedName("styleAttributes")
    @Expose
    private String styleAttributes;
    @SerializedName("colorAttributes")
    @Expose
    private String colorAttributes;
    /**
     * This flag is held as an Integer rather than a boolean, so the JSON must carry a number for
     * Gson to bind it; a JSON true or false makes the Integer adapter fail.
     */
    @SerializedName("hasHTMLContain")
    @Expose
    private Integer hasHTMLContain;
    @SerializedName("rowDisplayType")
    @Expose
    private Integer rowDisplayType;
    @SerializedName("placeHolder")
    @Expose
    private String placeHolder;
    /**
     * placeHolderColor is the only field the constructor does not take, so a hand-built row has it
     * null until setPlaceHolderColor is called.
     */
    @SerializedName("placeHolderColor")
    @Expose
    private String placeHolderColor;
    @SerializedName("rowImage")
    @Expose
    private String rowImage;
    @SerializedName("fontColor")
    @Expose
    private String fontColor;
    @SerializedName("fontType")
    @Expose
    private String fontType;
    /**
     * Font size, colour and type are strings, so a size such as 14 may arrive in JSON either as
     * text or as a number that Gson reads as the string "14".
     */
    @SerializedName("fontSize")
    @Expose
    private String fontSize;
    @SerializedName("inputType")
    @Expose
    private Integer inputType;
    @SerializedName("fieldName")
    @Expose
    private String fieldName;
    @SerializedName("stringValue")
    @Expose
    private String stringValue;
    /**
     * The empty-string default survives only when field initializers run. The constructor
     * overwrites it with its argument, null included. An instance Gson allocates without a
     * constructor keeps null when the key is missing.
     */
    @SerializedName("translateStringValue")
    @Expose
    private String translateStringValue="";
    /**
     * All list fields start null rather than empty, so a row whose JSON omits a list returns null
     * from its getter, not an empty list.
     */
    @SerializedName("arrayValue")
    @Expose
    private List<ArrayValue> arrayValue = null;
    @SerializedName("twoWayBindValue")
    @Expose
    private List<TwoWayBindValue> twoWayBindValue = null;
    @SerializedName("descriptions")
    @Expose
    private List<Description> descriptions = null;
    @SerializedName("bannerImage")
    @Expose
    private List<BannerImage> bannerImage = null;
    @SerializedName("itemArray")
    @Expose
    private List<ItemArray> itemArray = null;
    @SerializedName("styleClass")
    @Expose
    private String styleClass;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;

    /**
     * Assigns all 23 arguments to the fields of the same name and leaves placeHolderColor null.
     */
    public RowDatum(Integer contentType, Integer templateDesign, String styleAttributes, String colorAttributes, Integer hasHTMLContain, Integer rowDisplayType, String placeHolder, String rowImage, String fontColor, String fontType, String fontSize, Integer inputType, String fieldName, String stringValue, String translateStringValue, List<ArrayValue> arrayValue, List<TwoWayBindValue> twoWayBindValue, List<Description> descriptions, List<BannerImage> bannerImage, List<ItemArray> itemArray, String styleClass, String name, List<UploadContent> uploadContents) {
        this.contentType = contentType;
        this.templateDesign = templateDesign;
        this.styleAttributes = styleAttributes;
        this.colorAttributes = colorAttributes;
        this.hasHTMLContain = hasHTMLContain;
        this.rowDisplayType = rowDisplayType;
        this.placeHolder = placeHolder;
        this.rowImage = rowImage;
        this.fontColor = fontColor;
        this.fontType = fontType;
        this.fontSize = fontSize;
        this.inputType = inputType;
        this.fieldName = fieldName;
        this.stringValue = stringValue;
        // A null argument here replaces the empty-string default.
        this.translateStringValue = translateStringValue;
        // Lists are stored by reference, not copied, so later changes to a list the caller passed
        // show through the getters.
        this.arrayValue = arrayValue;
        this.twoWayBindValue = twoWayBindValue;
        this.descriptions = descriptions;
        this.bannerImage = bannerImage;
        this.itemArray = itemArray;
        this.styleClass = styleClass;
        this.name = name;
        this.uploadContents = uploadContents;
    }

    /**
     * 
     * @return
     *     The contentType
     */
    public Integer getContentType() {
        return contentType;
    }

    /**
     * 
     * @param contentType
     *     The contentType
     */
    public void setContentType(Integer contentType) {
        // Accepts null, which makes any later unboxing of getContentType throw.
        this.contentType = contentType;
    }

    /**
     * 
     * @return
     *     The templateDesign
     */
    public Integer getTemplateDesign() {
        return templateDesign;
    }

    /**
     * 
     * @param templateDesign
     *     The templateDesign
     */
    public void setTemplateDesign(Integer templateDesign) {
        this.templateDesign = templateDesign;
    }

    /**
     * 
     * @return
     *     The styleAttributes
     */
    public String getStyleAttributes() {
        return styleAttributes;
    }

    /**
     * 
     * @param styleAttributes
     *     The styleAttributes
     */
    public void setStyleAttributes(String styleAttributes) {
        this.styleAttributes = styleAttributes;
    }

    /**
     * 
     * @return
     *     The colorAttributes
     */
    public String getColorAttributes() {
        return colorAttributes;
    }

    /**
     * 
     * @param colorAttributes
     *     The colorAttributes
     */
    public void setColorAttributes(String colorAttributes) {
        this.colorAttributes = colorAttributes;
    }

    /**
     * 
     * @return
     *     The hasHTMLContain
     */
    public Integer getHasHTMLContain() {
        return hasHTMLContain;
    }

    /**
     * 
     * @param hasHTMLContain
     *     The hasHTMLContain
     */
    public void setHasHTMLContain(Integer hasHTMLContain) {
        this.hasHTMLContain = hasHTMLContain;
    }

    /**
     * 
     * @return
     *     The rowDisplayType
     */
    public Integer getRowDisplayType() {
        return rowDisplayType;
    }

    /**
     * 
     * @param rowDisplayType
     *     The rowDisplayType
     */
    public void setRowDisplayType(Integer rowDisplayType) {
        this.rowDisplayType = rowDisplayType;
    }

    /**
     * 
     * @return
     *     The placeHolder
     */
    public String getPlaceHolder() {
        return placeHolder;
    }

    /**
     * 
     * @param placeHolder
     *     The placeHolder
     */
    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    /**
     * 
     * @return
     *     The placeHolderColor
     */
    public String getPlaceHolderColor() {
        return placeHolderColor;
    }

    /**
     * 
     * @param placeHolderColor
     *     The placeHolderColor
     */
    public void setPlaceHolderColor(String placeHolderColor) {
        // Apart from Gson, this setter is the only way to fill placeHolderColor, since the
        // constructor omits it.
        this.placeHolderColor = placeHolderColor;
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
     *     The fontColor
     */
    public String getFontColor() {
        return fontColor;
    }

    /**
     * 
     * @param fontColor
     *     The fontColor
     */
    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * 
     * @return
     *     The fontType
     */
    public String getFontType() {
        return fontType;
    }

    /**
     * 
     * @param fontType
     *     The fontType
     */
    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    /**
     * 
     * @return
     *     The fontSize
     */
    public String getFontSize() {
        return fontSize;
    }

    /**
     * 
     * @param fontSize
     *     The fontSize
     */
    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * 
     * @return
     *     The inputType
     */
    public Integer getInputType() {
        return inputType;
    }

    /**
     * 
     * @param inputType
     *     The inputType
     */
    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    /**
     * 
     * @return
     *     The fieldName
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * 
     * @param fieldName
     *     The fieldName
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * 
     * @return
     *     The stringValue
     */
    public String getStringValue() {
        // stringValue is independent of translateStringValue; neither setter touches the other
        // field.
        return stringValue;
    }

    /**
     * 
     * @param stringValue
     *     The stringValue
     */
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     *
     * @return
     *     The translateStringValue
     */
    public String getTranslateStringValue() {
        // Returns "" only when the initializer default survived; otherwise it may be null, so
        // callers should test for both null and empty.
        return translateStringValue;
    }

    /**
     *
     * @param translateStringValue
     *     The translateStringValue
     */
    public void setTranslateStringValue(String translateStringValue) {
        this.translateStringValue = translateStringValue;
    }

    /**
     * 
     * @return
     *     The arrayValue
     */
    public List<ArrayValue> getArrayValue() {
        // Returns the stored list itself, so adding or removing items through it changes this row.
        return arrayValue;
    }

    /**
     * 
     * @param arrayValue
     *     The arrayValue
     */
    public void setArrayValue(List<ArrayValue> arrayValue) {
        // Stores the given reference; passing null gives the same state as a JSON row without
        // arrayValue.
        this.arrayValue = arrayValue;
    }

    /**
     * 
     * @return
     *     The twoWayBindValue
     */
    public List<TwoWayBindValue> getTwoWayBindValue() {
        return twoWayBindValue;
    }

    /**
     * 
     * @param twoWayBindValue
     *     The twoWayBindValue
     */
    public void setTwoWayBindValue(List<TwoWayBindValue> twoWayBindValue) {
        this.twoWayBindValue = twoWayBindValue;
    }

    /**
     * 
     * @return
     *     The descriptions
     */
    public List<Description> getDescriptions() {
        return descriptions;
    }

    /**
     * 
     * @param descriptions
     *     The descriptions
     */
    public void setDescriptions(List<Description> descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * 
     * @return
     *     The bannerImage
     */
    public List<BannerImage> getBannerImage() {
        return bannerImage;
    }

    /**
     * 
     * @param bannerImage
     *     The bannerImage
     */
    public void setBannerImage(List<BannerImage> bannerImage) {
        this.bannerImage = bannerImage;
    }

    /**
     * 
     * @return
     *     The itemArray
     */
    public List<ItemArray> getItemArray() {
        // Each element is an ItemArray carrying fieldKey, rowImage and value strings.
        return itemArray;
    }

    /**
     * 
     * @param itemArray
     *     The itemArray
     */
    public void setItemArray(List<ItemArray> itemArray) {
        // Replaces the whole list; existing entries are not merged with the new ones.
        this.itemArray = itemArray;
    }

    /**
     * 
     * @return
     *     The styleClass
     */
    public String getStyleClass() {
        return styleClass;
    }

    /**
     * 
     * @param styleClass
     *     The styleClass
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The uploadContents
     */
    public List<UploadContent> getUploadContents() {
        // Null unless the JSON had uploadContents or a list was supplied through the constructor
        // or the setter.
        return uploadContents;
    }

    /**
     * 
     * @param uploadContents
     *     The uploadContents
     */
    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

}
