/*
 * Models one row of a parts list response as Gson reads it. It holds ids for the part, thread and
 * post, part number and description, placeholder text and colour, and make-model text and entries.
 * It also holds colour values and opacity, orientation, banner image, and like, pin and view
 * numbers. Compared with PartsDataDetail, the part fields sit at top level rather than in a nested
 * object, and partType is a plain String.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartsDatum {

    /**
     * Boxed Integers throughout, so a missing id, threadId or postId reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    @SerializedName("postId")
    @Expose
    private Integer postId;
    @SerializedName("threadCreatedOn")
    @Expose
    private String threadCreatedOn;
    @SerializedName("partNo")
    @Expose
    private String partNo;
    @SerializedName("partDesc")
    @Expose
    private String partDesc;
    @SerializedName("isFromThread")
    @Expose
    private Integer isFromThread;
    @SerializedName("placeHolderText")
    @Expose
    private String placeHolderText;
    @SerializedName("placeHolderBgColor")
    @Expose
    private String placeHolderBgColor;
    /**
     * Make-model data arrives under two keys, a single String here and the makeModelsNew list
     * below, and nothing here keeps the two consistent.
     */
    @SerializedName("makeModels")
    @Expose
    private String makeModels;
    /**
     * colorValues is text and colorOpacity a number. Neither is parsed or range-checked here, so
     * any opacity the response sends passes through unchanged.
     */
    @SerializedName("colorValues")
    @Expose
    private String colorValues;
    @SerializedName("colorOpacity")
    @Expose
    private Integer colorOpacity;
    @SerializedName("orientation")
    @Expose
    private String orientation;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("makeModelsNew")
    @Expose
    private List<MakeModelsNew> makeModelsNew = null;

    @SerializedName("partBannerImg")
    @Expose
    private String partBannerImg;

    /**
     * Stored as the raw Integer next to partBannerImg; this class never decides which image to
     * show from it.
     */
    @SerializedName("isDefaultImg")
    @Expose
    private Integer isDefaultImg;
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("pinCount")
    @Expose
    private Integer pinCount;
    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;
    /**
     * A String here, although PartsDataDetail maps the same key to a PartType object. If a
     * response has an object under this key, Gson throws a JsonSyntaxException when parsing this
     * class.
     */
    @SerializedName("partType")
    @Expose
    private String partType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getThreadId() {
        return threadId;
    }

    public void setThreadId(Integer threadId) {
        this.threadId = threadId;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getThreadCreatedOn() {
        return threadCreatedOn;
    }

    public void setThreadCreatedOn(String threadCreatedOn) {
        this.threadCreatedOn = threadCreatedOn;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public Integer getIsFromThread() {
        return isFromThread;
    }

    public void setIsFromThread(Integer isFromThread) {
        this.isFromThread = isFromThread;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public String getPlaceHolderBgColor() {
        return placeHolderBgColor;
    }

    public void setPlaceHolderBgColor(String placeHolderBgColor) {
        this.placeHolderBgColor = placeHolderBgColor;
    }

    public String getMakeModels() {
        return makeModels;
    }

    public void setMakeModels(String makeModels) {
        this.makeModels = makeModels;
    }

    public String getColorValues() {
        return colorValues;
    }

    public void setColorValues(String colorValues) {
        this.colorValues = colorValues;
    }

    public Integer getColorOpacity() {
        return colorOpacity;
    }

    public void setColorOpacity(Integer colorOpacity) {
        this.colorOpacity = colorOpacity;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getPartBannerImg() {
        return partBannerImg;
    }

    public List<MakeModelsNew> getMakeModelsNew() {
        return makeModelsNew;
    }

    public void setMakeModelsNew(List<MakeModelsNew> makeModelsNew) {
        this.makeModelsNew = makeModelsNew;
    }

    /**
     * Gson fills fields by reflection and does not call these setters, so a check added to any
     * setter here will not run while a response is parsed.
     */
    public void setPartBannerImg(String partBannerImg) {
        this.partBannerImg = partBannerImg;
    }

    public Integer getIsDefaultImg() {
        return isDefaultImg;
    }

    public void setIsDefaultImg(Integer isDefaultImg) {
        this.isDefaultImg = isDefaultImg;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Integer getPinStatus() {
        return pinStatus;
    }

    public void setPinStatus(Integer pinStatus) {
        this.pinStatus = pinStatus;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getPinCount() {
        return pinCount;
    }

    public void setPinCount(Integer pinCount) {
        this.pinCount = pinCount;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }



}
