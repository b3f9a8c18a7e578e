/*
 * Carries one thread entry of a thread list reply, mapped by Gson from JSON keys onto boxed
 * fields, so any key missing from the reply leaves its field null. Nested lists hold CurrentDtc,
 * WorkstreamsList and UploadContent items, each parsed into its own class. Getters and setters
 * only read and write the fields: no value is checked, parsed or computed here, and each list is
 * stored and returned as the same reference.
 */
package com.misarel.collabtic.model.response.ThreadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Thread {

    @SerializedName("threadId")
    @Expose
    private Integer threadId;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    /**
     * Kept as a raw Integer flag whose values this class does not interpret; an absent key leaves
     * it null rather than 0.
     */
    @SerializedName("isThreadDeleted")
    @Expose
    private Integer isThreadDeleted;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    /**
     * Year arrives as a string, so any numeric comparison needs an explicit parse first.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("newThreadTypeSelect")
    @Expose
    private String newThreadTypeSelect;
    @SerializedName("vehicleCarImage")
    @Expose
    private String vehicleCarImage;
    /**
     * The explicit null matches what Gson leaves when the key is missing; an empty JSON array
     * yields an empty list but an absent key yields null, so check before iterating.
     */
    @SerializedName("currentDtc")
    @Expose
    private List<CurrentDtc> currentDtc = null;

    /**
     * Counts are boxed Integers: unboxing one into an int, for example to add one after a like,
     * throws NullPointerException when the reply omitted that count.
     */
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;

    @SerializedName("pinCount")
    @Expose
    private Integer pinCount;

    @SerializedName("plusOneCount")
    @Expose
    private Integer plusOneCount;
    @SerializedName("createdOnNew")
    @Expose
    private String createdOnNew;
    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;
    @SerializedName("comment")
    @Expose
    private Integer comment;
    /**
     * postId is an Integer here but a String in the attachment Data response, so matching the two
     * requires a conversion.
     */
    @SerializedName("postId")
    @Expose
    private Integer postId;
    @SerializedName("postedFrom")
    @Expose
    private String postedFrom;
    /**
     * The JSON key starts with a capital W, and only this annotation binds it to the lower-case
     * field, since Gson's default naming matches keys to field names exactly.
     */
    @SerializedName("WorkstreamsList")
    @Expose
    private List<WorkstreamsList> workstreamsList = null;
    /**
     * The like, pin and plus-one status flags sit apart from the matching counts above; they are
     * separate fields and nothing here keeps them consistent.
     */
    @SerializedName("likeStatus")
    @Expose
    private Integer likeStatus;
    @SerializedName("pinStatus")
    @Expose
    private Integer pinStatus;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("plusOneStatus")
    @Expose
    private Integer plusOneStatus;
    /**
     * Both timestamps, postCreatedOn here and createdOnNew above, are kept as the received strings
     * with no date parsing.
     */
    @SerializedName("postCreatedOn")
    @Expose
    private String postCreatedOn;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;

    /**
     * fixStatus is a String while fixPostStatus and closeStatus are Integers, so the three cannot
     * be compared directly.
     */
    @SerializedName("fixStatus")
    @Expose
    private String fixStatus;
    @SerializedName("fixPostStatus")
    @Expose
    private Integer fixPostStatus;
    @SerializedName("closeStatus")
    @Expose
    private Integer closeStatus;

    /**
     * The escalation colour codes and image URL are stored unchanged; this class does no colour
     * parsing or URL validation.
     */
    @SerializedName("escBgColorCodes")
    @Expose
    private String escBgColorCodes;
    @SerializedName("escColorCodesValue")
    @Expose
    private String escColorCodesValue;
    @SerializedName("escalateStatusLand")
    @Expose
    private String escalateStatusLand;
    @SerializedName("escImageURL")
    @Expose
    private String escImageURL;

    /**
     * The thread status text and its two colour strings are independent fields; setting one does
     * not update the others.
     */
    @SerializedName("threadStatus")
    @Expose
    private String threadStatus;
    @SerializedName("threadStatusBgColor")
    @Expose
    private String threadStatusBgColor;
    @SerializedName("threadStatusColorValue")
    @Expose
    private String threadStatusColorValue;

    @SerializedName("uploadContents")
    @Expose
    private List<UploadContent> uploadContents = null;

    /**
     * As with WorkstreamsList, the JSON key IsEdited is capitalised and reaches the lower-case
     * field only through this annotation.
     */
    @SerializedName("IsEdited")
    @Expose
    private Integer isEdited;

    @SerializedName("availability")
    @Expose
    private Integer availability;

    @SerializedName("badgeTopUser")
    @Expose
    private Integer badgeTopUser;

    /**
     * A single plain string for the entry; nothing here links it to any item of the uploadContents
     * list.
     */
    @SerializedName("mediaDescription")
    @Expose
    private String mediaDescription;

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

    public Integer getIsThreadDeleted() {
        return isThreadDeleted;
    }

    public void setIsThreadDeleted(Integer isThreadDeleted) {
        this.isThreadDeleted = isThreadDeleted;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getGenericProductName() {
        return genericProductName;
    }

    public void setGenericProductName(String genericProductName) {
        this.genericProductName = genericProductName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getNewThreadTypeSelect() {
        return newThreadTypeSelect;
    }

    public void setNewThreadTypeSelect(String newThreadTypeSelect) {
        this.newThreadTypeSelect = newThreadTypeSelect;
    }

    public String getVehicleCarImage() {
        return vehicleCarImage;
    }

    public void setVehicleCarImage(String vehicleCarImage) {
        this.vehicleCarImage = vehicleCarImage;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this Thread.
     */
    public List<CurrentDtc> getCurrentDtc() {
        return currentDtc;
    }

    /**
     * Stores the given reference as is, including null; later changes to the caller's list show
     * through the getter.
     */
    public void setCurrentDtc(List<CurrentDtc> currentDtc) {
        this.currentDtc = currentDtc;
    }

    public String getCreatedOnNew() {
        return createdOnNew;
    }

    public void setCreatedOnNew(String createdOnNew) {
        this.createdOnNew = createdOnNew;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getComment() {
        return comment;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getPostedFrom() {
        return postedFrom;
    }

    public void setPostedFrom(String postedFrom) {
        this.postedFrom = postedFrom;
    }

    /**
     * Follows the same sharing rule as getCurrentDtc: the live list is returned, and it is null
     * when the reply had no WorkstreamsList key.
     */
    public List<WorkstreamsList> getWorkstreamsList() {
        return workstreamsList;
    }

    public void setWorkstreamsList(List<WorkstreamsList> workstreamsList) {
        this.workstreamsList = workstreamsList;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPlusOneStatus() {
        return plusOneStatus;
    }

    public void setPlusOneStatus(Integer plusOneStatus) {
        this.plusOneStatus = plusOneStatus;
    }

    public String getPostCreatedOn() {
        return postCreatedOn;
    }

    public void setPostCreatedOn(String postCreatedOn) {
        this.postCreatedOn = postCreatedOn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Returns null, not 0, for an omitted likeCount; the pin and plus-one count getters below
     * behave the same.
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

    public Integer getPlusOneCount() {
        return plusOneCount;
    }

    public void setPlusOneCount(Integer plusOneCount) {
        this.plusOneCount = plusOneCount;
    }

    public String getFixStatus() {
        return fixStatus;
    }

    public void setFixStatus(String fixStatus) {
        this.fixStatus = fixStatus;
    }

    public Integer getFixPostStatus() {
        return fixPostStatus;
    }

    public void setFixPostStatus(Integer fixPostStatus) {
        this.fixPostStatus = fixPostStatus;
    }

    public Integer getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(Integer closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getEscBgColorCodes() {
        return escBgColorCodes;
    }

    public void setEscBgColorCodes(String escBgColorCodes) {
        this.escBgColorCodes = escBgColorCodes;
    }

    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
    }

    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    public String getEscImageURL() {
        return escImageURL;
    }

    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    public String getThreadStatus() {
        return threadStatus;
    }

    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
    }

    public String getThreadStatusBgColor() {
        return threadStatusBgColor;
    }

    public void setThreadStatusBgColor(String threadStatusBgColor) {
        this.threadStatusBgColor = threadStatusBgColor;
    }

    public String getThreadStatusColorValue() {
        return threadStatusColorValue;
    }

    public void setThreadStatusColorValue(String threadStatusColorValue) {
        this.threadStatusColorValue = threadStatusColorValue;
    }

    /**
     * Returns null when the key was absent and an empty list when the reply sent an empty array,
     * so callers should check for both.
     */
    public List<UploadContent> getUploadContents() {
        return uploadContents;
    }

    public void setUploadContents(List<UploadContent> uploadContents) {
        this.uploadContents = uploadContents;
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

    public Integer getBadgeTopUser() {
        return badgeTopUser;
    }

    public void setBadgeTopUser(Integer badgeTopUser) {
        this.badgeTopUser = badgeTopUser;
    }

    public String getMediaDescription() {
        return mediaDescription;
    }

    /**
     * Accepts null and stores it without trimming or any length check.
     */
    public void setMediaDescription(String mediaDescription) {
        this.mediaDescription = mediaDescription;
    }
}
