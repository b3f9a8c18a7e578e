/*
 * Holds one post of a thread as Gson reads it from JSON. Each field's @SerializedName gives the
 * exact, case-sensitive key it binds to, and the public getters and setters read and replace those
 * fields with no checks or conversion. No method computes anything, so each value is whatever the
 * JSON or the last setter put there. Fields left out of the JSON keep their initial value, which
 * is null for every field except translateContent. Status, flag and count fields are boxed
 * Integer, so any of them may be null and must be checked before unboxing.
 */
package com.misarel.collabtic.model.response.thread_detail;

import com.misarel.collabtic.model.response.common.UploadContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//Posting list Object
public class Post {

    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    @SerializedName("postId")
    @Expose
    private Integer postId;
    /**
     * The element type is Object, so Gson fills this list with its own generic values: JSON
     * objects become maps, arrays become lists and every number becomes a Double. For example, [3]
     * reads back as 3.0. The explicit null only restates Java's default, so an absent key leaves
     * null here, not an empty list.
     */
    @SerializedName("reminderItems")
    @Expose
    private List<Object> reminderItems = null;
    @SerializedName("domainId")
    @Expose
    private Integer domainId;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Starts as an empty string rather than null, because the implicit no-arg constructor runs
     * this initializer before Gson binds values. A response without translateContent keeps that
     * initial value, while one that sends an explicit JSON null sets the field to null.
     */
    @SerializedName("translateContent")
    @Expose
    private String translateContent = "";
    @SerializedName("contentWeb")
    @Expose
    private String contentWeb;

    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("postedFrom")
    @Expose
    private String postedFrom;
    /**
     * Like the other Integer fields, Gson accepts either a JSON number or a numeric string here,
     * so 1 and "1" both give 1. A value such as 1.5 or "open" fails the whole parse with a
     * JsonSyntaxException.
     */
    @SerializedName("closeStatus")
    @Expose
    private Integer closeStatus;
    /**
     * Kept as the raw string; nothing in this class parses it, so its format is whatever the
     * response contains. The same holds for createdOn, createdOnNew and updatedOn.
     */
    @SerializedName("closeDate")
    @Expose
    private String closeDate;
    @SerializedName("postStatus")
    @Expose
    private Integer postStatus;
    @SerializedName("uploadStatus")
    @Expose
    private Integer uploadStatus;
    @SerializedName("postStatusDesc")
    @Expose
    private String postStatusDesc;
    @SerializedName("postStatusBy")
    @Expose
    private Integer postStatusBy;
    @SerializedName("postStatusByEmail")
    @Expose
    private String postStatusByEmail;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("autoPostDeleteStatus")
    @Expose
    private Integer autoPostDeleteStatus;
    @SerializedName("autoPostId")
    @Expose
    private Integer autoPostId;
    @SerializedName("isAutoPostAccepted")
    @Expose
    private Integer isAutoPostAccepted;
    @SerializedName("autoPostDomainId")
    @Expose
    private Integer autoPostDomainId;
    @SerializedName("newthreadtypeselect")
    @Expose
    private String newthreadtypeselect;
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("flagStatus")
    @Expose
    private Integer flagStatus;
    /**
     * Unlike userId, this is a String, so a numeric JSON value is kept as its text. For example,
     * 42 reads as "42" and must be converted before it can be compared with an Integer id.
     */
    @SerializedName("userManagerId")
    @Expose
    private String userManagerId;
    /**
     * A String, while threadId is an Integer, so the two cannot be compared directly without
     * converting one side.
     */
    @SerializedName("autopostThreadId")
    @Expose
    private String autopostThreadId;
    @SerializedName("autopostThreadPostedBy")
    @Expose
    private String autopostThreadPostedBy;
    @SerializedName("autoPostBulbAction")
    @Expose
    private String autoPostBulbAction;
    @SerializedName("fixColorbulbStatus")
    @Expose
    private Integer fixColorbulbStatus;
    @SerializedName("helpfulColorbulbStatus")
    @Expose
    private Integer helpfulColorbulbStatus;
    @SerializedName("badgestatus")
    @Expose
    private String badgestatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("owner")
    @Expose
    private Integer owner;
    /**
     * The JSON key starts with a capital E while the field name does not. Binding goes by the
     * annotation, so a key spelled editUpdatedOnFlag would be ignored and leave this field null.
     */
    @SerializedName("EditUpdatedOnFlag")
    @Expose
    private Integer editUpdatedOnFlag;
    @SerializedName("isEdited")
    @Expose
    private Integer isEdited;
    @SerializedName("availability")
    @Expose
    private Integer availability;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("createdOnNew")
    @Expose
    private String createdOnNew;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("pinCount")
    @Expose
    private Integer pinCount;
    /**
     * Unlike reminderItems, the elements are typed, so Gson builds an UploadContent object from
     * each array entry. The field stays null when the key is absent.
     */
    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;

