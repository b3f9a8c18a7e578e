/*
 * Top-level Gson target for the mobile notification listing: a status and result string, a set of
 * boxed counters, and the list of Datainfo entries. Gson builds the whole object graph in one
 * pass, descending into each Datainfo and from there into its Threadpost and Notification. Every
 * field is a plain reference with no validation and no derived value, so any check between the
 * counters and the size of the list falls to callers.
 */
package com.misarel.collabtic.model.response.DisplayNotificationMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayNotificationMobileResponse {

    /**
     * status and result are kept as raw strings; Gson also accepts a JSON number or boolean here
     * and stores its text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * The counters are Integer rather than int, so a missing key or JSON null stays null instead
     * of reading as zero; unboxing one into an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("totalUnseen")
    @Expose
    private Integer totalUnseen;
    @SerializedName("threadCount")
    @Expose
    private Integer threadCount;
    @SerializedName("chatCount")
    @Expose
    private Integer chatCount;
    @SerializedName("announcementCount")
    @Expose
    private Integer announcementCount;
    @SerializedName("totalUnread")
    @Expose
    private Integer totalUnread;
    @SerializedName("threadUnreadCount")
    @Expose
    private Integer threadUnreadCount;
    @SerializedName("chatUnreadCount")
    @Expose
    private Integer chatUnreadCount;
    @SerializedName("announcementUnreadCount")
    @Expose
    private Integer announcementUnreadCount;
    @SerializedName("currentCount")
    @Expose
    private Integer currentCount;
    @SerializedName("myStuffCount")
    @Expose
    private Integer myStuffCount;
    /**
     * Stays null when the reply omits "datainfo", so callers must check for null before iterating;
     * an empty JSON array gives an empty list instead.
     */
    @SerializedName("datainfo")
    @Expose
    private List<Datainfo> datainfo = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalUnseen() {
        return totalUnseen;
    }

    public void setTotalUnseen(Integer totalUnseen) {
        this.totalUnseen = totalUnseen;
    }

    public Integer getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(Integer threadCount) {
        this.threadCount = threadCount;
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    public Integer getAnnouncementCount() {
        return announcementCount;
    }

    public void setAnnouncementCount(Integer announcementCount) {
        this.announcementCount = announcementCount;
    }

    public Integer getTotalUnread() {
        return totalUnread;
    }

    public void setTotalUnread(Integer totalUnread) {
        this.totalUnread = totalUnread;
    }

    public Integer getThreadUnreadCount() {
        return threadUnreadCount;
    }

    public void setThreadUnreadCount(Integer threadUnreadCount) {
        this.threadUnreadCount = threadUnreadCount;
    }

    public Integer getChatUnreadCount() {
        return chatUnreadCount;
    }

    public void setChatUnreadCount(Integer chatUnreadCount) {
        this.chatUnreadCount = chatUnreadCount;
    }

    public Integer getAnnouncementUnreadCount() {
        return announcementUnreadCount;
    }

    public void setAnnouncementUnreadCount(Integer announcementUnreadCount) {
        this.announcementUnreadCount = announcementUnreadCount;
    }

    public Integer getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(Integer currentCount) {
        this.currentCount = currentCount;
    }

    public Integer getMyStuffCount() {
        return myStuffCount;
    }

    public void setMyStuffCount(Integer myStuffCount) {
        this.myStuffCount = myStuffCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public List<Datainfo> getDatainfo() {
        return datainfo;
    }

    /**
     * Keeps the caller's list by reference without copying it.
     */
    public void setDatainfo(List<Datainfo> datainfo) {
        this.datainfo = datainfo;
    }

}
