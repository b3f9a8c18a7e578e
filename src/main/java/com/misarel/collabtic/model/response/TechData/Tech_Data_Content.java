/*
 * Holds one tech-data record as Gson reads it from a JSON response. Each field carries the JSON
 * key it maps to, and every getter and setter only reads or replaces that field, with no checks or
 * conversion. Nested lists of Tags, CommonTag, Link, Workstream and two types nested in
 * TechDataDetailsFragment let one parsed object carry the record's tags, links, images,
 * workstreams and edit history. Most values stay as raw strings, including view and upload counts,
 * dates and flags. Only the like, pin and share figures are ints.
 */
package com.misarel.collabtic.model.response.TechData;

import com.misarel.collabtic.model.response.Thread.Link;
import com.misarel.collabtic.model.response.common.CommonTag;
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tech_Data_Content {
    /**
     * Gson fills each field from the key named in its annotation. The class has an implicit
     * no-argument constructor, so when a key is absent a reference field keeps its initializer
     * value or null, and an int keeps 0.
     */
    @SerializedName("resourceID")
    private String resourceID;
    @SerializedName("availability")
    private String availability;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("content_type_category")
    private String contentTypeCategory;
    @SerializedName("is_active")
    private String isActive;
    /**
     * techTags and tags are separate lists read from "tech_tags" and "tags", with different
     * element types. Filling one never fills the other.
     */
    @SerializedName("tech_tags")
    private List<Tags> techTags;
    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("contributor_id")
    private String contributorId;

    @SerializedName("contributor_domain_id")
    private String contributorDomainId;


    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string gives a String, a
     * number a Double, an object a map and an array a list. Check the type before casting the
     * result of getResourcePostId.
     */
    @SerializedName("resource_post_id")
    private Object resourcePostId;
    /**
     * viewCount and uploadCount are Strings while the like, pin and share counts are ints. Any
     * arithmetic on them needs a parse, and a non-numeric value only fails at that parse, not when
     * Gson reads it.
     */
    @SerializedName("view_count")
    private String viewCount;
    @SerializedName("upload_count")
    private String uploadCount;
    /**
     * createdOn, createdOnMobile and updatedOn stay as text. No date parsing happens in this
     * class.
     */
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("year")
    private String year;

    @SerializedName("thread_type")
    private String threadType;
    /**
     * isDraft and isActive are strings, so a test on them compares text, not booleans.
     */
    @SerializedName("isDraft")
    private String isDraft;

    @SerializedName("created_on_mobile")
    private String createdOnMobile;
    @SerializedName("updated_on")
    private String updatedOn;
    /**
     * The explicit null matches the default. The field stays null when "edit_history" is missing,
     * so iterating it needs a null check; the same holds for links and images.
     */
    @SerializedName("edit_history")
    private List<TechDataDetailsFragment.EditHistory> editHistory = null;
    @SerializedName("user_manager_id")
    private String userManagerId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("badgestatus")
    private String badgestatus;
    @SerializedName("badge_image")
    private String badgeImage;
    @SerializedName("profile_image")
    private String profileImage;
    /**
     * For a primitive int, a missing key or a JSON null leaves 0, so a count of 0 cannot be told
     * apart from an absent count.
     */
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("pin_count")
    private int pinCount;

    @SerializedName("share_count")
    private int shareCount;

    @SerializedName("like_status")
    private int likeStatus;
    @SerializedName("tags")
    private List<CommonTag> tags;

    @SerializedName("pin_status")
    private int pinStatus;


    /**
     * Returns the stored list itself, not a copy, so adding or removing elements changes this
     * record. The setter likewise keeps the caller's list by reference.
     */
    public List<CommonTag> getTags() {
        return tags;
    }

    public void setTags(List<CommonTag> tags) {
        this.tags = tags;
    }

    /**
     * Reads the links field declared further down. Field order in the class has no effect on the
     * getter or on Gson's key mapping.
     */
    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    @SerializedName("links")
    private List<Link> links = null;
    @SerializedName("images")
    private List<TechDataDetailsFragment.ImagePath> images = null;
    /**
     * Gson matches "WorkstreamsList" case-sensitively. A response spelling the key any other way
     * leaves workstreamList null.
     */
    @SerializedName("WorkstreamsList")
    private List<Workstream> workstreamList;
    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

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

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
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

    /**
     * Returns whatever type Gson built for "resource_post_id", for example a Double for 12 or a
     * String for "12".
     */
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

    public List<Tags> getTechTags() {
        return techTags;
    }

    public void setTechTags(List<Tags> techTags) {
        this.techTags = techTags;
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



    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPinCount() {
        return pinCount;
    }

    public void setPinCount(int pinCount) {
        this.pinCount = pinCount;
    }

    /**
     * Returns a String, unlike getLikeCount and getShareCount, which return ints.
     */
    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }


    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getPinStatus() {
        return pinStatus;
    }

    public void setPinStatus(int pinStatus) {
        this.pinStatus = pinStatus;
    }


    public List<TechDataDetailsFragment.EditHistory> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<TechDataDetailsFragment.EditHistory> editHistory) {
        this.editHistory = editHistory;
    }

    public List<TechDataDetailsFragment.ImagePath> getImages() {
        return images;
    }

    public void setImages(List<TechDataDetailsFragment.ImagePath> images) {
        this.images = images;
    }

    public List<Workstream> getWorkstreamList() {
        return workstreamList;
    }

    public void setWorkstreamList(List<Workstream> workstreamList) {
        this.workstreamList = workstreamList;
    }


}
