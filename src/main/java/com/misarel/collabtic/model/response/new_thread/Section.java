/*
 * Represents one section of a layout as Gson maps it from JSON: four Integer fields, four strings
 * and a list of cells of type Name. Fields are bound by @SerializedName and the accessors only
 * pass values through. There is no declared constructor, so Gson uses the implicit one and absent
 * keys stay null.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

/**
 * The four numeric fields are boxed Integers, so any of them may be null after parsing and must be
 * checked before being compared with an int.
 */
@SerializedName("groups")
@Expose
private Integer groups;
@SerializedName("isBackground")
@Expose
private Integer isBackground;
@SerializedName("iconSupport")
@Expose
private Integer iconSupport;
@SerializedName("isExpand")
@Expose
private Integer isExpand;
@SerializedName("sectionClass")
@Expose
private String sectionClass;
@SerializedName("name")
@Expose
private String name;
@SerializedName("sectionImg")
@Expose
private String sectionImg;
@SerializedName("sectionBackground")
@Expose
private String sectionBackground;
/**
 * Keeps whatever list Gson builds from the JSON array, in the array's order, or null when the key
 * is absent.
 */
@SerializedName("cells")
@Expose
private List<Name> cells = null;

    public String getName() {
    return name;
    }

    public void setName(String name) {
    this.name = name;
    }

    public Integer getGroups() {
    return groups;
    }

    public void setGroups(Integer groups) {
    this.groups = groups;
    }

    public Integer getIsBackground() {
    return isBackground;
    }

    public void setIsBackground(Integer isBackground) {
    this.isBackground = isBackground;
    }

    public Integer getIconSupport() {
    return iconSupport;
    }

    public void setIconSupport(Integer iconSupport) {
    this.iconSupport = iconSupport;
    }

    public Integer getIsExpand() {
    return isExpand;
    }

    public void setIsExpand(Integer isExpand) {
    this.isExpand = isExpand;
    }

    public String getSectionClass() {
    return sectionClass;
    }

    public void setSectionClass(String sectionClass) {
    this.sectionClass = sectionClass;
    }

    public String getSectionImg() {
    return sectionImg;
    }

    public void setSectionImg(String sectionImg) {
    this.sectionImg = sectionImg;
    }

    public String getSectionBackground() {
    return sectionBackground;
    }

    public void setSectionBackground(String sectionBackground) {
    this.sectionBackground = sectionBackground;
    }

    /**
     * Returns the list itself, not a copy, so callers share it with this section.
     */
    public List<Name> getCells() {
    return cells;
    }

    public void setCells(List<Name> cells) {
    this.cells = cells;
    }

}
