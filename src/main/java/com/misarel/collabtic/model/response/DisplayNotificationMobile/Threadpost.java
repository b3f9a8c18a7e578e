/*
 * Flat Gson target for the thread or post that a notification refers to, read from the
 * "threadpost" key of each Datainfo. It carries thread identity and title, vehicle and repair
 * detail, timestamps, counters, workstream links and post-level status in one object. The only
 * nesting is the WorkstreamsList entries and the untyped lists. Every field is filled straight
 * from its JSON key and returned unchanged by its getter; nothing is derived, validated or
 * defaulted.
 */
package com.misarel.collabtic.model.response.DisplayNotificationMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Threadpost {

    /**
     * threadId, postId, domainId, userId and owner are Integer ids, while autoPostId is a String,
     * so a caller comparing ids across these fields must convert one side first.
     */
    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    /**
     * Vehicle fields such as make, model and year are Strings; Gson also accepts a JSON number
     * here and stores its text, so year 2015 arrives as "2015".
     */
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("year")
    @Expose
    private String year;
    /**
     * troubleSystem and troubleSystemOther are two separate strings; no logic here picks one over
     * the other.
     */
    @SerializedName("troubleSystem")
    @Expose
    private String troubleSystem;
    @SerializedName("troubleSystemOther")
    @Expose
    private String troubleSystemOther;
    /**
     * odometer and miles are both text with no unit handling, so any arithmetic needs an explicit
     * parse, which can fail on empty or non-numeric values.
     */
    @SerializedName("odometer")
    @Expose
    private String odometer;
    @SerializedName("miles")
    @Expose
    private String miles;
    @SerializedName("vinNo")
    @Expose
    private String vinNo;
    /**
     * vinNo and serialNo are free text; no length or format check is applied when they are parsed.
     */
    @SerializedName("serialNo")
    @Expose
    private String serialNo;
    @SerializedName("techTags")
    @Expose
    private String techTags;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("autoPostId")
    @Expose
    private String autoPostId;
    /**
     * threadDescFix is free text copied as received. Gson decodes JSON string escapes, but any
     * markup in the text reaches the caller unchanged.
     */
    @SerializedName("threadDescFix")
    @Expose
    private String threadDescFix;
    @SerializedName("newThreadTypeSelect")
    @Expose
    private String newThreadTypeSelect;
    /**
     * minforFix and hoursforFix are separate strings; nothing here combines them, and any numeric
     * use needs a parse that can fail on empty input.
     */
    @SerializedName("minforFix")
    @Expose
    private String minforFix;
    @SerializedName("hoursforFix")
    @Expose
    private String hoursforFix;
    @SerializedName("specialToolsUsed")
    @Expose
    private String specialToolsUsed;
    @SerializedName("difficultyLevel")
    @Expose
    private String difficultyLevel;
    @SerializedName("specialToolsPart")
    @Expose
    private String specialToolsPart;
    @SerializedName("partsUsedParts")
    @Expose
    private String partsUsedParts;
    @SerializedName("partUserDesc")
    @Expose
    private String partUserDesc;
    /**
     * groups is a single string rather than a list, so any splitting of it is done by callers.
     */
    @SerializedName("groups")
    @Expose
    private String groups;
    @SerializedName("threadType")
    @Expose
    private String threadType;
    @SerializedName("vehicleCarImage")
    @Expose
    private String vehicleCarImage;
    /**
     * trim, currentDtc and historicDtc are List<Object>, so Gson picks the element types itself:
     * JSON objects become LinkedTreeMap, arrays ArrayList, strings String, numbers Double and
     * booleans Boolean. A number 3 therefore reads back as 3.0.
     */
    @SerializedName("trim")
    @Expose
    private List<Object> trim = null;
    @SerializedName("currentDtc")
    @Expose
    private List<Object> currentDtc = null;
    @SerializedName("historicDtc")
    @Expose
    private List<Object> historicDtc = null;
    /**
     * Timestamps are kept as text under several keys, with "updated_on" mapped to updatedOn; no
     * parsing or time zone handling happens in this class.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    /**
     * createdOnNew comes from a key separate from createdOn; both are stored, and the class does
     * not choose between them.
     */
    @SerializedName("createdOnNew")
    @Expose
    private String createdOnNew;
    /**
     * view, comment and uploadCount are Integer values that stay null when absent, so unboxing
     * them needs a null check.
     */
    @SerializedName("view")
    @Expose
    private Integer view;
    /**
     * subscriptionView is Object, so its runtime type follows the JSON: a number becomes Double, a
     * string String and an object LinkedTreeMap, while JSON null leaves it null. Callers must
     * check the type before casting.
     */
    @SerializedName("subscriptionView")
    @Expose
    private Object subscriptionView;
    @SerializedName("comment")
    @Expose
    private Integer comment;
    /**
     * The key "lastPostCreated_on" mixes camel case and snake case and must match the server
     * exactly, because Gson matches keys case-sensitively.
     */
    @SerializedName("lastPostCreated_on")
    @Expose
    private String lastPostCreatedOn;
    @SerializedName("postId")
    @Expose
    private Integer postId;
    @SerializedName("domainId")
    @Expose
    private Integer domainId;
    /**
     * The key starts with a capital W ("WorkstreamsList") while the field does not; each element
     * is parsed into a WorkstreamsList object.
     */
    @SerializedName("WorkstreamsList")
    @Expose
    private List<WorkstreamsList> workstreamsList = null;
    /**
     * workstreamsIds is a separate list of id strings; nothing here keeps it in step with
     * workstreamsList, so the two may differ in size or order.
     */
    @SerializedName("workstreamsIds")
    @Expose
    private List<String> workstreamsIds = null;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("postType")
    @Expose
    private String postType;
    /**
     * postStatus, likeStatus, pinStatus and flagStatus are Integer codes passed through unchanged;
     * this class gives no meaning to their values.
     */
    @SerializedName("postStatus")
    @Expose
    private Integer postStatus;
    @SerializedName("uploadCount")
    @Expose
    private Integer uploadCount;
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
     * postCreatedOn and postUpdatedOn come from keys distinct from createdOn and updated_on, so
     * one object can hold both sets of times.
     */
    @SerializedName("postCreatedOn")
    @Expose
    private String postCreatedOn;
    @SerializedName("postUpdatedOn")
    @Expose
    private String postUpdatedOn;
    /**
     * uploadStatus is a String while the other status fields are Integer, so it is compared as
     * text.
     */
    @SerializedName("uploadStatus")
    @Expose
    private String uploadStatus;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("owner")
    @Expose
    private Integer owner;

    public Integer getThreadId() {
        return threadId;
    }

    public void setThreadId(Integer threadId) {
        this.threadId = threadId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    /**
     * Getters return the field as stored, null included, so a caller that needs a default must
     * supply it.
     */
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

    public String getTroubleSystem() {
        return troubleSystem;
    }

    public void setTroubleSystem(String troubleSystem) {
        this.troubleSystem = troubleSystem;
    }

    public String getTroubleSystemOther() {
        return troubleSystemOther;
    }

    public void setTroubleSystemOther(String troubleSystemOther) {
        this.troubleSystemOther = troubleSystemOther;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTechTags() {
        return techTags;
    }

    public void setTechTags(String techTags) {
        this.techTags = techTags;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getAutoPostId() {
        return autoPostId;
    }

    public void setAutoPostId(String autoPostId) {
        this.autoPostId = autoPostId;
    }

    public String getThreadDescFix() {
        return threadDescFix;
    }

    public void setThreadDescFix(String threadDescFix) {
        this.threadDescFix = threadDescFix;
    }

    public String getNewThreadTypeSelect() {
        return newThreadTypeSelect;
    }

    public void setNewThreadTypeSelect(String newThreadTypeSelect) {
        this.newThreadTypeSelect = newThreadTypeSelect;
    }

    public String getMinforFix() {
        return minforFix;
    }

    public void setMinforFix(String minforFix) {
        this.minforFix = minforFix;
    }

    public String getHoursforFix() {
        return hoursforFix;
    }

    public void setHoursforFix(String hoursforFix) {
        this.hoursforFix = hoursforFix;
    }

    public String getSpecialToolsUsed() {
        return specialToolsUsed;
    }

    public void setSpecialToolsUsed(String specialToolsUsed) {
        this.specialToolsUsed = specialToolsUsed;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getSpecialToolsPart() {
        return specialToolsPart;
    }

    public void setSpecialToolsPart(String specialToolsPart) {
        this.specialToolsPart = specialToolsPart;
    }

    public String getPartsUsedParts() {
        return partsUsedParts;
    }

    public void setPartsUsedParts(String partsUsedParts) {
        this.partsUsedParts = partsUsedParts;
    }

    public String getPartUserDesc() {
        return partUserDesc;
    }

    public void setPartUserDesc(String partUserDesc) {
        this.partUserDesc = partUserDesc;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getVehicleCarImage() {
        return vehicleCarImage;
    }

    public void setVehicleCarImage(String vehicleCarImage) {
        this.vehicleCarImage = vehicleCarImage;
    }

    /**
     * The list getters return the stored list itself, and the setters keep the caller's list
     * without copying it, so changes on either side show through.
     */
    public List<Object> getTrim() {
        return trim;
    }

    public void setTrim(List<Object> trim) {
        this.trim = trim;
    }

    public List<Object> getCurrentDtc() {
        return currentDtc;
    }

    public void setCurrentDtc(List<Object> currentDtc) {
        this.currentDtc = currentDtc;
    }

    public List<Object> getHistoricDtc() {
        return historicDtc;
    }

    public void setHistoricDtc(List<Object> historicDtc) {
        this.historicDtc = historicDtc;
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

    public String getCreatedOnNew() {
        return createdOnNew;
    }

    public void setCreatedOnNew(String createdOnNew) {
        this.createdOnNew = createdOnNew;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }

    public Object getSubscriptionView() {
        return subscriptionView;
    }

    public void setSubscriptionView(Object subscriptionView) {
        this.subscriptionView = subscriptionView;
    }

    /**
     * getComment returns the Integer from the "comment" key, not any comment text.
     */
    public Integer getComment() {
        return comment;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public String getLastPostCreatedOn() {
        return lastPostCreatedOn;
    }

    public void setLastPostCreatedOn(String lastPostCreatedOn) {
        this.lastPostCreatedOn = lastPostCreatedOn;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    /**
     * Returns null, not an empty list, when the reply had no "WorkstreamsList" key.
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

    public Integer getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(Integer postStatus) {
        this.postStatus = postStatus;
    }

    public Integer getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(Integer uploadCount) {
        this.uploadCount = uploadCount;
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

    public String getPostCreatedOn() {
        return postCreatedOn;
    }

    public void setPostCreatedOn(String postCreatedOn) {
        this.postCreatedOn = postCreatedOn;
    }

    public String getPostUpdatedOn() {
        return postUpdatedOn;
    }

    public void setPostUpdatedOn(String postUpdatedOn) {
        this.postUpdatedOn = postUpdatedOn;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * userId and owner are separate Integer fields filled from different keys; nothing here
     * relates one to the other.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getOwner() {
        return owner;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

}
