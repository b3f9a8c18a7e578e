/*
 * Gson model of a single post in a reply or edit response: identifiers, status flags, author
 * details, timestamps, counters, attachment lists and an edit history of ReplyEditHistory entries.
 * Each field is bound by its snake_case JSON key and exposed through a plain getter and setter
 * pair with no checks or conversion. Ids, statuses and dates stay as strings exactly as received,
 * while the like, pin and flag values are boxed Integers; any key missing from the JSON leaves its
 * field null.
 */
package com.misarel.collabtic.model.response.ReplyPostEdit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post {

    /**
     * Identifiers are Strings, so a numeric id in the JSON such as 42 is accepted by Gson and
     * stored as the text "42"; compare ids with equals, not as numbers.
     */
    @SerializedName("thread_id")
    private String threadId;
    @SerializedName("post_id")
    private String postId;
    @SerializedName("domain_id")
    private String domainId;
    @SerializedName("content")
    private String content;
    @SerializedName("post_type")
    private String postType;
    /**
     * close_status and close_date are separate keys and nothing here keeps them consistent, so a
     * caller can see a close date alongside any status value.
     */
    @SerializedName("close_status")
    private String closeStatus;
    @SerializedName("close_date")
    private String closeDate;
    /**
     * post_status, its description and the two post_status_by fields are independent strings;
     * setting one does not update the others.
     */
    @SerializedName("post_status")
    private String postStatus;
    @SerializedName("upload_status")
    private String uploadStatus;
    @SerializedName("post_status_desc")
    private String postStatusDesc;
    @SerializedName("post_status_by")
    private String postStatusBy;
    @SerializedName("post_status_by_email")
    private String postStatusByEmail;
    @SerializedName("user_id")
    private String userId;
    /**
     * The auto-post fields are all strings, including is_auto_post_accepted, so a JSON true is
     * read by Gson as the text "true" and must be compared as a string.
     */
    @SerializedName("auto_post_delete_status")
    private String autoPostDeleteStatus;
    @SerializedName("auto_post_id")
    private String autoPostId;
    @SerializedName("is_auto_post_accepted")
    private String isAutoPostAccepted;
    @SerializedName("auto_post_domain_id")
    private String autoPostDomainId;
    /**
     * Integer status values: a JSON boolean here makes Gson fail the parse, and an absent key
     * leaves null, so unboxing into int needs a null check.
     */
    @SerializedName("like_status")
    private Integer likeStatus;
    @SerializedName("pin_status")
    private Integer pinStatus;
    @SerializedName("flag_status")
    private Integer flagStatus;
    @SerializedName("user_manager_id")
    private String userManagerId;
    @SerializedName("autopost_thread_id")
    private String autopostThreadId;
    @SerializedName("autopost_thread_posted_by")
    private String autopostThreadPostedBy;
    @SerializedName("auto_post_bullb_action")
    private String autoPostBullbAction;
    @SerializedName("fix_colorbulb_status")
    private String fixColorbulbStatus;
    @SerializedName("helpful_colorbulb_status")
    private String helpfulColorbulbStatus;
    @SerializedName("badgestatus")
    private String badgestatus;
    @SerializedName("badge_image")
    private String badgeImage;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("profile_image")
    private String profileImage;
    @SerializedName("owner")
    private String owner;
    @SerializedName("user_email")
    private String userEmail;
    /**
     * The three timestamps stay as unparsed strings; any date formatting, ordering or comparison
     * is left to callers.
     */
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("created_on_new")
    private String createdOnNew;
    @SerializedName("updated_on")
    private String updatedOn;
    /**
     * The counts sit beside like_status and pin_status, but the class never recomputes one from
     * the other, so they change only through their setters or a new parse.
     */
    @SerializedName("like_count")
    private Integer likeCount;
    @SerializedName("pin_count")
    private Integer pinCount;
    /**
     * List<Object> makes Gson fill these with its default types: JSON objects become maps, numbers
     * become Doubles and strings stay strings, so callers must check and cast each element. A
     * missing key leaves the list null, while an empty JSON array gives an empty list.
     */
    @SerializedName("image")
    private List<Object> image = null;
    @SerializedName("links")
    private List<Object> links = null;
    /**
     * Unlike image and links, edit_history is parsed into a typed list, so each entry is built as
     * a ReplyEditHistory.
     */
    @SerializedName("edit_history")
    private List<ReplyEditHistory> editHistory = null;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * Post.
     */
    public List<Object> getImage() {
        return image;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list are visible through
     * getImage.
     */
    public void setImage(List<Object> image) {
        this.image = image;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(String closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getPostStatusDesc() {
        return postStatusDesc;
    }

    public void setPostStatusDesc(String postStatusDesc) {
        this.postStatusDesc = postStatusDesc;
    }

    public String getPostStatusBy() {
        return postStatusBy;
    }

    public void setPostStatusBy(String postStatusBy) {
        this.postStatusBy = postStatusBy;
    }

    public String getPostStatusByEmail() {
        return postStatusByEmail;
    }

    public void setPostStatusByEmail(String postStatusByEmail) {
        this.postStatusByEmail = postStatusByEmail;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAutoPostDeleteStatus() {
        return autoPostDeleteStatus;
    }

    public void setAutoPostDeleteStatus(String autoPostDeleteStatus) {
        this.autoPostDeleteStatus = autoPostDeleteStatus;
    }

    public String getAutoPostId() {
        return autoPostId;
    }

    public void setAutoPostId(String autoPostId) {
        this.autoPostId = autoPostId;
    }

    public String getIsAutoPostAccepted() {
        return isAutoPostAccepted;
    }

    public void setIsAutoPostAccepted(String isAutoPostAccepted) {
        this.isAutoPostAccepted = isAutoPostAccepted;
    }

    public String getAutoPostDomainId() {
        return autoPostDomainId;
    }

    public void setAutoPostDomainId(String autoPostDomainId) {
        this.autoPostDomainId = autoPostDomainId;
    }

    /**
     * Returns null when like_status was absent; assigning the result to an int throws
     * NullPointerException in that case.
     */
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

    public String getAutoPostBullbAction() {
        return autoPostBullbAction;
    }

    public void setAutoPostBullbAction(String autoPostBullbAction) {
        this.autoPostBullbAction = autoPostBullbAction;
    }

    public String getFixColorbulbStatus() {
        return fixColorbulbStatus;
    }

    public void setFixColorbulbStatus(String fixColorbulbStatus) {
        this.fixColorbulbStatus = fixColorbulbStatus;
    }

    public String getHelpfulColorbulbStatus() {
        return helpfulColorbulbStatus;
    }

    public void setHelpfulColorbulbStatus(String helpfulColorbulbStatus) {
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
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
     * Same as getImage: the returned list is the live field and may be null.
     */
    public List<Object> getLinks() {
        return links;
    }

    public void setLinks(List<Object> links) {
        this.links = links;
    }

    /**
     * Returns the live list; it is null when the response lacked edit_history and empty when the
     * JSON array had no entries.
     */
    public List<ReplyEditHistory> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<ReplyEditHistory> editHistory) {
        this.editHistory = editHistory;
    }

}
