/*
 * Describes one escalated thread as listed in EscalateThreadData's threads. Gson fills it from
 * JSON by the annotated keys, and the accessors read or replace single fields. Most values are
 * Strings. The two exceptions, availability and escalateStatus, are boxed Integers that stay null
 * when their keys are absent. Nothing here converts values, validates them or relates fields to
 * one another.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalateThread {

    /**
     * Same key as in EditEscalationData and EscalationDetail, parsed separately for each class.
     */
    @SerializedName("threadId")
    @Expose
    private String threadId;
    @SerializedName("postId")
    @Expose
    private String postId;
    /**
     * The user id tied to this entry, stored as text.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Image reference as text. No URL check happens here.
     */
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    /**
     * Integer rather than int, so a missing key gives null. A non-integer value such as 1.5 makes
     * Gson's parse fail.
     */
    @SerializedName("availability")
    @Expose
    private Integer availability;
    /**
     * Badge state as text, independent of badgeImage.
     */
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    /**
     * Stays null when the key is missing, even if badgeStatus is set.
     */
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    /**
     * Free text, not checked against any list.
     */
    @SerializedName("make")
    @Expose
    private String make;
    /**
     * Filled from the "model" key only and independent of make.
     */
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Integer here, whereas the neighbouring escalateStatusLand is a String. EscalationDetail
     * additionally has escalateStatusText, which this class does not parse.
     */
    @SerializedName("escalateStatus")
    @Expose
    private Integer escalateStatus;
    /**
     * Shared key name with EditEscalationData and EscalationDetail, each held as a String.
     */
    @SerializedName("escalateStatusLand")
    @Expose
    private String escalateStatusLand;
    /**
     * Separate from escColorCodesValue. Either may be null on its own.
     */
    @SerializedName("escColorCodes")
    @Expose
    private String escColorCodes;
    /**
     * Image reference as text. Nothing here loads or checks it.
     */
    @SerializedName("escImageURL")
    @Expose
    private String escImageURL;
    /**
     * Filled only from its own key and never derived from escColorCodes.
     */
    @SerializedName("escColorCodesValue")
    @Expose
    private String escColorCodesValue;
    /**
     * Product label as text. Missing means null, not empty.
     */
    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    /**
     * Kept as a String, so "07" and "7" remain different values, and no numeric range is checked.
     */
    @SerializedName("year")
    @Expose
    private String year;
    /**
     * Title text as sent, with no trimming or length limit.
     */
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    /**
     * Free text that may be long or contain line breaks. It is stored verbatim.
     */
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Creation time as text, parsed independently of createdOnMobile.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * A separate key, so nothing derives it from createdOn. Either can be null alone.
     */
    @SerializedName("createdOnMobile")
    @Expose
    private String createdOnMobile;
    /**
     * The key is "escalatedType", not "escalationType" as in EditEscalationData, so JSON carrying
     * one of those keys fills only the class that names it.
     */
    @SerializedName("escalatedType")
    @Expose
    private String escalatedType;

    /**
     * The key is "deadlineDate", whereas EditEscalationData reads "dateDeadline". The two classes
     * do not share this value by name.
     */
    @SerializedName("deadlineDate")
    @Expose
    private String deadlineDate;

    /**
     * Path text as received. No file access happens here.
     */
    @SerializedName("filePath")
    @Expose
    private String filePath;

    /**
     * 
     * @return
     *     The deadlineDate
     */
    public String getDeadlineDate() {
        // Returns the raw deadline text, or null when the key was absent.
        return deadlineDate;
    }

    /**
     *
     * @param deadlineDate
     *     The deadlineDate
     */
    public void setDeadlineDate(String deadlineDate) {
        // Stores the given text as is, including null, with no format check.
        this.deadlineDate = deadlineDate;
    }


    /**
     *
     * @return
     *     The filePath
     */
    public String getFilePath() {
        // Returns the stored path reference unchanged.
        return filePath;
    }

    /**
     *
     * @param filePath
     *     The filePath
     */
    public void setFilePath(String filePath) {
        // Replaces the path. The order of accessors in the class has no effect on how Gson parses
        // the fields.
        this.filePath = filePath;
    }

    /**
     * 
     * @return
     *     The threadId
     */
    public String getThreadId() {
        return threadId;
    }

    /**
     * 
     * @param threadId
     *     The threadId
     */
    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * 
     * @return
     *     The postId
     */
    public String getPostId() {
        return postId;
    }

    /**
     * 
     * @param postId
     *     The postId
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The profileImage
     */
    public String getProfileImage() {
        return profileImage;
    }

    /**
     * 
     * @param profileImage
     *     The profileImage
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * 
     * @return
     *     The stageName
     */
    public String getStageName() {
        return stageName;
    }

    /**
     * 
     * @param stageName
     *     The stageName
     */
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * 
     * @return
     *     The availability
     */
    public Integer getAvailability() {
        // May return null, so assigning it to an int without a check throws NullPointerException.
        return availability;
    }

    /**
     * 
     * @param availability
     *     The availability
     */
    public void setAvailability(Integer availability) {
        this.availability = availability;
    }

    /**
     * 
     * @return
     *     The badgeStatus
     */
    public String getBadgeStatus() {
        return badgeStatus;
    }

    /**
     * 
     * @param badgeStatus
     *     The badgeStatus
     */
    public void setBadgeStatus(String badgeStatus) {
        this.badgeStatus = badgeStatus;
    }

    /**
     * 
     * @return
     *     The badgeImage
     */
    public String getBadgeImage() {
        return badgeImage;
    }

    /**
     * 
     * @param badgeImage
     *     The badgeImage
     */
    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    /**
     * 
     * @return
     *     The make
     */
    public String getMake() {
        return make;
    }

    /**
     * 
     * @param make
     *     The make
     */
    public void setMake(String make) {
        this.make = make;
    }

    /**
     * 
     * @return
     *     The model
     */
    public String getModel() {
        return model;
    }

    /**
     * 
     * @param model
     *     The model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * 
     * @return
     *     The escalateStatus
     */
    public Integer getEscalateStatus() {
        // Returns the boxed status. A null result means the key was missing, not zero.
        return escalateStatus;
    }

    /**
     * 
     * @param escalateStatus
     *     The escalateStatus
     */
    public void setEscalateStatus(Integer escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    /**
     * 
     * @return
     *     The escalateStatusLand
     */
    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    /**
     * 
     * @param escalateStatusLand
     *     The escalateStatusLand
     */
    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    /**
     * 
     * @return
     *     The escColorCodes
     */
    public String getEscColorCodes() {
        return escColorCodes;
    }

    /**
     * 
     * @param escColorCodes
     *     The escColorCodes
     */
    public void setEscColorCodes(String escColorCodes) {
        this.escColorCodes = escColorCodes;
    }

    /**
     * 
     * @return
     *     The escImageURL
     */
    public String getEscImageURL() {
        return escImageURL;
    }

    /**
     * 
     * @param escImageURL
     *     The escImageURL
     */
    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    /**
     * 
     * @return
     *     The escColorCodesValue
     */
    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    /**
     * 
     * @param escColorCodesValue
     *     The escColorCodesValue
     */
    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
    }

    /**
     * 
     * @return
     *     The genericProductName
     */
    public String getGenericProductName() {
        return genericProductName;
    }

    /**
     * 
     * @param genericProductName
     *     The genericProductName
     */
    public void setGenericProductName(String genericProductName) {
        this.genericProductName = genericProductName;
    }

    /**
     * 
     * @return
     *     The year
     */
    public String getYear() {
        // Returns text, so arithmetic on it needs parsing by the caller.
        return year;
    }

    /**
     * 
     * @param year
     *     The year
     */
    public void setYear(String year) {
        this.year = year;
    }

    /**
     * 
     * @return
     *     The threadTitle
     */
    public String getThreadTitle() {
        return threadTitle;
    }

    /**
     * 
     * @param threadTitle
     *     The threadTitle
     */
    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The createdOn
     */
    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * 
     * @param createdOn
     *     The createdOn
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * 
     * @return
     *     The createdOnMobile
     */
    public String getCreatedOnMobile() {
        return createdOnMobile;
    }

    /**
     * 
     * @param createdOnMobile
     *     The createdOnMobile
     */
    public void setCreatedOnMobile(String createdOnMobile) {
        this.createdOnMobile = createdOnMobile;
    }

    /**
     * 
     * @return
     *     The escalatedType
     */
    public String getEscalatedType() {
        return escalatedType;
    }

    /**
     * 
     * @param escalatedType
     *     The escalatedType
     */
    public void setEscalatedType(String escalatedType) {
        // Stores any label given. No allowed set is enforced.
        this.escalatedType = escalatedType;
    }

}
