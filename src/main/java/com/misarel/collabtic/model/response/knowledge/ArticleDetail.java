/*
 * Holds the full detail of one knowledge article as Gson reads it from JSON: text, images, tags,
 * workstreams, make and model entries, uploaded contents, counters, per-user like and pin states,
 * and identifiers. Each field maps to one JSON key through @SerializedName, and the getters and
 * setters only read and write that field, with no validation or derived values. Timestamps stay as
 * Strings, and lists stay null when their keys are missing, so any formatting, counting or null
 * handling falls to the code that reads this object.
 */
package com.misarel.collabtic.model.response.knowledge;

import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.model.response.parts.WorkstreamsList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {@link ArticleDetail} class include {@link ArticleDetail} response
 * {@link SerializedName} class used for declare keys and {@link Expose} used to mark them to response
 * only after then can be use with code
 */
public class ArticleDetail {

    /**
     * This stays null when the payload has no uploadContents key; an empty JSON array gives an
     * empty list instead.
     */
    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;
    @SerializedName("availability")
    @Expose
    private Integer availability;
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("userRole")
    @Expose
    private String userRole;
    /**
     * The JSON key starts with a capital W, but the field does not. Gson matches keys
     * case-sensitively, so the annotation must keep this exact spelling if the field is renamed.
     */
    @SerializedName("WorkstreamsList")
    @Expose
    private List<WorkstreamsList> workstreamsList = null;
    /**
     * These ids are bound separately from workstreamsList, and nothing here keeps the two lists in
     * step or of equal length.
     */
    @SerializedName("workstreamsIds")
    @Expose
    private List<String> workstreamsIds = null;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    /**
     * techTags is a single String, while tagsNames is a list; both are read from their own keys,
     * and neither is derived from the other.
     */
    @SerializedName("techTags")
    @Expose
    private String techTags;
    @SerializedName("tagsNames")
    @Expose
    private List<String> tagsNames = null;
    @SerializedName("isDefaultImg")
    @Expose
    private Integer isDefaultImg;
    @SerializedName("groups")
    @Expose
    private String groups;
    /**
     * The key begins with a capital P, unlike the field, and must stay spelled exactly as the JSON
     * sends it for Gson to bind it.
     */
    @SerializedName("ProdCategoryName")
    @Expose
    private String prodCategoryName;
    @SerializedName("colorValues")
    @Expose
    private String colorValues;
    /**
     * colorOpacity is a whole number, so a fractional JSON value such as 0.5 makes Gson throw
     * instead of rounding.
     */
    @SerializedName("colorOpacity")
    @Expose
    private Integer colorOpacity;
    @SerializedName("postCounts")
    @Expose
    private Integer postCounts;
    /**
     * makeModels holds one String, while makeModelsNew below holds structured entries; each is
     * filled only from its own key.
     */
    @SerializedName("makeModels")
    @Expose
    private String makeModels;
    @SerializedName("makeModelsNew")
    @Expose
    private List<MakeModelsNew> makeModelsNew = null;
    /**
     * Dates are kept as the raw Strings from the JSON, in whatever format the server sends; no
     * parsing happens here.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("attachmentProcess")
    @Expose
    private Integer attachmentProcess;
    /**
     * The counters are boxed Integers and stay null when absent, so code that adds to them must
     * treat null as a case of its own before unboxing.
     */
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
     * The key is spelled shareSount, so JSON sending any other spelling leaves this field null.
     */
    @SerializedName("shareSount")
    @Expose
    private Integer shareSount;
    /**
     * likeStatus and pinStatus are Integer codes rather than booleans, so a JSON true or false in
     * these keys makes Gson throw.
     */
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("workstreamName")
    @Expose
    private String workstreamName;
    @SerializedName("lastPostCreatedOn")
    @Expose
    private String lastPostCreatedOn;
    /**
     * Unlike Product's String id, these ids are Integers, so a quoted number in JSON is still
     * parsed, but non-numeric text fails the read.
     */
    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    @SerializedName("postId")
    @Expose
    private Integer postId;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("docType")
    @Expose
    private Integer docType;

    /**
     * The accessors follow a different order from the fields; that order has no effect on how Gson
     * reads or writes the JSON.
     */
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getDocType() {
        return docType;
    }

    public void setDocType(Integer docType) {
        this.docType = docType;
    }

    /**
     * Returns the live list, so changes made through it alter this article.
     */
    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

    public String getTechTags() {
        return techTags;
    }

    public void setTechTags(String techTags) {
        this.techTags = techTags;
    }

    public List<String> getTagsNames() {
        return tagsNames;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setTagsNames(List<String> tagsNames) {
        this.tagsNames = tagsNames;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getProdCategoryName() {
        return prodCategoryName;
    }

    public void setProdCategoryName(String prodCategoryName) {
        this.prodCategoryName = prodCategoryName;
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

    public String getMakeModels() {
        return makeModels;
    }

    public void setMakeModels(String makeModels) {
        this.makeModels = makeModels;
    }

    public List<MakeModelsNew> getMakeModelsNew() {
        return makeModelsNew;
    }

    public void setMakeModelsNew(List<MakeModelsNew> makeModelsNew) {
        this.makeModelsNew = makeModelsNew;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
    }

    public String getBadgeStatus() {
        return badgeStatus;
    }

    public void setBadgeStatus(String badgeStatus) {
        this.badgeStatus = badgeStatus;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getWorkstreamName() {
        return workstreamName;
    }

    public void setWorkstreamName(String workstreamName) {
        this.workstreamName = workstreamName;
    }

    /**
     * Returns the list bound from the capitalised WorkstreamsList key, or null when that key was
     * absent.
     */
    public List<WorkstreamsList> getWorkstreamsList() {
        return workstreamsList;
    }

    public void setWorkstreamsList(List<WorkstreamsList> workstreamsList) {
        this.workstreamsList = workstreamsList;
    }

    public List<String> getWorkstreamsIds() {
        return workstreamsIds;
    }

    public void setWorkstreamsIds(List<String> workstreamsIds) {
        this.workstreamsIds = workstreamsIds;
    }

    public Integer getAttachmentProcess() {
        return attachmentProcess;
    }

    public void setAttachmentProcess(Integer attachmentProcess) {
        this.attachmentProcess = attachmentProcess;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public Integer getIsDefaultImg() {
        return isDefaultImg;
    }

    public void setIsDefaultImg(Integer isDefaultImg) {
        this.isDefaultImg = isDefaultImg;
    }

    public Integer getPostCounts() {
        return postCounts;
    }

    public void setPostCounts(Integer postCounts) {
        this.postCounts = postCounts;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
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

    /**
     * The accessor names follow the field's spelling, so callers use getShareSount and
     * setShareSount.
     */
    public Integer getShareSount() {
        return shareSount;
    }

    public void setShareSount(Integer shareSount) {
        this.shareSount = shareSount;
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

    public String getLastPostCreatedOn() {
        return lastPostCreatedOn;
    }

    /**
     * Stores the timestamp text unchanged; no check ties it to createdOn or updatedOn.
     */
    public void setLastPostCreatedOn(String lastPostCreatedOn) {
        this.lastPostCreatedOn = lastPostCreatedOn;
    }

}
