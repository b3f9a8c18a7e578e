package com.misarel.collabtic.model.response.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DashboardAnnouncementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("showunreadread")
    @Expose
    private int showunreadread;
    @SerializedName("readUsers")
    @Expose
    private List<AnnouncementUser> readUsers;
    @SerializedName("unreadUsers")
    @Expose
    private List<AnnouncementUser> unreadUsers;
    @SerializedName("likes")
    @Expose
    private List<AnnouncementUser> likes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getShowunreadread() {
        return showunreadread;
    }

    public void setShowunreadread(int showunreadread) {
        this.showunreadread = showunreadread;
    }

    public List<AnnouncementUser> getReadUsers() {
        return readUsers;
    }

    public void setReadUsers(List<AnnouncementUser> readUsers) {
        this.readUsers = readUsers;
    }

    public List<AnnouncementUser> getUnreadUsers() {
        return unreadUsers;
    }

    public void setUnreadUsers(List<AnnouncementUser> unreadUsers) {
        this.unreadUsers = unreadUsers;
    }

    public List<AnnouncementUser> getLikes() {
        return likes;
    }

    public void setLikes(List<AnnouncementUser> likes) {
        this.likes = likes;
    }
}
