/*
 * Models one section of a content-detail response. Gson fills each field from the JSON key in its
 * @SerializedName, including the differently cased keys FontNumber and fonttypenumber. The section
 * holds its rows as a list of RowDatum, which in turn nest ItemArray and other row parts. The
 * class has only the implicit no-argument constructor, so both Gson and callers start from
 * all-null fields and use the setters to fill them. Every getter returns its field as stored, with
 * no defaults or copies.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

    /**
     * Gson matches keys case-sensitively, so the JSON must spell this key FontNumber with a
     * capital F and N, while the field itself is fontNumber.
     */
    @SerializedName("FontNumber")
    @Expose
    private Integer fontNumber;
    /**
     * This key is all lower case, unlike FontNumber above. If either annotation no longer matches
     * the JSON, Gson raises no error and simply leaves the field null.
     */
    @SerializedName("fonttypenumber")
    @Expose
    private Integer fonttypenumber;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("showdetailSequence")
    @Expose
    private Integer showdetailSequence;
    /**
     * Flags such as isBackground, iconSupport and isExpand are boxed Integers, not booleans.
     * Absent keys give null, and unboxing null throws NullPointerException.
     */
    @SerializedName("isBackground")
    @Expose
    private Integer isBackground;
    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;
    /**
     * The image and the background colour are kept as unparsed strings.
     */
    @SerializedName("sectionImage")
    @Expose
    private String sectionImage;
    @SerializedName("iconSupport")
    @Expose
    private Integer iconSupport;
    @SerializedName("isExpand")
    @Expose
    private Integer isExpand;
    /**
     * Uses the same JSON key as RowDatum.templateDesign, but the section keeps its own value.
     */
    @SerializedName("templateDesign")
    @Expose
    private Integer templateDesign;
    @SerializedName("sectionClass")
    @Expose
    private String sectionClass;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Starts null, so a section whose JSON lacks rowData returns null from getRowData rather than
     * an empty list.
     */
    @SerializedName("rowData")
    @Expose
    private List<RowDatum> rowData = null;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * These are section-level font settings held as plain strings. RowDatum carries its own
     * fontColor, fontType and fontSize, and nothing here merges the two levels.
     */
    @SerializedName("fontColor")
    @Expose
    private String fontColor;
    @SerializedName("fontType")
    @Expose
    private String fontType;
    @SerializedName("fontSize")
    @Expose
    private String fontSize;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    /**
     * @return The fontNumber
     */
    public Integer getFontNumber() {
        return fontNumber;
    }

    /**
     * @param fontNumber The FontNumber
     */
    public void setFontNumber(Integer fontNumber) {
        // The setter name follows the field name, not the JSON key FontNumber that Gson reads.
        this.fontNumber = fontNumber;
    }

    /**
     * @return The fonttypenumber
     */
    public Integer getFonttypenumber() {
        return fonttypenumber;
    }

    /**
     * @param fonttypenumber The fonttypenumber
     */
    public void setFonttypenumber(Integer fonttypenumber) {
        this.fonttypenumber = fonttypenumber;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Null when the JSON omitted id; nothing here checks that ids are unique among sections.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The showdetailSequence
     */
    public Integer getShowdetailSequence() {
        return showdetailSequence;
    }

    /**
     * @param showdetailSequence The showdetailSequence
     */
    public void setShowdetailSequence(Integer showdetailSequence) {
        this.showdetailSequence = showdetailSequence;
    }

    /**
     * @return The isBackground
     */
    public Integer getIsBackground() {
        return isBackground;
    }

    /**
     * @param isBackground The isBackground
     */
    public void setIsBackground(Integer isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * @return The backgroundColor
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @param backgroundColor The backgroundColor
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * @return The sectionImage
     */
    public String getSectionImage() {
        return sectionImage;
    }

    /**
     * @param sectionImage The sectionImage
     */
    public void setSectionImage(String sectionImage) {
        this.sectionImage = sectionImage;
    }

    /**
     * @return The iconSupport
     */
    public Integer getIconSupport() {
        return iconSupport;
    }

    /**
     * @param iconSupport The iconSupport
     */
    public void setIconSupport(Integer iconSupport) {
        this.iconSupport = iconSupport;
    }

    /**
     * @return The isExpand
     */
    public Integer getIsExpand() {
        return isExpand;
    }

    /**
     * @param isExpand The isExpand
     */
    public void setIsExpand(Integer isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * @return The templateDesign
     */
    public Integer getTemplateDesign() {
        return templateDesign;
    }

    /**
     * @param templateDesign The templateDesign
     */
    public void setTemplateDesign(Integer templateDesign) {
        this.templateDesign = templateDesign;
    }

    /**
     * @return The sectionClass
     */
    public String getSectionClass() {
        return sectionClass;
    }

    /**
     * @param sectionClass The sectionClass
     */
    public void setSectionClass(String sectionClass) {
        this.sectionClass = sectionClass;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The rowData
     */
    public List<RowDatum> getRowData() {
        // Returns the stored list itself, so changes made through it alter this section's rows.
        return rowData;
    }

    /**
     * @param rowData The rowData
     */
    public void setRowData(List<RowDatum> rowData) {
        // Keeps the reference given; a null argument puts the section back in its no-rows state.
        this.rowData = rowData;
    }

}
