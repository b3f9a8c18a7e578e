/*
 * Carries one escalated thread's fields as Gson reads them from JSON: who posted it, their badge
 * and availability, the product make, model and year, the escalation status with its colour and
 * image values, and the thread's text, creation and close data. Every field is a plain holder
 * behind a getter and setter, with no checks or conversions, so timestamps and the year stay as
 * strings. The @Expose marks only matter when the Gson instance is built to skip unmarked fields;
 * since every field here is marked, all of them are still read and written.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalationThreadDetails {

    @SerializedName("threadId")
    @Expose
    private String threadId;
    @SerializedName("postId")
    @Expose
    private String postId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    /**
     * Boxed Integer, so a missing or null "availability" key leaves it null; code that unboxes it
     * into an int would throw NullPointerException.
     */
    @SerializedName("availability")
    @Expose
    private Integer availability;
    @SerializedName("badgeStatus")
    @Expose
    private String badgeStatus;
    @SerializedName("badgeImage")
    @Expose
    private String badgeImage;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * escalateStatus arrives as a number, while escalateStatusLand beside it is kept as a string;
     * the two are set independently and nothing here keeps them consistent.
     */
    @SerializedName("escalateStatus")
    @Expose
    private Integer escalateStatus;
    @SerializedName("escalateStatusLand")
    @Expose
    private String escalateStatusLand;
    /**
     * escColorCodes and escColorCodesValue come from separate JSON keys and are held as raw
     * strings; no format is checked.
     */
    @SerializedName("escColorCodes")
    @Expose
    private String escColorCodes;
    @SerializedName("escColorCodesValue")
    @Expose
    private String escColorCodesValue;

    @SerializedName("escImageURL")
    @Expose
    private String escImageURL;

    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    /**
     * Held as text, not parsed as a number, so sorting or comparing by it compares strings: "999"
     * sorts after "1000".
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * createdOn and closeDate keep the server's strings exactly as sent; nothing here parses or
     * validates them.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * closeStatus is a String, unlike the Integer escalateStatus, so a numeric JSON value is
     * stored as its text form.
     */
    @SerializedName("closeStatus")
    @Expose
    private String closeStatus;
    @SerializedName("closeDate")
    @Expose
    private String closeDate;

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

    public Integer getAvailability() {
        return availability;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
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

    public Integer getEscalateStatus() {
        return escalateStatus;
    }

    public void setEscalateStatus(Integer escalateStatus) {
        this.escalateStatus = escalateStatus;
    }

    public String getEscalateStatusLand() {
        return escalateStatusLand;
    }

    public void setEscalateStatusLand(String escalateStatusLand) {
        this.escalateStatusLand = escalateStatusLand;
    }

    public String getEscColorCodes() {
        return escColorCodes;
    }

    public void setEscColorCodes(String escColorCodes) {
        this.escColorCodes = escColorCodes;
    }

    public String getEscImageURL() {
        return escImageURL;
    }

    public void setEscImageURL(String escImageURL) {
        this.escImageURL = escImageURL;
    }

    public String getEscColorCodesValue() {
        return escColorCodesValue;
    }

    public void setEscColorCodesValue(String escColorCodesValue) {
        this.escColorCodesValue = escColorCodesValue;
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

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(String closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }
}
