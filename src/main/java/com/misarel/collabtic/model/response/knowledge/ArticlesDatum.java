/*
 * Holds one article record from a knowledge response as Gson reads it from JSON. Each private
 * field is bound to the key named in its @SerializedName, and the public getters and setters only
 * read and replace those fields, with no checks or conversion. The class declares no constructor,
 * so Gson uses the implicit no-argument one, and any key missing from the JSON leaves its field
 * null. Nested data is held in two lists: one of untyped values and one of MakeModelsNew objects.
 */
package com.misarel.collabtic.model.response.knowledge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticlesDatum {

    /**
     * The Integer fields are boxed, so an absent or null key stays null. Code that unboxes one,
     * for example comparing getThreadId() with an int, throws NullPointerException when the key
     * was missing.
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
     * Declared as List<Object>, so Gson chooses element types from the JSON itself: objects become
     * LinkedTreeMap, arrays become ArrayList, and every number becomes a Double, so a value 3
     * arrives as 3.0. The null initializer equals the field default, so a missing key leaves this
     * null rather than an empty list.
     */
    @SerializedName("uploadContents")
    @Expose
    private List<Object> uploadContents = null;
    /**
     * Several fields are plain Strings. If the JSON holds an array or object under one of their
     * keys, Gson fails the whole parse with a JsonSyntaxException rather than skipping the field.
     */
    @SerializedName("techTags")
    @Expose
    private String techTags;
    @SerializedName("groups")
    @Expose
    private String groups;
    /**
     * The JSON key starts with an upper-case P while the Java field does not. The annotation is
     * what ties them together, so changing its value makes the field silently stay null.
     */
    @SerializedName("ProdCategoryName")
    @Expose
    private String prodCategoryName;
    @SerializedName("colorValues")
    @Expose
    private String colorValues;
    @SerializedName("colorOpacity")
    @Expose
    private Integer colorOpacity;
    @SerializedName("makeModels")
    @Expose
    private String makeModels;
    /**
     * Each element is built as a MakeModelsNew through Gson's reflective adapter. As with
     * uploadContents, an absent key leaves the list null, so callers should check for null before
     * iterating.
     */
    @SerializedName("makeModelsNew")
    @Expose
    private List<MakeModelsNew> makeModelsNew = null;
    @SerializedName("userName")
    @Expose
    private String userName;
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
    @SerializedName("attachmentProcess")
    @Expose
    private Integer attachmentProcess;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    @SerializedName("isDefaultImg")
    @Expose
    private Integer isDefaultImg;
    @SerializedName("postCounts")
    @Expose
    private Integer postCounts;
    /**
     * The date fields, here and lastPostCreatedOn, come through as raw strings exactly as sent.
     * Nothing in this class parses them, so any date comparison or formatting is left to the
     * caller.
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
     * The key in the annotation must match the server's spelling exactly. Renaming the Java field
     * and accessors is harmless, but changing the annotation value loses the count.
     */
    @SerializedName("shareSount")
    @Expose
    private Integer shareSount;
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("lastPostCreatedOn")
    @Expose
    private String lastPostCreatedOn;

    /**
     * Gson fills the fields reflectively and never calls these setters, so any logic added to a
     * setter does not run during parsing.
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
     * Returns the stored list itself, so a caller that changes it changes this object's data.
     */
    public List<Object> getUploadContents() {
        return uploadContents;
    }

    /**
     * Stores the caller's list without copying it. A later change to that list shows up here and
     * in any JSON written from this object.
     */
    public void setUploadContents(List<Object> uploadContents) {
        this.uploadContents = uploadContents;
    }

    public String getTechTags() {
        return techTags;
    }

    public void setTechTags(String techTags) {
        this.techTags = techTags;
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

    public void setLastPostCreatedOn(String lastPostCreatedOn) {
        this.lastPostCreatedOn = lastPostCreatedOn;
    }
}
