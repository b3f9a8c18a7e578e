/*
 * Holds one document's metadata as Gson parses it from JSON, matching each field to the exact key
 * in its @SerializedName and filling it by reflection; the getters and setters only read and write
 * those fields, with no checks or conversion. Any key missing from the JSON leaves its field null,
 * including the Integer counters and the workstream list, so callers must null-check before
 * unboxing or iterating. Text fields take JSON strings, and Gson also turns a JSON number or
 * boolean into its text form, while Integer fields need whole-number values.
 */
package com.misarel.collabtic.model.response.FoldersAndDocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-arg one, and the field initializers run
 * before the JSON values are assigned.
 */
public class DocumentDetail {

    @SerializedName("contentType")
    @Expose
    private String contentType;
    /**
     * Typed as String, so whatever the server sends is compared as text, not as a boolean; for
     * example, a JSON true arrives as "true".
     */
    @SerializedName("isDraft")
    @Expose
    private String isDraft;
    @SerializedName("contentTypeCategory")
    @Expose
    private String contentTypeCategory;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("makeModelValue")
    @Expose
    private String makeModelValue;
    /**
     * The JSON key starts with a capital letter, and matching is case-sensitive, so a response
     * that uses "prodCategoryName" would leave this field null.
     */
    @SerializedName("ProdCategoryName")
    @Expose
    private String prodCategoryName;
    @SerializedName("folderName")
    @Expose
    private String folderName;
    /**
     * Stored as text, so any numeric use needs a parse by the caller.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("groups")
    @Expose
    private String groups;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("contributerId")
    @Expose
    private String contributerId;
    @SerializedName("contributerName")
    @Expose
    private String contributerName;
    /**
     * The counters are boxed Integers, so an absent key can be told apart from zero; getLikeCount
     * and the other counter getters return null in that case.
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
    @SerializedName("shareCount")
    @Expose
    private Integer shareCount;
    /**
     * The per-user status values are stored as whatever int the JSON holds; this class neither
     * range-checks nor interprets them.
     */
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("readStatus")
    @Expose
    private Integer readStatus;
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("domainId")
    @Expose
    private String domainId;
    /**
     * The key is capitalized, as with ProdCategoryName. Because of the null initializer, the
     * getter returns null rather than an empty list when the key is absent.
     */
    @SerializedName("WorkstreamsList")
    @Expose
    private List<WorkstreamsList> workstreamsList = null;
    /**
     * Unlike likeCount and the other counters, this count is a String, so arithmetic on it needs a
     * parse, and Integer.parseInt would throw NumberFormatException on non-numeric text.
     */
    @SerializedName("fileUploadCount")
    @Expose
    private String fileUploadCount;
    @SerializedName("createdOnMobile")
    @Expose
    private String createdOnMobile;
    @SerializedName("updatedOnMobile")
    @Expose
    private String updatedOnMobile;
    @SerializedName("availability")
    @Expose
    private Integer availability;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    /**
     * Declared last although its accessors come first below; Gson matches by key, so field order
     * has no effect on parsing.
     */
    @SerializedName("resourceID")
    @Expose
    private String resourceID;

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

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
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

    public String getGenericProductName() {
        return genericProductName;
    }

    public void setGenericProductName(String genericProductName) {
        this.genericProductName = genericProductName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMakeModelValue() {
        return makeModelValue;
    }

    public void setMakeModelValue(String makeModelValue) {
        this.makeModelValue = makeModelValue;
    }

    public String getProdCategoryName() {
        return prodCategoryName;
    }

    public void setProdCategoryName(String prodCategoryName) {
        this.prodCategoryName = prodCategoryName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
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

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContributerId() {
        return contributerId;
    }

    public void setContributerId(String contributerId) {
        this.contributerId = contributerId;
    }

    public String getContributerName() {
        return contributerName;
    }

    public void setContributerName(String contributerName) {
        this.contributerName = contributerName;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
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

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    /**
     * Returns the very list instance held here, and setWorkstreamsList stores the caller's
     * reference as given, so changes made through either side alter this object's state.
     */
    public List<WorkstreamsList> getWorkstreamsList() {
        return workstreamsList;
    }

    public void setWorkstreamsList(List<WorkstreamsList> workstreamsList) {
        this.workstreamsList = workstreamsList;
    }

    public String getFileUploadCount() {
        return fileUploadCount;
    }

    public void setFileUploadCount(String fileUploadCount) {
        this.fileUploadCount = fileUploadCount;
    }

    public String getCreatedOnMobile() {
        return createdOnMobile;
    }

    public void setCreatedOnMobile(String createdOnMobile) {
        this.createdOnMobile = createdOnMobile;
    }

    public String getUpdatedOnMobile() {
        return updatedOnMobile;
    }

    public void setUpdatedOnMobile(String updatedOnMobile) {
        this.updatedOnMobile = updatedOnMobile;
    }

    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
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

}
