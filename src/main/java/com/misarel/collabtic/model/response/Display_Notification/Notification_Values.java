package com.misarel.collabtic.model.response.Display_Notification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a notification's values; every scalar is kept as the raw JSON string, so flags
 * and counts such as read_status and count_reset need parsing by callers.
 */
public class Notification_Values {

    @SerializedName("action_name")
    private String actionName;
    /**
     * Stored as text, so any comparison has to be done on the string as sent.
     */
    @SerializedName("read_status")
    private String readStatus;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("id")
    private String id;
    /**
     * A string, not a number; callers must parse it and handle null or a non-numeric value
     * themselves.
     */
    @SerializedName("count_reset")
    private String countReset;
    @SerializedName("profile_img")
    private String profileImg;
    /**
     * Kept in the form the server sends; it is not parsed into a date here.
     */
    @SerializedName("display_date")
    private String displayDate;
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("notifier_type")
    private String notifierType;
    @SerializedName("notification_title")
    private String notificationTitle;
    @SerializedName("display_type")
    private String displayType;
    /**
     * Stays null when "userlist" is absent from the JSON.
     */
    @SerializedName("userlist")
    private Userlist userlist;

    /**
     * @return The actionName
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * @param actionName The action_name
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * @return The readStatus
     */
    public String getReadStatus() {
        return readStatus;
    }

    /**
     * @param readStatus The read_status
     */
    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The countReset
     */
    public String getCountReset() {
        return countReset;
    }

    /**
     * @param countReset The count_reset
     */
    public void setCountReset(String countReset) {
        this.countReset = countReset;
    }

    /**
     * @return The profileImg
     */
    public String getProfileImg() {
        return profileImg;
    }

    /**
     * @param profileImg The profile_img
     */
    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    /**
     * @return The displayDate
     */
    public String getDisplayDate() {
        return displayDate;
    }

    /**
     * @param displayDate The display_date
     */
    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    /**
     * @return The actionType
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * @param actionType The action_type
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * @return The notifierType
     */
    public String getNotifierType() {
        return notifierType;
    }

    /**
     * @param notifierType The notifier_type
     */
    public void setNotifierType(String notifierType) {
        this.notifierType = notifierType;
    }

    /**
     * @return The notificationTitle
     */
    public String getNotificationTitle() {
        return notificationTitle;
    }

    /**
     * @param notificationTitle The notification_title
     */
    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    /**
     * @return The displayType
     */
    public String getDisplayType() {
        return displayType;
    }

    /**
     * @param displayType The display_type
     */
    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * @return The userlist
     */
    public Userlist getUserlist() {
        return userlist;
    }

    /**
     * @param userlist The userlist
     */
    public void setUserlist(Userlist userlist) {
        this.userlist = userlist;
    }
}
