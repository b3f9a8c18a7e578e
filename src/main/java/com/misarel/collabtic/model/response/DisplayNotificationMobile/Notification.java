/*
 * Describes one notification entry as Gson reads it: who triggered it (user id, name, profile
 * image and a nested Userlist), its id, read and reset flags, and its display text and type codes.
 * Every field is a boxed or reference type filled straight from its JSON key, so any of them may
 * be null.
 */
package com.misarel.collabtic.model.response.DisplayNotificationMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    /**
     * countReset, readStatus, userId, id and displayType are Integer. Gson reads a whole number or
     * a numeric string here; anything else, such as 1.5 or plain text, makes the whole parse fail
     * with JsonSyntaxException.
     */
    @SerializedName("countReset")
    @Expose
    private Integer countReset;
    @SerializedName("readStatus")
    @Expose
    private Integer readStatus;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userlist")
    @Expose
    private Userlist userlist;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    /**
     * displayDate is kept as the server's text; no date parsing happens here, so any formatting or
     * comparison is done by whatever reads it.
     */
    @SerializedName("displayDate")
    @Expose
    private String displayDate;
    @SerializedName("actionType")
    @Expose
    private String actionType;
    @SerializedName("notifierType")
    @Expose
    private String notifierType;
    /**
     * The JSON key is "action_name" while the field is actionName. The annotation, not the field
     * name, fixes the key, so renaming the field is harmless but editing the annotation string
     * breaks the mapping.
     */
    @SerializedName("action_name")
    @Expose
    private String actionName;
    @SerializedName("notificationTitle")
    @Expose
    private String notificationTitle;
    @SerializedName("displayType")
    @Expose
    private Integer displayType;



    /**
     * The getters and setters below only read or replace the field, with no conversion or null
     * handling.
     */
    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }


    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Userlist getUserlist() {
        return userlist;
    }

    public void setUserlist(Userlist userlist) {
        this.userlist = userlist;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCountReset() {
        return countReset;
    }

    public void setCountReset(Integer countReset) {
        this.countReset = countReset;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getNotifierType() {
        return notifierType;
    }

    public void setNotifierType(String notifierType) {
        this.notifierType = notifierType;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public Integer getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Integer displayType) {
        this.displayType = displayType;
    }

}
