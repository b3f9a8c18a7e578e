/*
 * Carries per-thread values that Gson reads from each element of DataInfo's commonValues list:
 * identifiers, status and colour strings, reaction flags and counts, author details, edit history,
 * fix state and escalation data. Every field maps to the JSON key named in its annotation and has
 * one getter and one setter that read or write it directly, with no validation, defaults or
 * derived values. Numbers are boxed Integers and dates are plain strings, so callers must handle
 * null and do any parsing themselves.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonValue {
    /**
     * A numeric JSON value under one of these id keys is still read, as its text, since Gson's
     * String adapter accepts numbers.
     */
    @Expose
    @SerializedName("threadId")
    private String threadId;

    @Expose
    @SerializedName("postId")
    private String postId;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("domainId")
    private String domainId;

    /**
     * groups is a single string while workstreamsIds is a list; nothing here splits one or joins
     * the other.
     */
    @Expose
    @SerializedName("groups")
    private String groups;

    /**
     * Lists start null and stay null when the key is absent or JSON null; Gson builds a fresh list
     * only when an array is present, even an empty one, so callers must null-check before
     * iterating.
     */
    @Expose
    @SerializedName("workstreamsIds")
    private List<String> workstreamsIds = null;

    /**
     * closeStatus and closeDate reuse the keys of Closestatus, but here the status is a single
     * Integer; JSON with an object or array under this key makes Gson's parse fail.
     */
    @Expose
    @SerializedName("closeStatus")
    private Integer closeStatus;

    @Expose
    @SerializedName("closeDate")
    private String closeDate;

    /**
     * Thread type, status and colour values arrive as strings; no colour parsing happens here, so
     * an unexpected format surfaces only where a caller parses it.
     */
    @Expose
    @SerializedName("threadType")
    private String threadType;

    @Expose
    @SerializedName("threadStatus")
    private String threadStatus;

    @Expose
    @SerializedName("threadStatusBgColor")
    private String threadStatusBgColor;

    @Expose
    @SerializedName("threadStatusColorValue")
    private String threadStatusColorValue;

    /**
     * Status flags are Integers, not booleans, so an absent key gives null; a check such as
     * getLikeStatus() == 1 unboxes and throws NullPointerException in that case.
     */
    @Expose
    @SerializedName("likeStatus")
    private Integer likeStatus;

    @Expose
    @SerializedName("pinStatus")
    private Integer pinStatus;

    @Expose
    @SerializedName("flagStatus")
    private Integer flagStatus;

    @Expose
    @SerializedName("plusOneStatus")
    private Integer plusOneStatus;

    /**
     * reminderFlag is stored apart from remindersData; nothing here keeps the flag in step with
     * whether the list is empty.
     */
    @Expose
    @SerializedName("reminderFlag")
    private Integer reminderFlag;

    /**
     * Elements are built as RemindersData objects; getRemindersData returns this same list, so
     * edits through it change this object.
     */
    @Expose
    @SerializedName("remindersData")
    private List<RemindersData> remindersData = null;

    /**
     * Counts are Integers too; an increment such as setLikeCount(getLikeCount() + 1) throws when
     * the count is null.
     */
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;

    @Expose
    @SerializedName("pinCount")
    private Integer pinCount;

    @Expose
    @SerializedName("plusOneCount")
    private Integer plusOneCount;

    @Expose
    @SerializedName("viewCount")
    private Integer viewCount;

    /**
     * The comment key maps to an Integer; Gson accepts a numeric string such as "3", but
     * non-numeric text fails the parse.
     */
    @Expose
    @SerializedName("comment")
    private Integer comment;

    @Expose
    @SerializedName("badgeStatus")
    private String badgeStatus;

    @Expose
    @SerializedName("badgeImage")
    private String badgeImage;

    /**
     * User location, role title, name and profile image are flat strings copied from the payload;
     * nothing here ties them to userId.
     */
    @Expose
    @SerializedName("userCity")
    private String userCity;

    @Expose
    @SerializedName("userState")
    private String userState;

    @Expose
    @SerializedName("userRoleTitle")
    private String userRoleTitle;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("profileImage")
    private String profileImage;

    /**
     * With element type Object, Gson builds each entry from its JSON shape: maps for objects,
     * lists for arrays, String, Double for numbers, Boolean, or null.
     */
    @Expose
    @SerializedName("editHistory")
    private List<Object> editHistory = null;

    /**
     * The JSON key is IsEdited with a capital I; the annotation carries that mapping, so renaming
     * the field alone keeps it working.
     */
    @Expose
    @SerializedName("IsEdited")
    private Integer isEdited;

    @Expose
    @SerializedName("availability")
    private Integer availability;

    /**
     * The key fixStatusbulb keeps its lower-case b, and the getter and setter names follow it.
     */
    @Expose
    @SerializedName("fixStatusbulb")
    private String fixStatusbulb;

    @Expose
    @SerializedName("fixStatus")
    private String fixStatus;

    @Expose
    @SerializedName("fixPostStatus")
    private Integer fixPostStatus;

    /**
     * owner, postedFrom and postedBy are strings alongside userId, and this class does not check
     * that they agree.
     */
    @Expose
    @SerializedName("owner")
    private String owner;

    /**
     * createdOn, updatedOn and escalatedDate are raw strings; no date parsing or time zone
     * handling happens in this class.
     */
    @Expose
    @SerializedName("createdOn")
    private String createdOn;

    @Expose
    @SerializedName("updatedOn")
    private String updatedOn;

    @Expose
    @SerializedName("postedFrom")
    private String postedFrom;

    @Expose
    @SerializedName("postedBy")
    private String postedBy;

    /**
     * Escalation fields are stored independently, so nothing keeps status, type, date and colours
     * consistent with one another.
     */
    @Expose
    @SerializedName("escalatedDate")
    private String escalatedDate;

    @Expose
    @SerializedName("escalateStatus")
    private String escalateStatus;

    @Expose
    @SerializedName("escalationType")
    private String escalationType;

    @Expose
    @SerializedName("escalatedBy")
    private String escalatedBy;

    @Expose
    @SerializedName("escBgColorCodes")
    private String escBgColorCodes;

    @Expose
    @SerializedName("escColorCodesValue")
    private String escColorCodesValue;

    @Expose
    @SerializedName("escalateStatusLand")
    private String escalateStatusLand;

    @Expose
    @SerializedName("escImageURL")
    private String escImageURL;

    /**
     * escalationAccess is the one Integer in the escalation group; like the other flags it is null
     * when the key is missing.
     */
    @Expose
    @SerializedName("escalationAccess")
    private Integer escalationAccess;

    /**
     * Every getter returns the stored reference and every setter replaces it, with no copy, null
     * check or change notification.
     */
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    /**
     * Returns the list itself, so a caller that adds or removes ids changes this object's state.
     */
    public List<String> getWorkstreamsIds() {
        return workstreamsIds;
    }

    public void setWorkstreamsIds(List<String> workstreamsIds) {
        this.workstreamsIds = workstreamsIds;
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

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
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

    public Integer getPlusOneStatus() {
        return plusOneStatus;
    }

    public void setPlusOneStatus(Integer plusOneStatus) {
        this.plusOneStatus = plusOneStatus;
    }

    public Integer getReminderFlag() {
        return reminderFlag;
    }

    public void setReminderFlag(Integer reminderFlag) {
        this.reminderFlag = reminderFlag;
    }

    /**
     * May return null when the key was absent from the JSON.
     */
    public List<RemindersData> getRemindersData() {
        return remindersData;
    }

    public void setRemindersData(List<RemindersData> remindersData) {
        this.remindersData = remindersData;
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

    public Integer getPlusOneCount() {
        return plusOneCount;
    }

    public void setPlusOneCount(Integer plusOneCount) {
        this.plusOneCount = plusOneCount;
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

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserRoleTitle() {
        return userRoleTitle;
    }

    public void setUserRoleTitle(String userRoleTitle) {
        this.userRoleTitle = userRoleTitle;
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

    public List<Object> getEditHistory() {
        return editHistory;
    }

    /**
     * Replaces the history list reference; passing null makes later getEditHistory calls return
     * null.
     */
    public void setEditHistory(List<Object> editHistory) {
        this.editHistory = editHistory;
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

    public String getFixStatusbulb() {
        return fixStatusbulb;
    }

    public void setFixStatusbulb(String fixStatusbulb) {
        this.fixStatusbulb = fixStatusbulb;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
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

    public String getPostedFrom() {
        return postedFrom;
    }

    public void setPostedFrom(String postedFrom) {
        this.postedFrom = postedFrom;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public String getEscalatedDate() {
        return escalatedDate;
    }

    public void setEscalatedDate(String escalatedDate) {
        this.escalatedDate = escalatedDate;
    }

    public String getEscalateStatus() {
        return escalateStatus;
    }

    public void setEscalateStatus(String escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    public String getEscalationType() {
        return escalationType;
    }

    public void setEscalationType(String escalationType) {
        this.escalationType = escalationType;
    }

    public String getEscalatedBy() {
        return escalatedBy;
    }

    public void setEscalatedBy(String escalatedBy) {
        this.escalatedBy = escalatedBy;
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

    public Integer getEscalationAccess() {
        return escalationAccess;
    }

    /**
     * Setters accept null, which clears the value for any later reader.
     */
    public void setEscalationAccess(Integer escalationAccess) {
        this.escalationAccess = escalationAccess;
    }

}
