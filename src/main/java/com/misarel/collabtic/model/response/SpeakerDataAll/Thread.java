/*
 * Read-only Gson model of one content item in a thread listing: content type and category, make,
 * model and year, title, description, contributor, badge, timestamps, engagement counts and a list
 * of links. The JSON keys are snake_case or all-lowercase, and SerializedName maps them onto
 * camelCase fields, so renaming a Java field keeps parsing working but changing a key string does
 * not. Every field has a plain getter and none has a setter, so the class offers no way to change
 * values after Gson fills them.
 */
package com.misarel.collabtic.model.response.SpeakerDataAll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.Thread.Link;
import java.util.List;

/**
 * Shares its simple name with java.lang.Thread; a file that needs both must qualify one of them.
 */
public class Thread {

    @SerializedName("resourceID")
    @Expose
    private String resourceID;
    @SerializedName("contentType")
    @Expose
    private String contentType;
    /**
     * The key contentType_category mixes camelCase and snake_case, so it must be copied exactly
     * for this field to be filled.
     */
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
     * The keys contributerid and contributername are spelled this way, and the JSON must use the
     * same spelling to fill these fields.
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
    /**
     * The file count is kept as a string; Gson also accepts a JSON number here and stores its
     * text, so numeric use needs parsing.
     */
    @SerializedName("file_upload_count")
    @Expose
    private String fileUploadCount;
    /**
     * The creation time arrives in four separate string fields, all stored as sent; nothing here
     * parses them or checks that they agree.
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
    /**
     * Likewise, the update time comes in three strings with no parsing.
     */
    @SerializedName("updated_on")
    @Expose
    private String updatedOn;
    @SerializedName("updated_on_date")
    @Expose
    private String updatedOnDate;
    @SerializedName("updated_on_time")
    @Expose
    private String updatedOnTime;
    /**
     * Boxed, unlike the counts below, so a missing availability key yields null.
     */
    @SerializedName("availability")
    @Expose
    private Integer availability;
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
     * The counts and statuses are primitive int, so a missing key leaves 0, and a JSON null also
     * leaves 0 because Gson does not set null on a primitive field.
     */
    @SerializedName("like_count")
    @Expose
    private int likeCount;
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
     * like_status and pin_status are ints rather than booleans, so callers compare them to
     * numbers.
     */
    @SerializedName("like_status")
    @Expose
    private int likeStatus;
    @SerializedName("pin_status")
    @Expose
    private int pinStatus;
    /**
     * Link comes from the Thread response package; the list is null when the key is absent.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links;

    /**
     * Getters return the fields directly with no defaults, so the String and Integer getters can
     * return null.
     */
    public String getResourceID() {
        return resourceID;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentTypeCategory() {
        return contentTypeCategory;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContributerid() {
        return contributerid;
    }

    public String getContributername() {
        return contributername;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getFileUploadCount() {
        return fileUploadCount;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getCreatedOnMobile() {
        return createdOnMobile;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public String getCreatedOnTime() {
        return createdOnTime;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getUpdatedOnDate() {
        return updatedOnDate;
    }

    public String getUpdatedOnTime() {
        return updatedOnTime;
    }

    public Integer getAvailability() {
        return availability;
    }

    public String getAnnouncementsCreatedOn() {
        return announcementsCreatedOn;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getStageName() {
        return stageName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPinCount() {
        return pinCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public int getPinStatus() {
        return pinStatus;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public List<Link> getLinks() {
        return links;
    }
}