    /**
     * Returns the boxed value. Unboxing it into an int throws NullPointerException when the
     * response had no threadId, and the same applies to every Integer getter in this class.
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

    /**
     * Returns the stored list itself, so a caller that adds or removes items also changes this
     * post.
     */
    public List<Object> getReminderItems() {
        return reminderItems;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this post.
     */
    public void setReminderItems(List<Object> reminderItems) {
        this.reminderItems = reminderItems;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }
    public String getContentWeb() {
        return contentWeb;
    }

    public void setContentWeb(String contentWeb) {
        this.contentWeb = contentWeb;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostedFrom() {
        return postedFrom;
    }

    public void setPostedFrom(String postedFrom) {
        this.postedFrom = postedFrom;
    }

    public Integer getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(Integer closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public Integer getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(Integer postStatus) {
        this.postStatus = postStatus;
    }

    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getPostStatusDesc() {
        return postStatusDesc;
    }

    public void setPostStatusDesc(String postStatusDesc) {
        this.postStatusDesc = postStatusDesc;
    }

    public Integer getPostStatusBy() {
        return postStatusBy;
    }

    public void setPostStatusBy(Integer postStatusBy) {
        this.postStatusBy = postStatusBy;
    }

    public String getPostStatusByEmail() {
        return postStatusByEmail;
    }

    public void setPostStatusByEmail(String postStatusByEmail) {
        this.postStatusByEmail = postStatusByEmail;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAutoPostDeleteStatus() {
        return autoPostDeleteStatus;
    }

    public void setAutoPostDeleteStatus(Integer autoPostDeleteStatus) {
        this.autoPostDeleteStatus = autoPostDeleteStatus;
    }

    public Integer getAutoPostId() {
        return autoPostId;
    }

    public void setAutoPostId(Integer autoPostId) {
        this.autoPostId = autoPostId;
    }

    public Integer getIsAutoPostAccepted() {
        return isAutoPostAccepted;
    }

    public void setIsAutoPostAccepted(Integer isAutoPostAccepted) {
        this.isAutoPostAccepted = isAutoPostAccepted;
    }

    public Integer getAutoPostDomainId() {
        return autoPostDomainId;
    }

    public void setAutoPostDomainId(Integer autoPostDomainId) {
        this.autoPostDomainId = autoPostDomainId;
    }

    public String getNewthreadtypeselect() {
        return newthreadtypeselect;
    }

    public void setNewthreadtypeselect(String newthreadtypeselect) {
        this.newthreadtypeselect = newthreadtypeselect;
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

    public Integer getFlagStatus() {
        return flagStatus;
    }

    public void setFlagStatus(Integer flagStatus) {
        this.flagStatus = flagStatus;
    }

    public String getUserManagerId() {
        return userManagerId;
    }

    public void setUserManagerId(String userManagerId) {
        this.userManagerId = userManagerId;
    }

    public String getAutopostThreadId() {
        return autopostThreadId;
    }

    public void setAutopostThreadId(String autopostThreadId) {
        this.autopostThreadId = autopostThreadId;
    }

    public String getAutopostThreadPostedBy() {
        return autopostThreadPostedBy;
    }

    public void setAutopostThreadPostedBy(String autopostThreadPostedBy) {
        this.autopostThreadPostedBy = autopostThreadPostedBy;
    }

    public String getAutoPostBulbAction() {
        return autoPostBulbAction;
    }

    public void setAutoPostBulbAction(String autoPostBulbAction) {
        this.autoPostBulbAction = autoPostBulbAction;
    }

    public Integer getFixColorbulbStatus() {
        return fixColorbulbStatus;
    }

    public void setFixColorbulbStatus(Integer fixColorbulbStatus) {
        this.fixColorbulbStatus = fixColorbulbStatus;
    }

    public Integer getHelpfulColorbulbStatus() {
        return helpfulColorbulbStatus;
    }

    public void setHelpfulColorbulbStatus(Integer helpfulColorbulbStatus) {
        this.helpfulColorbulbStatus = helpfulColorbulbStatus;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public void setBadgestatus(String badgestatus) {
        this.badgestatus = badgestatus;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public Integer getOwner() {
        return owner;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

    public Integer getEditUpdatedOnFlag() {
        return editUpdatedOnFlag;
    }

    public void setEditUpdatedOnFlag(Integer editUpdatedOnFlag) {
        this.editUpdatedOnFlag = editUpdatedOnFlag;
    }

    public Integer getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(Integer isEdited) {
        this.isEdited = isEdited;
    }

    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedOnNew() {
        return createdOnNew;
    }

    public void setCreatedOnNew(String createdOnNew) {
        this.createdOnNew = createdOnNew;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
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

    /**
     * When this object is written back out with a default Gson, null fields such as an unset
     * uploadContents are left out of the JSON entirely rather than written as null.
     */
    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

}
