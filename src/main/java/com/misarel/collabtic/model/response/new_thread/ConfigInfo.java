/*
 * Holds a configuration block for a new thread as Gson reads it. It contains display strings such
 * as images and colours, a step number and name, a list of topbar strings, and a list of Section
 * objects, each carrying its own list of cells. Fields map to JSON keys through @SerializedName,
 * and the accessors pass values through unchanged.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigInfo {

    @SerializedName("backgroundImg")
    @Expose
    private String backgroundImg;
    @SerializedName("themeColor")
    @Expose
    private String themeColor;
    /**
     * Both lists start as null, the same as Java's default, so a response without the key leaves
     * them null. Callers that need an empty list must supply it themselves.
     */
    @SerializedName("topbar")
    @Expose
    private List<String> topbar = null;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    /**
     * step is a boxed Integer and stays null when absent, so unboxing it without a check throws.
     */
    @SerializedName("step")
    @Expose
    private Integer step;
    @SerializedName("currentTopColor")
    @Expose
    private String currentTopColor;
    @SerializedName("stepName")
    @Expose
    private String stepName;
    @SerializedName("sections")
    @Expose
    private List<Section> sections = null;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public List<String> getTopbar() {
        return topbar;
    }

    public void setTopbar(List<String> topbar) {
        this.topbar = topbar;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getCurrentTopColor() {
        return currentTopColor;
    }

    public void setCurrentTopColor(String currentTopColor) {
        this.currentTopColor = currentTopColor;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    /**
     * Returns the live list, so edits made through it change this configuration directly.
     */
    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

}
