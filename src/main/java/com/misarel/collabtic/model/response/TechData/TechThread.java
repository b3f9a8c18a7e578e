/*
 * Holds one thread entry of a TechData response as Gson reads it: each field is bound to its JSON
 * key, and the accessors only get or set the stored value. Data carries a list of these under
 * "thread". One record holds author details, content metadata, counters, a single attached file's
 * details and several date and time strings, all kept as received with no parsing. Several keys
 * differ from those of the similar Speaker_Content model (for example "contentType" versus
 * "content_type"), so neither class can read the other's JSON.
 */
package com.misarel.collabtic.model.response.TechData;

import com.misarel.collabtic.model.response.Thread.Link;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechThread {

    @SerializedName("resourceID")
    private String resourceID;
    /**
     * The key is "contributerid" exactly as written. Gson leaves this field null if the JSON uses
     * any other spelling.
     */
    @SerializedName("contributerid")
    private String contributerid;
    @SerializedName("contributername")
    private String contributername;
    @SerializedName("badgestatus")
    private String badgestatus;
    @SerializedName("badge_image")
    private String badgeImage;
    /**
     * Keys here are camel case ("contentType", "contentType_category"), not the snake case used by
     * Speaker_Content.
     */
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("contentType_category")
    private String contentTypeCategory;
    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("year")
    private String year;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("stage_name")
    private String stageName;
    /**
     * Stored as a String rather than a boolean, so callers must compare text; no conversion
     * happens here.
     */
    @SerializedName("isDraft")
    private String isDraft;
    @SerializedName("domain_id")
    private String domainId;
    @SerializedName("file_upload_count")
    private String fileUploadCount;
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("created_on_mobile")
    private String createdOnMobile;
    @SerializedName("updated_on")
    private String updatedOn;
    @SerializedName("profile_image")
    private String profileImage;
    /**
     * Counters and statuses are primitive ints, so a missing key or a JSON null leaves 0, and an
     * absent like status reads the same as a status of 0. Gson also accepts a number sent as a
     * quoted string, such as "3", but a non-numeric string throws JsonSyntaxException.
     */
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("pin_count")
    private int pinCount;
    /**
     * view_count is an int here but a String in Speaker_Content, so code handling both must
     * convert between them.
     */
    @SerializedName("view_count")
    private int viewCount;
    @SerializedName("share_count")
    private int shareCount;
    @SerializedName("like_status")
    private int likeStatus;
    @SerializedName("pin_status")
    private int pinStatus;
    /**
     * These fields describe a single file directly on the thread (its id, name, size, type,
     * original name, path and caption), all as Strings. fileSize must be parsed before any
     * arithmetic.
     */
    @SerializedName("contentid")
    private String contentid;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileSize")
    private String fileSize;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("original_name")
    private String originalName;
    @SerializedName("filePath")
    private String filePath;
    @SerializedName("fileCaption")
    private String fileCaption;
    /**
     * The element type is Link from the Thread package, not TechData's own Links class, so its
     * JSON fields follow that class.
     */
    @SerializedName("links")
    private List<Link> links;


    /**
     * ImageSpeaker and ContentMatch are used without an import, so they belong to this same
     * package.
     */
    @SerializedName("images")
    private List<ImageSpeaker> images = null;

    /**
     * The field name keeps the JSON's snake case, so its accessors are getFolder_name and
     * setFolder_name.
     */
    @SerializedName("folder_name")
    private String folder_name;

    @SerializedName("content_match")
    private List<ContentMatch> contentMatch = null;

    @SerializedName("availability")
    private String availability;


    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public List<ContentMatch> getContentMatch() {
        return contentMatch;
    }

    public void setContentMatch(List<ContentMatch> contentMatch) {
        this.contentMatch = contentMatch;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    /**
     * These date fields are declared after some accessors. Gson binds fields by annotation
     * wherever they sit in the class.
     */
    @SerializedName("announcements_created_on")
    private String announcementsCreatedOn;

    @SerializedName("created_on_date")
    private String createdOnDate;

    /**
     * Creation date and time arrive as separate strings alongside created_on and
     * created_on_mobile, and nothing here keeps the three consistent.
     */
    @SerializedName("created_on_time")
    private String createdOnTime;

    @SerializedName("updated_on_date")
    private String updatedOnDate;

    @SerializedName("updated_on_time")
    private String updatedOnTime;


    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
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

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getFileUploadCount() {
        return fileUploadCount;
    }

    public void setFileUploadCount(String fileUploadCount) {
        this.fileUploadCount = fileUploadCount;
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

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public String getCreatedOnTime() {
        return createdOnTime;
    }

    public void setCreatedOnTime(String createdOnTime) {
        this.createdOnTime = createdOnTime;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getUpdatedOnDate() {
        return updatedOnDate;
    }

    public void setUpdatedOnDate(String updatedOnDate) {
        this.updatedOnDate = updatedOnDate;
    }

    public String getUpdatedOnTime() {
        return updatedOnTime;
    }

    public void setUpdatedOnTime(String updatedOnTime) {
        this.updatedOnTime = updatedOnTime;
    }

    public String getAnnouncementsCreatedOn() {
        return announcementsCreatedOn;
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

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Never null; returns 0 when the key was missing.
     */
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

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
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

    /**
     * Returns the stored list itself rather than a copy, or null when the key was absent.
     */
    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    /**
     * Returns the path string as received; it is not joined with any base location here.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }


}
