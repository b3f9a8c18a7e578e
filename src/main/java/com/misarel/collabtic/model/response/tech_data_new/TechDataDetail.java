/*
 * Maps one element of the "thread" array into a flat bean that Gson fills by reflection. Each
 * field's @SerializedName gives the JSON key it reads and writes, and @Expose keeps the field
 * included when the Gson instance is built to skip unannotated fields. Nested arrays become
 * CommonTag, MakeModelsNew, WorkstreamsInfo and UploadContent lists, while arrays typed as
 * List<Object> receive Gson's generic values. The date fields and the isDraft and isActive flags
 * stay as the strings received, with no parsing or validation. Each getter and setter passes the
 * stored reference straight through, so callers and this object share the same mutable lists.
 */
package com.misarel.collabtic.model.response.tech_data_new;

import com.misarel.collabtic.model.response.common.CommonTag;
import com.misarel.collabtic.model.response.common.MakeModelsNew;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.model.response.common.WorkstreamsInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechDataDetail {
    /**
     * Gson matches the key "resourceID" exactly, including case, so a payload that sends
     * resourceId leaves this null.
     */
    @SerializedName("resourceID")
    @Expose
    private String resourceID;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as a String, so Gson accepts a JSON string, number or boolean here: true arrives as
     * "true" and 1 as "1". Callers must compare text rather than test a boolean.
     */
    @SerializedName("isDraft")
    @Expose
    private String isDraft;
    /**
     * Stored as raw text with no date format applied, so any parsing or time-zone handling falls
     * to the caller.
     */
    @SerializedName("autoExpiryDate")
    @Expose
    private String autoExpiryDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("descriptionWeb")
    @Expose
    private String descriptionWeb;
    @SerializedName("threadType")
    @Expose
    private String threadType;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("equipmentImg")
    @Expose
    private String equipmentImg;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * The JSON key uses an underscore ("make_model") while the Java name is camelCase, and only
     * the annotation bridges them. The field can be renamed without breaking deserialization, but
     * the annotation value cannot change.
     */
    @SerializedName("make_model")
    @Expose
    private String makeModel;
    /**
     * Integer rather than String, unlike isDraft and isActive. Gson accepts 1 or "1" but throws
     * JsonSyntaxException for a non-numeric string such as "yes". A missing key leaves null, which
     * throws NullPointerException if unboxed to int.
     */
    @SerializedName("isGeneral")
    @Expose
    private Integer isGeneral;
    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    /**
     * The key is matched with exactly this spelling, which differs from the contributorDomainId
     * key below; each annotation must keep the spelling the payload uses.
     */
    @SerializedName("contributerId")
    @Expose
    private String contributerId;
    @SerializedName("postedBy")
    @Expose
    private String postedBy;
    @SerializedName("contributorDomainId")
    @Expose
    private String contributorDomainId;
    @SerializedName("domainId")
    @Expose
    private String domainId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("postedFrom")
    @Expose
    private String postedFrom;
    @SerializedName("docType")
    @Expose
    private String docType;
    @SerializedName("contentType")
    @Expose
    private String contentType;
    @SerializedName("contentTypeCategory")
    @Expose
    private String contentTypeCategory;
    @SerializedName("contentTypeValue")
    @Expose
    private String contentTypeValue;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    /**
     * A single string, held apart from the structured tags list further down; nothing here splits
     * it or relates the two.
     */
    @SerializedName("contentTags")
    @Expose
    private String contentTags;
    @SerializedName("techTags")
    @Expose
    private String techTags;
    /**
     * Each JSON object in the array becomes a CommonTag. The null initializer stays when the key
     * is absent, so check for null before iterating.
     */
    @SerializedName("tags")
    @Expose
    private List<CommonTag> tags = null;
    /**
     * List<Object> gives Gson no element type, so elements arrive as generic values: objects as
     * LinkedTreeMap, arrays as ArrayList, numbers as Double (3 becomes 3.0), plus String and
     * Boolean. Casts on read must match these, and the same holds for every List<Object> field
     * below.
     */
    @SerializedName("foldersOptions")
    @Expose
    private List<Object> foldersOptions = null;
    @SerializedName("languageOptions")
    @Expose
    private List<Object> languageOptions = null;
    @SerializedName("groups")
    @Expose
    private String groups;
    /**
     * Held independently of uploadContents, and nothing here keeps this count equal to that list's
     * size. A payload with uploadCount 2 and one entry keeps both values as given.
     */
    @SerializedName("uploadCount")
    @Expose
    private Integer uploadCount;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * A separate string from createdOn; the two are deserialized independently and no conversion
     * links them.
     */
    @SerializedName("createdOnMobile")
    @Expose
    private String createdOnMobile;
    @SerializedName("updatedOnMobile")
    @Expose
    private String updatedOnMobile;
    @SerializedName("makeModelValue")
    @Expose
    private String makeModelValue;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("year")
    @Expose
    private String year;
    /**
     * Elements here are untyped, so a year of 2019 in this array comes back as the Double 2019.0.
     * The year field above keeps whatever text the payload sent.
     */
    @SerializedName("yearData")
    @Expose
    private List<Object> yearData = null;
    /**
     * Elements become MakeModelsNew objects. The flat make, model, makeModel and makeModelValue
     * strings are not derived from this list.
     */
    @SerializedName("makeModelsNew")
    @Expose
    private List<MakeModelsNew> makeModelsNew = null;
    /**
     * This Integer and the counters below are nullable: an absent key leaves null, not 0.
     * Arithmetic on them must handle null before unboxing.
     */
    @SerializedName("urgencyLevel")
    @Expose
    private Integer urgencyLevel;
    /**
     * The JSON key is the singular "workstreamInfo" while the element type is WorkstreamsInfo;
     * only the key decides what Gson matches.
     */
    @SerializedName("workstreamInfo")
    @Expose
    private List<WorkstreamsInfo> workstreamInfo = null;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("availability")
    @Expose
    private Integer availability;
    @SerializedName("userManagerId")
    @Expose
    private String userManagerId;
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("links")
    @Expose
    private List<Object> links = null;
    /**
     * Counters are plain Integers with no bounds check. A payload value above Integer.MAX_VALUE,
     * such as 3000000000, makes Gson throw JsonSyntaxException rather than wrap.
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
     * Status values are stored as sent; nothing ties likeStatus to likeCount or pinStatus to
     * pinCount.
     */
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("editHistory")
    @Expose
    private List<Object> editHistory = null;
    /**
     * Elements become UploadContent objects. An explicit JSON null and a missing key both leave
     * this null rather than an empty list.
     */
    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;
    @SerializedName("images")
    @Expose
    private List<Object> images = null;
    /**
     * Declared last, though its accessors sit beside getUserName. Declaration order only affects
     * key order when Gson serializes; deserialization goes by the annotated key.
     */
    @SerializedName("userTitle")
    @Expose
    private String userTitle;

    /**
     * Accessors return and store references as they are. Gson reads and writes the fields directly
     * rather than calling these methods, so changing a method body does not alter deserialization.
     */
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

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getAutoExpiryDate() {
        return autoExpiryDate;
    }

    public void setAutoExpiryDate(String autoExpiryDate) {
        this.autoExpiryDate = autoExpiryDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionWeb() {
        return descriptionWeb;
    }

    public void setDescriptionWeb(String descriptionWeb) {
        this.descriptionWeb = descriptionWeb;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getEquipmentImg() {
        return equipmentImg;
    }

    public void setEquipmentImg(String equipmentImg) {
        this.equipmentImg = equipmentImg;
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

    /**
     * Returns the value from the "make_model" key, not a join of getMake and getModel.
     */
    public String getMakeModel() {
        return makeModel;
    }

    public void setMakeModel(String makeModel) {
        this.makeModel = makeModel;
    }

    /**
     * Returns the boxed value. Writing getIsGeneral() == 1 unboxes it and throws
     * NullPointerException when the key was absent; Integer.valueOf(1).equals(getIsGeneral())
     * avoids that.
     */
    public Integer getIsGeneral() {
        return isGeneral;
    }

    public void setIsGeneral(Integer isGeneral) {
        this.isGeneral = isGeneral;
    }

    public String getGenericProductName() {
        return genericProductName;
    }

    public void setGenericProductName(String genericProductName) {
        this.genericProductName = genericProductName;
    }

    public String getContributerId() {
        return contributerId;
    }

    public void setContributerId(String contributerId) {
        this.contributerId = contributerId;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public String getContributorDomainId() {
        return contributorDomainId;
    }

    public void setContributorDomainId(String contributorDomainId) {
        this.contributorDomainId = contributorDomainId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getPostedFrom() {
        return postedFrom;
    }

    public void setPostedFrom(String postedFrom) {
        this.postedFrom = postedFrom;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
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

    public String getContentTypeValue() {
        return contentTypeValue;
    }

    public void setContentTypeValue(String contentTypeValue) {
        this.contentTypeValue = contentTypeValue;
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

    public String getTechTags() {
        return techTags;
    }

    public void setTechTags(String techTags) {
        this.techTags = techTags;
    }

    /**
     * Returns the live list, so adding or removing tags through it changes this object. It is null
     * when the payload carried no tags array.
     */
    public List<CommonTag> getTags() {
        return tags;
    }

    public void setTags(List<CommonTag> tags) {
        this.tags = tags;
    }

    /**
     * Callers receive the generic Gson values described on the field, not typed objects.
     */
    public List<Object> getFoldersOptions() {
        return foldersOptions;
    }

    public void setFoldersOptions(List<Object> foldersOptions) {
        this.foldersOptions = foldersOptions;
    }

    public List<Object> getLanguageOptions() {
        return languageOptions;
    }

    public void setLanguageOptions(List<Object> languageOptions) {
        this.languageOptions = languageOptions;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public Integer getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(Integer uploadCount) {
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

    public String getUpdatedOnMobile() {
        return updatedOnMobile;
    }

    public void setUpdatedOnMobile(String updatedOnMobile) {
        this.updatedOnMobile = updatedOnMobile;
    }

    public String getMakeModelValue() {
        return makeModelValue;
    }

    public void setMakeModelValue(String makeModelValue) {
        this.makeModelValue = makeModelValue;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<Object> getYearData() {
        return yearData;
    }

    public void setYearData(List<Object> yearData) {
        this.yearData = yearData;
    }

    public List<MakeModelsNew> getMakeModelsNew() {
        return makeModelsNew;
    }

    public void setMakeModelsNew(List<MakeModelsNew> makeModelsNew) {
        this.makeModelsNew = makeModelsNew;
    }

    public Integer getUrgencyLevel() {
        return urgencyLevel;
    }

    public void setUrgencyLevel(Integer urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }

    public List<WorkstreamsInfo> getWorkstreamInfo() {
        return workstreamInfo;
    }

    public void setWorkstreamInfo(List<WorkstreamsInfo> workstreamInfo) {
        this.workstreamInfo = workstreamInfo;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
    }

    public String getUserManagerId() {
        return userManagerId;
    }

    public void setUserManagerId(String userManagerId) {
        this.userManagerId = userManagerId;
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

    public List<Object> getEditHistory() {
        return editHistory;
    }

    public void setEditHistory(List<Object> editHistory) {
        this.editHistory = editHistory;
    }

    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getUploadContents.
     */
    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
    }

    public List<Object> getImages() {
        return images;
    }

    /**
     * Stores the reference without copying. Passing null gives the same state as a payload with no
     * images key.
     */
    public void setImages(List<Object> images) {
        this.images = images;
    }

}
