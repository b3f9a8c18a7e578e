/*
 * Gson target for announcement audience data: a status, a showunreadread flag, and three lists of
 * AnnouncementUser for users who read the announcement, did not read it, and liked it.
 */
package com.misarel.collabtic.model.response.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DashboardAnnouncementResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * showunreadread is a primitive int, so a reply without this key reads as 0 rather than null.
     */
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

    public int getShowunreadread() {
        return showunreadread;
    }

    public List<AnnouncementUser> getReadUsers() {
        return readUsers;
    }

    public List<AnnouncementUser> getUnreadUsers() {
        return unreadUsers;
    }

    public List<AnnouncementUser> getLikes() {
        return likes;
    }
}
