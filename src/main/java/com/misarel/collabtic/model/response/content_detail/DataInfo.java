/*
 * Top-level detail object that Gson fills from JSON, nesting lists of SidePanelMenu, CommonValue,
 * Section and Closestatus objects plus one ThreadShare, alongside an Integer id and
 * closeStatusFlag. Each nested list is built element by element with its declared type, and each
 * getter returns the stored reference directly.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataInfo {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Element type Object lets Gson keep each entry's shape as maps, lists, strings, Doubles or
     * Booleans.
     */
    @SerializedName("placeHolder")
    @Expose
    private List<Object> placeHolder = null;

    /**
     * Lists start null and remain null when their key is absent, so callers must null-check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("sidePanelMenu")
    @Expose
    private List<SidePanelMenu> sidePanelMenu = null;

    @SerializedName("commonValues")
    @Expose
    private List<CommonValue> commonValues = null;

    @SerializedName("threadShare")
    @Expose
    private ThreadShare threadShare;

    @SerializedName("sections")
    @Expose
    private List<Section> sections = null;

    /**
     * closeStatusFlag is its own key; nothing here derives it from the closeStatus list.
     */
    @SerializedName("closeStatusFlag")
    @Expose
    private Integer closeStatusFlag;

    /**
     * Here closeStatus is an array of Closestatus objects, unlike CommonValue where the same key
     * is a single Integer; a scalar in this position makes Gson's parse fail.
     */
    @SerializedName("closeStatus")
    @Expose
    private List<Closestatus> closeStatus = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Object> getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(List<Object> placeHolder) {
        this.placeHolder = placeHolder;
    }

    public List<SidePanelMenu> getSidePanelMenu() {
        return sidePanelMenu;
    }

    public void setSidePanelMenu(List<SidePanelMenu> sidePanelMenu) {
        this.sidePanelMenu = sidePanelMenu;
    }

    public List<CommonValue> getCommonValues() {
        return commonValues;
    }

    public void setCommonValues(List<CommonValue> commonValues) {
        this.commonValues = commonValues;
    }

    public ThreadShare getThreadShare() {
        return threadShare;
    }

    public void setThreadShare(ThreadShare threadShare) {
        this.threadShare = threadShare;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public Integer getCloseStatusFlag() {
        return closeStatusFlag;
    }

    public void setCloseStatusFlag(Integer closeStatusFlag) {
        this.closeStatusFlag = closeStatusFlag;
    }

    public List<Closestatus> getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(List<Closestatus> closeStatus) {
        this.closeStatus = closeStatus;
    }

}
