/*
 * Holds one speaker-list item as Gson builds it from JSON, with each field bound to the key named
 * in its @SerializedName, so a mismatched key leaves that field unset. Most values stay raw
 * strings, including year, every date and time, and the file upload count; only the counters and
 * the like and pin statuses are numbers. Setters let code change an item after parsing or build
 * one by hand, while getters cover only some fields. Links and images arrive as lists of the Link
 * and ImageSpeaker types.
 */
package com.misarel.collabtic.model.response.SpeakerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.TechData.ImageSpeaker;
import com.misarel.collabtic.model.response.Thread.Link;
import java.util.List;

public class Speaker_Thread {

    /**
     * resourceID and contentid are separate keys, and nothing here derives one from the other, so
     * each is only as present as the JSON makes it.
     */
    @SerializedName("resourceID")
    @Expose
    private String resourceID;
    @SerializedName("contentid")
    @Expose
    private String contentid;
    @SerializedName("contentType")
    @Expose
    private String contentType;
    @SerializedName("contentType_category")
    @Expose
    private String contentTypeCategory;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The spellings "contributerid" and "contributername" must match the JSON exactly; correcting
     * them in the annotation alone would leave both fields null after parsing.
     */
    @SerializedName("contributerid")
    @Expose
    private String contributerid;
    @SerializedName("contributername")
    @Expose
    private String contributername;
    @SerializedName("badgestatus")
    @Expose
    private String badgestatus;
    @SerializedName("badge_image")
    @Expose
    private String badgeImage;
    @SerializedName("domain_id")
    @Expose
    private String domainId;
    @SerializedName("file_upload_count")
    @Expose
    private String fileUploadCount;
    /**
     * created_on, created_on_mobile, created_on_date and created_on_time are four independent
     * keys; no field is computed from another, so each must come from the JSON or its own setter.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("created_on_mobile")
    @Expose
    private String createdOnMobile;
    @SerializedName("created_on_date")
    @Expose
    private String createdOnDate;
    @SerializedName("created_on_time")
    @Expose
    private String createdOnTime;
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    @SerializedName("updated_on_date")
    @Expose
    private String updatedOnDate;
    @SerializedName("updated_on_time")
    @Expose
    private String updatedOnTime;
    @SerializedName("availability")
    @Expose
    private String availability;
    @SerializedName("announcements_created_on")
    @Expose
    private String announcementsCreatedOn;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("stage_name")
    @Expose
    private String stageName;
    /**
     * like_count is a boxed Integer, so a reply without the key leaves it null; getLikeCount()
     * then returns null, and unboxing that into an int throws a NullPointerException.
     */
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    /**
     * pin_count, view_count and share_count are primitive ints, so a missing key leaves them at 0
     * rather than null; for example, a reply carrying only like_count 3 yields likeCount 3 and
     * viewCount 0.
     */
    @SerializedName("pin_count")
    @Expose
    private int pinCount;
    @SerializedName("view_count")
    @Expose
    private int viewCount;
    @SerializedName("share_count")
    @Expose
    private int shareCount;
    /**
     * like_status is boxed like like_count and may be null, whereas pin_status below is a
     * primitive that defaults to 0.
     */
    @SerializedName("like_status")
    @Expose
    private Integer likeStatus;
    @SerializedName("pin_status")
    @Expose
    private int pinStatus;
    /**
     * read_status is kept as a string, unlike the numeric like and pin statuses, so compare it as
     * text.
     */
    @SerializedName("read_status")
    @Expose
    private String readStatus;
    @SerializedName("urgencyLevel")
    @Expose
    private String urgencyLevel;
    /**
     * Both lists stay null when their key is absent, so check getImages() for null before
     * iterating it.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links;
    @SerializedName("images")
    @Expose
    private List<ImageSpeaker> images;

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public String getContentid() {
        return contentid;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeCategory(String contentTypeCategory) {
        this.contentTypeCategory = contentTypeCategory;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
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

    public String getContributerid() {
        return contributerid;
    }

    public void setContributerid(String contributerid) {
        this.contributerid = contributerid;
    }

    public String getContributername() {
        return contributername;
    }

    public void setContributername(String contributername) {
        this.contributername = contributername;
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

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public void setFileUploadCount(String fileUploadCount) {
        this.fileUploadCount = fileUploadCount;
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

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setCreatedOnTime(String createdOnTime) {
        this.createdOnTime = createdOnTime;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUpdatedOnDate(String updatedOnDate) {
        this.updatedOnDate = updatedOnDate;
    }

    public void setUpdatedOnTime(String updatedOnTime) {
        this.updatedOnTime = updatedOnTime;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setAnnouncementsCreatedOn(String announcementsCreatedOn) {
        this.announcementsCreatedOn = announcementsCreatedOn;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * Passing null here restores the same state as a reply that had no like_count key.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setPinCount(int pinCount) {
        this.pinCount = pinCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setPinStatus(int pinStatus) {
        this.pinStatus = pinStatus;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getUrgencyLevel() {
        return urgencyLevel;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * item.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * Returns the stored list, not a copy, so a caller that modifies it changes this item's
     * images.
     */
    public List<ImageSpeaker> getImages() {
        return images;
    }
}
