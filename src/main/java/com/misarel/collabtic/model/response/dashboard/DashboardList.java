/*
 * Bundles an int type, a title and a list of AnnouncementUser records, all fixed by the
 * constructor because the class has no setters.
 */
package com.misarel.collabtic.model.response.dashboard;

import java.util.ArrayList;
import java.util.List;

public class DashboardList {

    int type=0;
    String title="";
    List<AnnouncementUser> userList = new ArrayList<>();

    public DashboardList(int type, String title, List<AnnouncementUser> userList) {
        this.type = type;
        this.title = title;
        this.userList = userList;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list passed to the constructor itself, so changes a caller makes to it show up
     * here.
     */
    public List<AnnouncementUser> getUserList() {
        return userList;
    }
}
