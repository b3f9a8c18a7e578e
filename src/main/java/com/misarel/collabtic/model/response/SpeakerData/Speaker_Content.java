/*
 * Holds one speaker content record in the form Gson reads it from JSON. Each private field is
 * bound to its @SerializedName key and filled by reflection. The getters and setters only read and
 * write those fields, with no checks or conversion. Speaker_Det_Data carries a list of these under
 * its "contents" key. Counts and flags arrive in mixed forms: some as String, some as Integer, and
 * two as untyped Object, so callers must convert them before arithmetic or comparison. Nested
 * lists use element types declared inside SpeakerDetailFragment, plus Workstream from this
 * package, which ties this model to that view class.
 */
package com.misarel.collabtic.model.response.SpeakerData;

import com.misarel.collabtic.view.fragment.SpeakerDetailFragment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Speaker_Content {
    /**
     * The key is camel case "resourceID", while most keys here are snake case. Gson matches names
     * exactly, so the JSON must use this spelling or the field stays null.
     */
    @SerializedName("resourceID")
    private String resourceID;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("make")
    private String make;

    @SerializedName("model")
    private String model;

    @SerializedName("year")
    private String year;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("content_type_category")
    private String contentTypeCategory;

    @SerializedName("content_tags")
    private String contentTags;

    /**
     * Declared as Object because the JSON value's type is left open. Under Gson's default settings
     * a string stays a String, a number becomes a Double and an object becomes a map, so callers
     * must check the runtime type before casting.
     */
    @SerializedName("thread_type")
    private Object threadType;

    /**
     * Handled the same untyped way as threadType; a JSON null or a missing key leaves it null.
     */
    @SerializedName("resource_post_id")
    private Object resourcePostId;

    @SerializedName("is_active")
    private String isActive;

    /**
     * view_count is kept as a String here, although the like, pin and share counts are Integer. A
     * numeric comparison needs Integer.parseInt, which throws on null or on non-digit text.
     */
    @SerializedName("view_count")
    private String viewCount;

    @SerializedName("contributor_id")
    private String contributorId;

    @SerializedName("contributor_domain_id")
    private String contributorDomainId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("upload_count")
    private String uploadCount;

    /**
     * Boxed Integer, so a missing key or a JSON null leaves null rather than 0. Unboxing such a
     * value, for example in getLikeCount() + 1, throws NullPointerException.
     */
    @SerializedName("like_count")
    private Integer likeCount;

    @SerializedName("pin_count")
    private Integer pinCount;

    @SerializedName("share_count")
    private Integer shareCount;

    /**
     * Status values are Integer like the counts. Null means the key was absent or null, which a
     * caller must handle apart from any numeric status.
     */
    @SerializedName("like_status")
    private Integer likeStatus;

    @SerializedName("pin_status")
    private Integer pinStatus;

    @SerializedName("urgencyLevel")
    private String urgencyLevel;

    @SerializedName("user_manager_id")
    private String userManagerId;

    @SerializedName("availability")
    private String availability;

    @SerializedName("badgestatus")
    private String badgestatus;

    @SerializedName("badge_image")
    private String badgeImage;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("created_on")
    private String createdOn;

    @SerializedName("created_on_mobile")
    private String createdOnMobile;

    @SerializedName("updated_on")
    private String updatedOn;

    /**
     * Elements are untyped, so under Gson's default settings each JSON object in the array becomes
     * a map and no field names are checked at parse time. The explicit null initializer matches
     * Java's default and stays null when the key is missing, so callers should check for null
     * before iterating.
     */
    @SerializedName("links")
    private List<Object> links = null;

    @SerializedName("edit_history")
    private List<Object> editHistory = null;

    /**
     * The element type is nested in SpeakerDetailFragment, and Gson builds those objects
     * reflectively using that class's own field names.
     */
    @SerializedName("uploadContents")
    private List<SpeakerDetailFragment.UploadContent> uploadContents = null;

    @SerializedName("images")
    private List<SpeakerDetailFragment.ImagePath> images = null;

    /**
     * The key starts with a capital W and is matched case-sensitively. Unlike the lists above,
     * this field has no initializer, but it defaults to null all the same.
     */
    @SerializedName("WorkstreamsList")
    private List<Workstream> workstreamList;

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the raw parsed value; see the field for which runtime types can appear.
     */
    public Object getThreadType() {
        return threadType;
    }

    public void setThreadType(Object threadType) {
        this.threadType = threadType;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getContributorId() {
        return contributorId;
    }

    public void setContributorId(String contributorId) {
        this.contributorId = contributorId;
    }

    public String getContributorDomainId() {
        return contributorDomainId;
    }

    public void setContributorDomainId(String contributorDomainId) {
        this.contributorDomainId = contributorDomainId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getResourcePostId() {
        return resourcePostId;
    }

    public void setResourcePostId(Object resourcePostId) {
        this.resourcePostId = resourcePostId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentTypeCategory() {
        return contentTypeCategory;
    }

    public void setContentTypeCategory(String contentTypeCategory) {
        this.contentTypeCategory = contentTypeCategory;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getContentTags() {
        return contentTags;
    }

    public void setContentTags(String contentTags) {
        this.contentTags = contentTags;
    }

    public String getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(String uploadCount) {
        this.uploadCount = uploadCount;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedOnMobile() {
        return createdOnMobile;
    }

    public void setCreatedOnMobile(String createdOnMobile) {
        this.createdOnMobile = createdOnMobile;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getUserManagerId() {
        return userManagerId;
    }

    public void setUserManagerId(String userManagerId) {
        this.userManagerId = userManagerId;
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

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public List<Object> getLinks() {
        return links;
    }

    public void setLinks(List<Object> links) {
        this.links = links;
    }

    /**
     * Can return null, so callers that need an int must supply a default.
     */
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
     * Returns the count text as received, not a number.
     */
    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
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

    public String getUrgencyLevel() {
        return urgencyLevel;
    }

    public void setUrgencyLevel(String urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }

    public List<Object> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<Object> editHistory) {
        this.editHistory = editHistory;
    }

    public List<SpeakerDetailFragment.UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<SpeakerDetailFragment.UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

    public List<SpeakerDetailFragment.ImagePath> getImages() {
        return images;
    }

    public void setImages(List<SpeakerDetailFragment.ImagePath> images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * object's state.
     */
    public List<Workstream> getWorkstreamList() {
        return workstreamList;
    }

    public void setWorkstreamList(List<Workstream> workstreamList) {
        this.workstreamList = workstreamList;
    }
}
